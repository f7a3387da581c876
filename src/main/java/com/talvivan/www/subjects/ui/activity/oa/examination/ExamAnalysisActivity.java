/*
 * Pages through the graded questions of one exam. The id from the intent is sent to the presenter,
 * and on success each entry of the an list becomes one fragment in a view pager. nowpager is the
 * shared cursor: the previous and next buttons move it and call changequestion, which refreshes
 * the header, score, correctness, reference answer and analysis for that index. On the last
 * question the next button is swapped for tv_over, which opens the answer sheet and closes this
 * screen.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetParsingData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.examination.ExamAnalysisPresenter;
import com.talvivan.www.subjects.ui.fragment.oa.examination.ExamAnalysisFragment;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamAnalysisActivity extends ABaseActivity<IView, ExamAnalysisPresenter> implements IView<GetParsingData> {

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
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_scored)
    TextView tvScored;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    /**
     * Holds one fragment per an entry, in the same order, so a pager index is also an index into
     * data.getAn(); it is null until the first response.
     */
    private ArrayList<Fragment> fragmentlists;
    /**
     * Current question index, starting at 0; the buttons and onPageSelected both update it.
     */
    private int nowpager = 0;
    private String id;
    private GetParsingData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_analysis);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_55acef));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_55acef), 0);
        initData();
        // Records the selected page into nowpager; the labels are refreshed only through
        // changequestion.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nowpager = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initData(){
        id = getIntent().getStringExtra("id");
        getPresenter().GetAnalysisInfo(id);
    }

    @Override
    protected ExamAnalysisPresenter createPresenter() {
        return new ExamAnalysisPresenter();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_last, R.id.tv_next, R.id.tv_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_last:
                // At index 0 only a toast is shown. Otherwise the pre-decrement moves the cursor
                // before setCurrentItem, so changequestion reads the new index.
                if(nowpager == 0){
                    ToastUtil.myToast("已经到头啦!");
                }else{
                    viewpager.setCurrentItem(--nowpager);
                    changequestion();
                }

                break;
            case R.id.tv_next:
                // The guard also covers a null list before any response arrives. With 5 questions,
                // next from index 4 meets 4+1 >= 5 and only shows a toast.
                if(fragmentlists == null || nowpager+1 >= fragmentlists.size()){
                    ToastUtil.myToast("已经到头啦!");
                }else{
                    viewpager.setCurrentItem(++nowpager);
                    changequestion();
                }
                break;
            case R.id.tv_over:
                // finish() after starting the sheet removes this screen from the back stack.
                Intent intent = new Intent(this,AnswerSheetActivity.class);
                intent.putExtra("data",(Serializable)data.getSub());
                intent.putExtra("position",(Serializable)data.getInfo());
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
                break;
        }
    }

    public void changequestion(){
        // The last index shows tv_over in place of next: with 5 questions, index 4 gives 4+1 == 5.
        if(nowpager+1 == fragmentlists.size()){
            tvNext.setVisibility(View.GONE);
            tvOver.setVisibility(View.VISIBLE);
        }else{
            tvNext.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.GONE);
        }
        // Type codes 1 to 5 map to five labels; any other code leaves the earlier label as it was.
        switch (data.getAn().get(nowpager).getQ_type()){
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
        // Numbering is 1-based for display: index 2 of 10 shows "3/10".
        tvQuestions.setText((nowpager+1) + "/" + fragmentlists.size());
        tvTotalScore.setText("本题分值:" + data.getAn().get(nowpager).getScores());
        tvTitle.setText((nowpager+1) + ":" + data.getAn().get(nowpager).getQuestions());
        // isResults picks the right or wrong icon, message and colour; the score line is built the
        // same way in both branches.
        if(data.getAn().get(nowpager).isResults()){
            Drawable drawable =getResources().getDrawable(R.mipmap.icon_exam_right);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
            // intrinsic minimum first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
//作为参数设置给控件
            tvScored.setCompoundDrawables(drawable , null, null, null);
            tvScored.setText("得分: " + data.getAn().get(nowpager).getGoal());
            tvStatus.setText("恭喜您，回答正确");
            tvStatus.setTextColor(getResources().getColor(R.color.color_56ACF0));
        }else{
            Drawable drawable =getResources().getDrawable(R.mipmap.icon_exam_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
//作为参数设置给控件
            tvScored.setCompoundDrawables(drawable , null, null, null);
            tvScored.setText("得分: " + data.getAn().get(nowpager).getGoal());
            tvStatus.setText("回答错误");
            tvStatus.setTextColor(getResources().getColor(R.color.color_f22828));
        }
        // A null or empty correct-answer list falls back to the no-answer text.
        if(data.getAn().get(nowpager).getCorrect_answer()!= null){
            if(data.getAn().get(nowpager).getCorrect_answer().size()>0){
                //1是单选 2是判断 3是填空 4是简答 5是多选
                if(TextUtils.equals("1",data.getAn().get(nowpager).getQ_type()) || TextUtils.equals("2",data.getAn().get(nowpager).getQ_type()) || TextUtils.equals("5",data.getAn().get(nowpager).getQ_type())){
                    // Cutting the first and last characters from the list's toString drops the
                    // brackets: [0, 2] gives "0, 2". For single-choice, judgment and
                    // multiple-choice types, chage then turns that into "A,C".
                    tvAnswer.setText("参考答案:"+chage(data.getAn().get(nowpager).getCorrect_answer().toString().substring(1,data.getAn().get(nowpager).getCorrect_answer().toString().length()-1)));
                }else{
                    // Fill-in and short-answer types keep the raw values, with only the brackets
                    // removed.
                    tvAnswer.setText("参考答案:"+data.getAn().get(nowpager).getCorrect_answer().toString().substring(1,data.getAn().get(nowpager).getCorrect_answer().toString().length()-1));
                }
            }else{
                tvAnswer.setText("参考答案:暂无");
            }
        }else{
            tvAnswer.setText("参考答案:暂无");
        }

        // TextUtils.isEmpty also catches null, so the outer check and the inner one both lead to
        // the no-analysis text.
        if(data.getAn().get(nowpager).getParsing_answer()!= null){
            if(!TextUtils.isEmpty(data.getAn().get(nowpager).getParsing_answer())){
                tvAnalysis.setText("解析:"+data.getAn().get(nowpager).getParsing_answer());
            }else{
                tvAnalysis.setText("解析:暂无");
            }
        }else{
            tvAnalysis.setText("解析:暂无");
        }
    }

    /**
     * Maps comma-separated zero-based indexes to capital letters by adding 65, the code of 'A':
     * "0, 2" becomes "A,C" and "1" becomes "B". Each part is trimmed before parsing, and a comma
     * goes only between letters. A non-numeric part throws NumberFormatException.
     */
    public String chage(String str){
        String s[] = str.split(",");
        String ans ="";
        for(int i = 0;i<s.length;i++){
            int num = Integer.valueOf(s[i].trim()).intValue();
            char tempchar = (char) (65+num);
            if(TextUtils.isEmpty(ans)){
                ans = ans+tempchar;
            }else{
                ans = ans+","+tempchar;
            }
        }
        return ans;
    }

    @Override
    public void onRequestSuccess(GetParsingData parsingData) {
        // The title comes from the first info entry when there is one; otherwise the toolbar title
        // is left unchanged.
        if(parsingData.getInfo() != null){
            if(parsingData.getInfo().size()>0){
                tbTvBarTitle.setText(parsingData.getInfo().get(0).getTitle());
            }
        }
        data = parsingData;
        // The list is rebuilt on each response and a fresh adapter is set, so the pager matches
        // the latest data.
        fragmentlists = new ArrayList<>();
        for (int i = 0; i < parsingData.getAn().size(); i++) {
            GetParsingData.AnBean anBean = parsingData.getAn().get(i);
            ExamAnalysisFragment fragment = new ExamAnalysisFragment(anBean);
            fragmentlists.add(fragment);
        }
        viewpager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // changequestion indexes into the an list, so it runs only when there is at least one
        // question; nowpager is still 0 here on first load.
        if (!fragmentlists.isEmpty()) {
            changequestion();
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        // Any failure closes the screen after the toast.
        ToastUtil.myToast("题目解析错误请重试");
        finish();
    }

    /**
     * Serves fragments straight from fragmentlists, which onRequestSuccess fills before it
     * attaches this adapter.
     */
    class MainAdapter extends FragmentPagerAdapter {

        public MainAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentlists.get(position);
        }

        @Override
        public int getCount() {
            return fragmentlists.size();
        }
    }
}
