/*
 * Binds each chapter of a course to a drag-reorderable row that shows only the chapter's title,
 * using the item_course_chapter_sort layout and the list handed to the constructor as the
 * adapter's items.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;

import java.util.ArrayList;
import java.util.List;

public class CourseChapterSortAdapter extends BaseItemDraggableAdapter<GetCoursesInfoData.ChapterListBean, BaseViewHolder> {

    private Context mContext;
    private List<GetCoursesInfoData.ChapterListBean> list = new ArrayList<>();

    public CourseChapterSortAdapter(Context context, List<GetCoursesInfoData.ChapterListBean> data) {
        super(R.layout.item_course_chapter_sort, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * Only the title is bound and no click listeners are attached, so any interaction on these
     * rows comes from the base adapter's drag support.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCoursesInfoData.ChapterListBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
    }

}
