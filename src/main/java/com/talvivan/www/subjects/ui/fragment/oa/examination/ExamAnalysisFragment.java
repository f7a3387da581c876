/*
 * Shows the analysis of one exam question from an AnBean. Choice questions list their options
 * together with the user's answer, and types 3 and 4 show the user's answer as text. initView runs
 * once from onCreateView and picks the layout section by q_type.
 */
package com.talvivan.www.subjects.ui.fragment.oa.examination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetParsingData;
import com.talvivan.www.subjects.ui.adapter.oa.examination.AnalysisSelectAdapter;
import com.talvivan.www.subjects.widget.MyLayoutManager;

/**
 * 考试情况的解析
 */
public class ExamAnalysisFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_multiple_choice)
    LinearLayout llMultipleChoice;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
    @BindView(R.id.ll_pack)
    LinearLayout llPack;

    private AnalysisSelectAdapter madapter;
    private GetParsingData.AnBean anBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needed by the fragment manager to restore this fragment. anBean is then null.
     */
    public ExamAnalysisFragment() {
    }

    /**
     * anBean must be non-null for the content to show. Without it initView leaves the layouts as inflated.
     */
    public ExamAnalysisFragment(GetParsingData.AnBean anBean) {
        this.anBean = anBean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates item_answer_sheet and binds its views before initView, which writes to them.
        View view = inflater.inflate(R.layout.item_answer_sheet, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        if (anBean == null) {
            return;
        }

        // Types 1, 2 and 5 show the option list. The adapter gets the options from getAnswer and
        // the user's answer as a string.
        if (TextUtils.equals("1", anBean.getQ_type()) || TextUtils.equals("2", anBean.getQ_type())||TextUtils.equals("5", anBean.getQ_type())) {
            llMultipleChoice.setVisibility(View.VISIBLE);
            llPack.setVisibility(View.GONE);

            MyLayoutManager manager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            // A missing answer becomes an empty string, so the adapter never receives null from
            // here.
            String subanswer = "";
            if (anBean.getSubanswer() != null) {
                subanswer = anBean.getSubanswer().toString();
            }
            madapter = new AnalysisSelectAdapter(getContext(), subanswer);
            recyclerView.setAdapter(madapter);
            madapter.setNewData(anBean.getAnswer());
            madapter.notifyDataSetChanged();

        } else if (TextUtils.equals("3", anBean.getQ_type())||TextUtils.equals("4", anBean.getQ_type())) {
            llMultipleChoice.setVisibility(View.GONE);
            llPack.setVisibility(View.VISIBLE);
            tvPack.setText(anBean.getQuestions());
            tvPack.setVisibility(View.GONE);

            String userAnswer = "";
            if (anBean.getSubanswer() != null) {
                userAnswer = anBean.getSubanswer().toString();
            }
            tvUserAnswer.setText(userAnswer);

        }
    }
}
