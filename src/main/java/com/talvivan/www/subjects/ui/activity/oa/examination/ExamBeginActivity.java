/*
 * Runs one exam sitting. It reads an exam id from the launching Intent and asks ExamBeginPresenter
 * for the exam; on success it builds one ExamBeginFragment per question group and shows them in a
 * pager. nowpager is the shared position index, moved by the last and next buttons and by page
 * selection, and changequestion refreshes the header for it. Before moving forward or submitting,
 * getData copies the visible fragment's answer into answerlist, which getanswers serialises to
 * JSON. The over button then asks the presenter to submit, and success opens AnswerSheetActivity
 * for the same id.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetExamMarkingData;
import com.talvivan.www.subjects.apiresult.oa.examination.GetMyExamMarking;
import com.talvivan.www.subjects.apiresult.oa.examination.GetResultExamData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.examination.ExamBeginPresenter;
import com.talvivan.www.subjects.ui.fragment.oa.examination.ExamBeginFragment;
import com.talvivan.www.subjects.ui.view.oa.examination.IExamBeginView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ExamBeginActivity extends ABaseActivity<IExamBeginView, ExamBeginPresenter> implements IExamBeginView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_questions)
    TextView tvQuestions;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_over)
    TextView tvOver;
    /**
     * Exam id from the Intent extra "id", reused for loading, submitting and opening the answer
     * sheet.
     */
    private String id;
    private GetExamMarkingData data;
    /**
     * Index of the page shown. It must stay within 0 to fragmentlists.size()-1, because
     * changequestion indexes data.getQsn() with it.
     */
    private int nowpager = 0;
    private List<GetExamMarkingData.QsnBean.question> list = new ArrayList<>();
    private MainAdapter adapter;
    /**
     * Built in onRequestSuccess with one entry per element of data.getQsn(), so fragment index
     * equals question index; it is null until that callback runs.
     */
    private ArrayList<Fragment> fragmentlists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_begin);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_55acef));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_55acef), 0);
        initData();
        // Keeps nowpager equal to the page the pager selects, including pages reached through
        // setCurrentItem from the buttons.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                nowpager = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected ExamBeginPresenter createPresenter() {
        return new ExamBeginPresenter();
    }

    public void initData() {
        tvOver.setText("交卷");
        id = getIntent().getStringExtra("id");
        // Loading is asynchronous, so adapter stays null until onRequestSuccess; that is why next
        // and over ignore clicks before then.
        getPresenter().ExamBeginInfo(id);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_55acef));
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_last, R.id.tv_next, R.id.tv_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_last:
                // On the first page nothing moves; otherwise nowpager is decremented before
                // setCurrentItem reads it.
                if (nowpager == 0) {
                    ToastUtil.myToast("已经到头啦!");
                } else {
                    viewpager.setCurrentItem(--nowpager);
                    changequestion();
                }
                break;
            case R.id.tv_next:
                if (adapter == null) break;
                // Stores the current page's answer before leaving it, so the answer is kept even
                // if the user never returns to this page.
                getData();
                // Example: with 5 fragments at nowpager 4, 4+1 == 5, so the toast appears and the
                // page does not change.
                if (nowpager + 1 == fragmentlists.size()) {
                    ToastUtil.myToast("已经到头啦!");
                } else {
                    viewpager.setCurrentItem(++nowpager);
                    changequestion();
                }
                break;
            case R.id.tv_over:
                if (adapter == null) break;
                // Captures the last page's answer first, so answerlist already holds it when the
                // submit request is made.
                getData();
                getPresenter().ExamMarkingInfo(id);
                break;
        }
    }

    @Override
    public void onRequestSuccess(GetExamMarkingData data) {
        tbTvBarTitle.setText(data.getTitle());
        this.data = data;
        // Rebuilt on each success, so a repeated callback replaces every page.
        fragmentlists = new ArrayList<>();
        for (int i = 0; i < data.getQsn().size(); i++) {
            GetExamMarkingData.QsnBean bean = data.getQsn().get(i);
            // Type "3" gets num placeholder entries, each built from the group's index as a
            // string. For example, num "2" at index 0 appends two entries built from "0". A
            // non-numeric num throws NumberFormatException.
            if (TextUtils.equals(bean.getQ_type(), "3")) {
                for (int j = 0; j < Integer.valueOf(bean.getNum()).intValue(); j++) {
                    bean.getQuestion().add(new GetExamMarkingData.QsnBean.question(i + ""));
                }
            } else if (TextUtils.equals(bean.getQ_type(), "1") | TextUtils.equals(bean.getQ_type(), "2") | TextUtils.equals(bean.getQ_type(), "5")) {
                // For types 1, 2 and 5, each element of the answer list becomes one question
                // entry, and a null or empty list adds nothing. Other types, such as "4", get no
                // added entries.
                if (bean.getAnswer() != null && bean.getAnswer().size() > 0) {
                    for (int j = 0; j < bean.getAnswer().size(); j++) {
                        bean.getQuestion().add(new GetExamMarkingData.QsnBean.question(bean.getAnswer().get(j)));
                    }
                }
            }
            fragmentlists.add(new ExamBeginFragment(bean));
        }
        adapter = new MainAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        changequestion();
    }

    public void changequestion() {
        // On the last page the submit button replaces the next button. For example, with 3 pages
        // at nowpager 2, next is hidden and the counter reads 3/3.
        if (nowpager + 1 == fragmentlists.size()) {
            tvNext.setVisibility(View.GONE);
            tvOver.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.GONE);
        }
        String type = data.getQsn().get(nowpager).getQ_type();
        // A type code outside 1 to 5 sets no label, so the previous text stays.
        switch (type) {
            case "1":
                tvType.setText("单选题");
                break;
            case "2":
                tvType.setText("判断题");
                break;
            case "3":
                tvType.setText("填空题");
                break;
            case "4":
                tvType.setText("简答题");
                break;
            case "5":
                tvType.setText("多选题");
                break;
        }
        tvQuestions.setText((nowpager + 1) + "/" + fragmentlists.size());
        // Null or empty scores are shown as 0.
        String score = TextUtils.isEmpty(data.getQsn().get(nowpager).getScores()) ? "0" : data.getQsn().get(nowpager).getScores();
        tvTotalScore.setText("本题分值:" + score);
        tvTitle.setText((nowpager + 1) + ":" + data.getQsn().get(nowpager).getQuestions());
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast("网络错误，请重试");
    }

    /**
     * Serves fragments from the list built in onRequestSuccess and records which fragment the
     * pager treats as current.
     */
    class MainAdapter extends FragmentPagerAdapter {
        private ExamBeginFragment mCurrentFragment;

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlists.get(position);
        }

        @Override
        public int getCount() {
            return fragmentlists.size();
        }

        /**
         * The pager passes its current page here. getData reads answers from this fragment, so the
         * cast relies on every page being an ExamBeginFragment.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentFragment = (ExamBeginFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public ExamBeginFragment getCurrentFragment() {
            return mCurrentFragment;
        }

    }


    /**
     * Merges the visible fragment's answer into answerlist. If an entry with the same id is
     * already present, the entry at position nowpager gets the new answer; otherwise the answer is
     * appended.
     */
    public void getData() {
        if (answerlist != null) {
            if (answerlist.size() > 0) {
                boolean notAnswered = true;
                for (int i = 0; i < answerlist.size(); i++) {
                    if (TextUtils.equals(adapter.getCurrentFragment().info().getId(), answerlist.get(i).getId())) {
                        notAnswered = false;
                    }
                }
                if (notAnswered == true) {
                    answerlist.add(adapter.getCurrentFragment().info());
                } else {
                    answerlist.get(nowpager).setAns(adapter.getCurrentFragment().info().getAns());
                }
            } else {
                answerlist.add(adapter.getCurrentFragment().info());
            }
        }
    }

    /**
     * Answers gathered by getData and serialised by getanswers.
     */
    private List<GetMyExamMarking> answerlist = new ArrayList<>();

    @Override
    public String getanswers() {
        // fastjson turns the list into a JSON array string, so an empty list gives [].
        return JSON.toJSONString(answerlist);

    }

    @Override
    public void ongetSuccessExamMarking(GetResultExamData data) {
        ToastUtil.myToast("提交成功");
        // After a successful submit the activity opens the answer sheet for the same exam id and
        // then finishes, so back does not return to the exam.
        Intent intent = new Intent(this, AnswerSheetActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void ongetFailureExamMarking(String message) {
        ToastUtil.myToast("提交失败请重试");

    }
}
