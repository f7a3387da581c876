/*
 * Shows one titled block of hot-search items. newInstance packs a title and a list of
 * SearchHotInfo.TjlistBean into the fragment arguments, and onCreateView reads them back, binds
 * the views, sets the title and fills a vertical RecyclerView through SearchHotAdapter. Tapping a
 * row opens a detail activity chosen by the item's mode type string, with the item's ids passed as
 * extras. The shown list comes only from the arguments, so the fragment must be built through
 * newInstance before its view is created.
 */
package com.talvivan.www.subjects.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseFragment;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.search.HomeHotSearchPresenter;
import com.talvivan.www.subjects.ui.activity.course.CourseInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.search.SearchHotAdapter;
import com.talvivan.www.subjects.ui.view.search.HomeHotSearchFragmentView;
import com.talvivan.www.subjects.utils.ViewTools;

import java.io.Serializable;
import java.util.List;

public class HomeHotSearchFragment extends ABaseFragment<HomeHotSearchFragmentView, HomeHotSearchPresenter> implements HomeHotSearchFragmentView {

    /**
     * The unbinder is kept so that onDestroy can clear the bound view fields.
     */
    private Unbinder bind;
    @BindView(R.id.hotsearch_tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_search_hot)
    RecyclerView rlSearchHot;

    /**
     * The list is cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException here, while an ArrayList passes.
     */
    public static HomeHotSearchFragment newInstance(String type, List<SearchHotInfo.TjlistBean> Object)
    {

        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreateView, or the title and list come
        // back null.
        bundle.putString("hot_title", type);
        bundle.putSerializable("hot_object", (Serializable) Object);

        HomeHotSearchFragment fragment = new HomeHotSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String type;


    @Override
    protected HomeHotSearchPresenter createPresenter() {
        return new HomeHotSearchPresenter();
    }

    @Override
    public void onRequestSuccess(Object model) {

    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot_search, container, false);
        // Binding must come before anything touches tvTitle or rlSearchHot, since both fields are
        // null until this call.
        bind = ButterKnife.bind(this, view);
        String title = getArguments().getString("hot_title");
        // This unchecked cast relies on newInstance having stored a list of TjlistBean under this
        // key.
        List<SearchHotInfo.TjlistBean> listBeans = (List<SearchHotInfo.TjlistBean>) getArguments().getSerializable("hot_object");
        ViewTools.setViewValue(tvTitle, title);
        // The layout manager is set before the adapter, because a RecyclerView without a layout
        // manager lays out no rows.
        initRecyclerView();

        initAdapter(listBeans);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreateView never ran, and the check skips unbinding in that case.
        if (bind != null) {
            bind.unbind();
        }
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rlSearchHot.setLayoutManager(manager);
    }

    private void initAdapter(List<SearchHotInfo.TjlistBean> listBeans) {

        SearchHotAdapter adapter = new SearchHotAdapter(getActivity());
        rlSearchHot.setAdapter(adapter);
        // The adapter is attached first and then given the argument list as its full content.
        adapter.setNewData(listBeans);
        adapter.clickItem(new SearchHotAdapter.OnViewClickListener() {
            @Override
            public void clickItem(int position, SearchHotInfo.TjlistBean bean) {
                // A null bean is ignored, so tapping such a row does nothing.
                if (bean != null) {
                    //1 干货案例， 2真货（职信），3职校，4职讯，5问吧, 6人才提交简历，7岗位详情，8视频详情
                    Intent intent = null;
                    // The mode type is compared as a string, so a value of "3" opens
                    // SchoolInfoActivity with the item's id and title as extras.
                    String msg = bean.getModetype();
                    // String.valueOf(1) yields "1", the same comparison as the literal "8" used
                    // further down.
                    if (msg.equals(String.valueOf(1))) {
                        intent = new Intent(getActivity(), CaseActivity.class);
                        intent.putExtra("position", bean.getId());
                        intent.putExtra("data2", bean.getTitle());
                    } else if (msg.equals(String.valueOf(2))) {
                        intent = new Intent(getActivity(), RealstuffDetailActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("data2", bean.getTitle());
                    } else if (msg.equals(String.valueOf(3))) {
                        intent = new Intent(getActivity(), SchoolInfoActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("data2", bean.getTitle());
                    } else if (msg.equals(String.valueOf(4))) {
                        intent = new Intent(getActivity(), RInfoDataActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("data2", bean.getTitle());
                    } else if (msg.equals(String.valueOf(5))) {
                        intent = new Intent(getActivity(), MQAInfoActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("data2", bean.getTitle());
                    } else if (msg.equals(String.valueOf(6))) {
                        intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position", bean.getId());
                    } else if (msg.equals(String.valueOf(7))) {
                        intent = new Intent(getContext(), PositionDetailsActivity.class);
                        intent.putExtra("data", bean.getId());
                    } else if ((msg.equals("8"))) {
                        intent = new Intent(getContext(), CourseInfoActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("job_id", bean.getJob_id());
                        intent.putExtra("sec_id", bean.getSec_id());
                    }
                    // A mode type outside 1 to 8, for example "9", leaves intent null, so the tap
                    // opens nothing.
                    if (null != intent)
                        startActivity(intent);
                }
            }
        });
    }
}
