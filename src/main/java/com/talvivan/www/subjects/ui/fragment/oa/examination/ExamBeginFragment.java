/*
 * Presents one exam question for answering and packs the answer for submission. The QsnBean is
 * stored in the arguments and read back in onCreateView. initView then shows one of three sections
 * by q_type: an option list for types 1, 2 and 5, a list of fill-in items for type 3, and a text
 * box for type 4. Clicks on options update each item's selected flag in the adapter data. info()
 * later reads that data, or the text box, into a GetMyExamMarking with the question id and an
 * answer string whose parts are joined by '|'.
 */
package com.talvivan.www.subjects.ui.fragment.oa.examination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetExamMarkingData;
import com.talvivan.www.subjects.apiresult.oa.examination.GetMyExamMarking;
import com.talvivan.www.subjects.ui.adapter.oa.examination.ExamBeginAdapter;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

/**
 * 开始考试
 */
public class ExamBeginFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.ll_edittext)
    LinearLayout llEdittext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_completion)
    RecyclerView rvCompletion;
    @BindView(R.id.ll_completion)
    LinearLayout llCompletion;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    private GetExamMarkingData.QsnBean QsnBean;
    private ExamBeginAdapter madapter;

    public ExamBeginFragment() {
    }

    /**
     * QsnBean must be non-null. Both initView and info() read it without a check. It is kept in
     * the arguments, from which a fragment that the system re-creates reads it again.
     */
    public ExamBeginFragment(GetExamMarkingData.QsnBean QsnBean) {
        this.QsnBean = QsnBean;
        Bundle args = new Bundle();
        args.putSerializable("qsn", QsnBean);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_begin, container, false);
        ButterKnife.bind(this, view);
        // Replaces the field with the copy from the arguments. A fragment re-created through the
        // empty constructor therefore still has its question.
        QsnBean = (GetExamMarkingData.QsnBean) getArguments().getSerializable("qsn");
        initView();
        return view;
    }

    public void initView() {
        if (TextUtils.equals("1", QsnBean.getQ_type()) || TextUtils.equals("2", QsnBean.getQ_type())||TextUtils.equals("5", QsnBean.getQ_type())) {
            llChoice.setVisibility(View.VISIBLE);
            llEdittext.setVisibility(View.GONE);
            llCompletion.setVisibility(View.GONE);


            MyLayoutManager manager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            // Type 5 gets adapter mode 1 and types 1 and 2 get mode 0. Mode 3 is used for type 3
            // below.
            if (TextUtils.equals("5",QsnBean.getQ_type())){
                madapter = new ExamBeginAdapter(getContext(), 1);

            }else {
                madapter = new ExamBeginAdapter(getContext(), 0);

            }
            recyclerView.setAdapter(madapter);
            madapter.setNewData(QsnBean.getQuestion());
            madapter.setOnViewClickListener(new ExamBeginAdapter.OnViewClickListener() {
                @Override
                public void onSee(int position) {
                    // Types 1 and 2 allow one choice. The clicked position is stored as text, and
                    // an item is selected only if its index equals it. Example: clicking 2 among
                    // four options leaves 2 selected and 0, 1 and 3 not. Type 5 toggles the
                    // clicked item alone, so several items may be selected.
                    if (TextUtils.equals("1", QsnBean.getQ_type()) | TextUtils.equals("2", QsnBean.getQ_type())) {
                        madapter.setClickPosition(position + "");
                        for (int i = 0; i < madapter.getData().size(); i++) {
                            if (TextUtils.equals(madapter.getClickPosition(), i + "")) {
                                madapter.getData().get(i).setSelected(true);

                            } else {
                                madapter.getData().get(i).setSelected(false);

                            }
                        }

                        madapter.notifyDataSetChanged();

                        LogUtil.error("data", new Gson().toJson(madapter.getData()));
                    } else {
                        if (madapter.getData().get(position).isSelected()) {
                            madapter.getData().get(position).setSelected(false);

                            madapter.notifyDataSetChanged();
                        } else {
                            madapter.getData().get(position).setSelected(true);

                            madapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            madapter.notifyDataSetChanged();

        } else if (TextUtils.equals("3", QsnBean.getQ_type())) {
            llChoice.setVisibility(View.GONE);
            llEdittext.setVisibility(View.GONE);
            llCompletion.setVisibility(View.VISIBLE);
            MyLayoutManager manager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rvCompletion.setLayoutManager(manager);
            madapter = new ExamBeginAdapter(getContext(), 3);
            rvCompletion.setAdapter(madapter);
            madapter.setNewData(QsnBean.getQuestion());
            madapter.notifyDataSetChanged();


        } else if (TextUtils.equals("4", QsnBean.getQ_type())) {
            llChoice.setVisibility(View.GONE);
            llEdittext.setVisibility(View.VISIBLE);
            llCompletion.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the answer from the current state. For types 1, 2, 3 and 5, an empty adapter list
     * means neither id nor ans is set on the returned object.
     */
    public GetMyExamMarking info() {
        GetMyExamMarking getMyExamMarking = new GetMyExamMarking();
        if (TextUtils.equals("4", QsnBean.getQ_type())) {
            // Type 4 uses the typed text with surrounding whitespace trimmed.
            getMyExamMarking = new GetMyExamMarking(QsnBean.getQ_id(), etAnswer.getText().toString().trim());

        } else if (TextUtils.equals("3", QsnBean.getQ_type())) {
            if (madapter.getData() != null && madapter.getData().size() > 0) {
                getMyExamMarking.setId(QsnBean.getQ_id());

                // Joins each fill-in item's info with '|', so 'a', 'b' and 'c' give 'a|b|c'. The
                // join checks whether the text so far is empty, so an empty first entry is
                // dropped: '' and 'b' give 'b'.
                for (int i = 0; i < madapter.getData().size(); i++) {
                    if (TextUtils.isEmpty(getMyExamMarking.getAns())) {
                        getMyExamMarking.setAns(madapter.getData().get(i).getInfo());
                    } else {
                        getMyExamMarking.setAns(getMyExamMarking.getAns() + "|" + madapter.getData().get(i).getInfo());
                    }
                }
            }

        } else {
            if (madapter.getData() != null && madapter.getData().size() > 0) {
                getMyExamMarking.setId(QsnBean.getQ_id());
                // Collects the indexes of selected options, joined by '|'. With options 0 and 2
                // selected the result is '0|2'. With none selected the id is set but ans is left
                // untouched.
                for (int i = 0; i < madapter.getData().size(); i++) {
                    LogUtil.error("selected",madapter.getData().get(i).isSelected()+"");
                    if (madapter.getData().get(i).isSelected()) {
                        if (TextUtils.isEmpty(getMyExamMarking.getAns())) {
                            getMyExamMarking.setAns(i + "");
                        } else {
                            getMyExamMarking.setAns(getMyExamMarking.getAns() + "|" + i);
                        }
                    }
                }
            }
        }
        return getMyExamMarking;
    }


}
