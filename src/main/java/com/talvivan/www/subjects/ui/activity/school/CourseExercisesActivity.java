/*
 * Lets the user edit one multiple-choice exercise: a title plus two to five options, each carrying
 * a "true"/"false" check flag, with the adapter's list holding every option row. The caller passes
 * an "id" string holding a zero-based index and, optionally, a serializable exercise bean in
 * "data". Delete, add and toggle all change that one list in place. Release checks the input,
 * turns the checked options into a string of indexes, writes everything into the existing bean or
 * a new one, and returns it with result code 11111. Return and keep both close the screen without
 * setting a result; keep asks for confirmation first.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.ui.adapter.school.CourseExercisesAdapter;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CourseExercisesActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.btn_keep)
    Button btnKeep;
    @BindView(R.id.btn_release)
    Button btnRelease;
    /**
     * Exercise given by the caller, or null for a new one; release either changes this object in
     * place or fills it with a newly built bean before sending it back.
     */
    private GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean data;
    /**
     * The list from getData on this adapter is the only store of option rows, so every handler
     * below reads and changes it directly.
     */
    private CourseExercisesAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_exercises);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("练习题信息");
        // Shows the number counting from one, so an "id" extra of "0" displays as 1 in bold
        // orange; the extra has to parse as an integer.
        tvTitle.setText(Html.fromHtml(String.format("第<font color=\"#FF7B10\"><b>%s</b></font>题", (Integer.valueOf(getIntent().getStringExtra("id")) + 1) + "")));
        data = (GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean) getIntent().getSerializableExtra("data");
        initRecycleView();
        initAdapter();
        // When editing, the options come from the bean and the counter shows the title's length in
        // characters.
        if (data != null) {
            madapter.setNewData(data.getOption());
            madapter.notifyDataSetChanged();
            etTitle.setText(data.getTitle());
            tvTitleNum.setText(data.getTitle().length() + "");
        } else {
            // A new exercise starts with two empty options with the first pre-checked, which meets
            // the two-option minimum that delete enforces.
            List<GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean> list = new ArrayList<>();
            list.add(new GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean("", "true"));
            list.add(new GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean("", "false"));
            madapter.setNewData(list);
            madapter.notifyDataSetChanged();
        }
    }

    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        madapter = new CourseExercisesAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnViewClickListener(new CourseExercisesAdapter.OnViewClickListener() {
            @Override
            public void ondelete(int position) {
                // Deleting is allowed only while more than two rows exist, so the list never drops
                // below two. The row at the tapped position is removed only after the user
                // confirms in the dialog.
                if (madapter.getData().size() > 2) {
                    new AlertDialog(CourseExercisesActivity.this).builder().setGone()
                            .setTitle("提示")
                            .setMsg("您是否要删除当前练习题")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    madapter.getData().remove(position);
                                    madapter.notifyDataSetChanged();
                                }
                            }).show();
                } else {
                    ToastUtil.myToast("最少需要两个选项");
                }
            }

            @Override
            public void onchange(int position) {
                // Only the tapped row is flipped, so several options can be checked at once. Any
                // check value other than "true" counts as unchecked and becomes "true".
                for (int i = 0; i < madapter.getData().size(); i++) {
                    if (i == position) {
                        GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean optionBean = madapter.getData().get(i);
                        if (TextUtils.equals("true", optionBean.getCheck())) {
                            optionBean.setCheck("false");
                        } else {
                            optionBean.setCheck("true");
                        }
                    }
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_keep, R.id.btn_release, R.id.ll_add})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any click is handled, using the window token of the
        // toolbar title.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_add:
                // Limits the list to five rows; for example, at four rows a fifth is added, empty
                // and unchecked.
                if (madapter.getData().size() >= 5) {
                    ToastUtil.myToast("最多只能有5个选项");
                } else {
                    madapter.getData().add(new GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean.OptionBean("", "false"));
                    madapter.notifyDataSetChanged();
                }
                break;
            // Only asks whether to drop the unsaved edits and then closes with no result; nothing
            // is saved here.
            case R.id.btn_keep:
                new AlertDialog(this).builder().setGone()
                        .setTitle("提示")
                        .setMsg("数据还未保存，是否取消编辑")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                break;
            case R.id.btn_release:
                // The checks run in order and the first failure shows a toast and stops: a title
                // that is not blank after trimming, then a non-empty answer on every option (not
                // trimmed), then at least one checked option.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.myToast("请输入题目");
                    return;
                }
                for (int i = 0; i < madapter.getData().size(); i++) {
                    if (TextUtils.isEmpty(madapter.getData().get(i).getAnswer())) {
                        ToastUtil.myToast("请输入选项答案");
                        return;
                    }
                }
                if (!madapter.hasChecked()) {
                    ToastUtil.myToast("请至少选择一个答案");
                    return;
                }

                Intent intent = new Intent(this, CourseCurriculumActivity.class);
                // Comma-separated indexes of the checked options
                String answer = "";
                for (int i = 0; i < madapter.getData().size(); i++) {
                    if (TextUtils.equals(madapter.getData().get(i).getCheck(), "true")) {
                        answer += i + ",";
                    }
                }
                // Drops the trailing separator, so with options 0 and 2 checked, "0,2," becomes
                // "0,2".
                if (answer.endsWith(",")) {
                    answer = answer.substring(0, answer.length() - 1);
                }
                // An existing bean is updated in place with the trimmed title, the adapter's list
                // and the answer string; otherwise a new bean is built from the same three values.
                if (data != null) {
                    data.setTitle(etTitle.getText().toString().trim());
                    data.setOption(madapter.getData());
                    data.setAnswer(answer);
                } else {
                    data = new GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean(etTitle.getText().toString().trim(), answer, madapter.getData());
                }
                // The original id string goes back unchanged so the caller can tell which exercise
                // slot this result belongs to.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("data", data);
                setResult(11111, intent);
                finish();
                break;
        }
    }
}
