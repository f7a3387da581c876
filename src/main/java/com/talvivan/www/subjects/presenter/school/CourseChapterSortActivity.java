/*
 * Lets the user reorder chapters or courseware items by dragging, then returns the new order to
 * the caller. The "type" extra, "chapter" or "curriculum", decides which adapter is built and
 * which result code is sent back. The list arrives as the Serializable "data" extra and is
 * returned under the same key. Dragging works through an ItemTouchHelper tied to the adapter by
 * ItemDragAndSwipeCallback, with R.id.iv_sort as the handle. With any other type value, no adapter
 * is set and the release button does nothing.
 */
package com.talvivan.www.subjects.presenter.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.school.CourseReleaseActivity;
import com.talvivan.www.subjects.ui.adapter.school.CourseChapterSortAdapter;
import com.talvivan.www.subjects.ui.adapter.school.CourseCurriculumSortAdapter;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;
import java.util.List;

/**
 *@description：课程/章节排序
 *
 */

public class CourseChapterSortActivity extends AppCompatActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_keep)
    Button btnKeep;
    @BindView(R.id.btn_release)
    Button btnRelease;
    /**
     * Read once in onCreate; a null or unknown value matches neither branch in initAdapter or
     * onViewClicked.
     */
    private String type;
    /**
     * Only the adapter that matches type is created, and the other one stays null.
     */
    private CourseChapterSortAdapter madapter;
    private CourseCurriculumSortAdapter courseCurriculumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_chapter_sort);
        // Binding must follow setContentView so the views exist, and it must come before
        // initAdapter, which uses tbTvBarTitle, tvTitle and recyclerView.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");

        initRecycleView();
        initAdapter();

    }

    private void initRecycleView() {
        MyLayoutManager mylayoutmanager = new MyLayoutManager(CourseChapterSortActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mylayoutmanager);
    }

    private void initAdapter() {
        // TextUtils.equals compares a null type without throwing.
        if (TextUtils.equals(type, "chapter")) {

            tbTvBarTitle.setText("章节排序");
            tvTitle.setVisibility(View.GONE);

            madapter = new CourseChapterSortAdapter(CourseChapterSortActivity.this,
                    (List) getIntent().getSerializableExtra("data"));
            recyclerView.setAdapter(madapter);
            // The callback turns drag gestures into adapter moves; they work only once the helper
            // is attached to the RecyclerView, and enableDragItem limits them to the iv_sort view.
            ItemDragAndSwipeCallback itemTouchCallback = new ItemDragAndSwipeCallback(madapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            madapter.enableDragItem(itemTouchHelper, R.id.iv_sort, true);
            // All three listener methods are empty; the adapter keeps its own order without help
            // from the activity.
            madapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                }
            });
        } else if (TextUtils.equals(type, "curriculum")) {
            tbTvBarTitle.setText("课件排序");
            tvTitle.setVisibility(View.VISIBLE);
            // Only the courseware branch shows the "title" extra above the list.
            tvTitle.setText(getIntent().getStringExtra("title"));
            courseCurriculumAdapter = new CourseCurriculumSortAdapter(CourseChapterSortActivity.this,
                    (List) getIntent().getSerializableExtra("data"));
            recyclerView.setAdapter(courseCurriculumAdapter);
            ItemDragAndSwipeCallback itemTouchCallback = new ItemDragAndSwipeCallback(courseCurriculumAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            courseCurriculumAdapter.enableDragItem(itemTouchHelper, R.id.iv_sort, true);
            courseCurriculumAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                }
            });
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_keep, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_keep:
                // Confirming closes the screen without setting a result, so the reordered list is
                // dropped; the negative button only closes the dialog.
                new AlertDialog(this).builder().setGone().setTitle("提示").setMsg("数据还未保存，是否取消编辑")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
                break;
            case R.id.btn_release:
                if (TextUtils.equals(type, "chapter")) {
                    Intent intent = new Intent(CourseChapterSortActivity.this, CourseReleaseActivity.class);
                    // The cast to Serializable requires the adapter's list to be serializable for
                    // the Intent.
                    intent.putExtra("data", (Serializable) madapter.getData());
                    // The caller tells the two list kinds apart by result code: 789 for chapters,
                    // 987 for courseware.
                    setResult(789, intent);
                    finish();
                } else if (TextUtils.equals(type, "curriculum")) {
                    Intent intent = new Intent(CourseChapterSortActivity.this, CourseReleaseActivity.class);
                    intent.putExtra("data", (Serializable) courseCurriculumAdapter.getData());
                    // The "position" extra is sent back exactly as it came in with the starting
                    // intent.
                    intent.putExtra("position", getIntent().getStringExtra("position"));
                    setResult(987, intent);
                    finish();
                }
                break;
        }
    }
}
