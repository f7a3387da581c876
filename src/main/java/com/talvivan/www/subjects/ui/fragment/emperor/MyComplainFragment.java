/*
 * Hosts a complaint screen that first shows a complaint-detail child fragment and switches it to a
 * submission form when a shared view model says so. newInstance packs the hire id, complain id and
 * grant function into the arguments Bundle, onCreate reads them back, and each child swap passes
 * them on. The view model is taken from the host activity, so other fragments of that activity
 * share its showDetail and showForm values. A positive value from either hides the empty cover,
 * and a positive showForm also swaps in the form. Both swaps use the same container and tag, so
 * the container holds one child at a time.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.model.emperor.MyComplaintViewModel;

public class MyComplainFragment extends Fragment {

    private static final String ARG_HIRE_ID = "hire_id";
    private static final String ARG_COMPLAIN_ID = "complain_id";
    private static final String GRANT = "grant";

    private String hire_id;
    private String complain_id;
    private GrantFunction grantFunction;
    private MyComplaintViewModel complaintViewModel;

    private View emptyClover;

    public MyComplainFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle rather than fields so they come back when the framework
     * recreates the fragment through the empty constructor; GrantFunction has to be Parcelable for
     * putParcelable.
     */
    public static MyComplainFragment newInstance(String hireId, String complainId, GrantFunction grantFunction) {
        MyComplainFragment fragment = new MyComplainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HIRE_ID, hireId);
        args.putString(ARG_COMPLAIN_ID, complainId);
        args.putParcelable(GRANT,grantFunction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, so all three fields stay null and are passed
        // on as null to the child fragments.
        if (getArguments() != null) {
            hire_id = getArguments().getString(ARG_HIRE_ID);
            complain_id = getArguments().getString(ARG_COMPLAIN_ID);
            grantFunction = getArguments().getParcelable(GRANT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_complain, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's ViewModelStore owns this instance, so it outlives this fragment's view
        // and is the same object any other fragment of the activity obtains for
        // MyComplaintViewModel.
        complaintViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(MyComplaintViewModel.class);

        emptyClover = view.findViewById(R.id.empty_cover);

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and added again in the next onViewCreated. A value of zero or less leaves the cover as
        // it is.
        complaintViewModel.getShowDetail().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer > 0) {
                    emptyClover.setVisibility(View.GONE);
                }
            }
        });
        complaintViewModel.getShowForm().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer > 0) {
                    emptyClover.setVisibility(View.GONE);
                    // Replaces the detail child that onViewCreated put in the container.
                    showSubmitForm();
                }
            }
        });
        // Runs each time the view is created. LiveData hands its latest value to a new observer
        // once the view is started, so a positive showForm set earlier swaps the form back in
        // after this detail child.
        showComplaintDetail();
    }

    void showComplaintDetail() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // commitAllowingStateLoss commits even after the host state is saved; the cost is that
        // this swap can be lost if that saved state is later restored.
        fragmentTransaction.replace(R.id.fragment_container, ComplainAboutMeFragment.newInstance(hire_id, complain_id, false, grantFunction), "my");
        fragmentTransaction.commitAllowingStateLoss();
    }

    void showSubmitForm() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, SubmitComplaintFormFragment.newInstance(hire_id, complain_id), "my");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
