/*
 * Shows a course's chapters, each with its title, a nested list of its coursewares and controls to
 * edit the title, delete the chapter, add a courseware and sort. Every bind builds a fresh
 * CourseWareAdapter for the chapter's ware list. Tapping a courseware starts
 * CourseCurriculumActivity for a result from the hosting CourseReleaseActivity. The chapter's own
 * controls just report its layout position to OnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.ui.activity.school.CourseCurriculumActivity;
import com.talvivan.www.subjects.ui.activity.school.CourseReleaseActivity;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;

public class CourseReleaseAdapter extends BaseQuickAdapter<GetCoursesInfoData.ChapterListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Passed unchanged as the "type" extra to every courseware screen this adapter opens.
     */
    private String code;

    public CourseReleaseAdapter(Context context, String code) {
        super(R.layout.item_course_release);
        this.mContext = context;
        this.code = code;
    }

    private OnViewClickListener listener;

    @Override
    protected void convert(final BaseViewHolder helper, GetCoursesInfoData.ChapterListBean bean) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
        TextView tvSort = (TextView) helper.getView(R.id.tv_sort);
        TextView tvAddCourseWare = (TextView) helper.getView(R.id.tv_add_Courseware);

        helper.setText(R.id.tv_title, bean.getTitle());

        // The sort control appears only when the chapter has at least one courseware; a null or
        // empty ware list hides it.
        if (bean.getWare_list() != null) {
            if (bean.getWare_list().size() > 0) {
                tvSort.setVisibility(View.VISIBLE);
            } else {
                tvSort.setVisibility(View.GONE);
            }
        } else {
            tvSort.setVisibility(View.GONE);
        }


        // A new layout manager and nested adapter are created on every bind, so the inner list
        // never carries items from a chapter this row showed before.
        MyLayoutManager layoutManager = new MyLayoutManager(mContext, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        final CourseWareAdapter madapter = new CourseWareAdapter(mContext);
        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CourseCurriculumActivity.class);
                // The courseware travels in the Intent as a Serializable, which needs WareListBean
                // to implement it or the cast throws. "id" is the courseware's index in the
                // chapter and "position" the chapter's adapter position, both as strings, so the
                // third courseware of the first chapter gives id "2" and position "0".
                intent.putExtra("data", (Serializable) madapter.getData().get(position));
                intent.putExtra("type", code);
                intent.putExtra("id", position + "");
                intent.putExtra("position", helper.getAdapterPosition() + "");
                ((CourseReleaseActivity) mContext).startActivityForResult(intent, 11111);
            }
        });

        // Setting the listener before the data is harmless, because the listener reads getData()
        // only when an item is tapped.
        madapter.setNewData(bean.getWare_list());
        madapter.notifyDataSetChanged();

        //编辑标题
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onedit(helper.getLayoutPosition());
                }
            }
        });

        //删除
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ondelete(helper.getLayoutPosition());
                }
            }
        });

        //添加课件
        tvAddCourseWare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onadd(helper.getLayoutPosition());
                }
            }
        });

        //排序
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onsort(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the chapter row's layout position, read when the control is tapped.
     */
    public interface OnViewClickListener {

        //编辑标题
        void onedit(int index);

        //删除标题
        void ondelete(int index);

        //添加课件
        void onadd(int index);

        //排序
        void onsort(int index);

    }
}
