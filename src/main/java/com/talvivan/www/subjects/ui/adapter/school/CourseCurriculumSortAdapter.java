/*
 * Shows each courseware of a chapter as a drag-reorderable row with its title, using the
 * item_course_curriculum_sort layout and the list handed to the constructor as the adapter's
 * items.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;

import java.util.ArrayList;
import java.util.List;

public class CourseCurriculumSortAdapter extends BaseItemDraggableAdapter<GetCoursesInfoData.ChapterListBean.WareListBean, BaseViewHolder> {

    private Context mContext;
    private List<GetCoursesInfoData.ChapterListBean.WareListBean> list = new ArrayList<>();

    public CourseCurriculumSortAdapter(Context context, List<GetCoursesInfoData.ChapterListBean.WareListBean> data) {
        super(R.layout.item_course_curriculum_sort, data);
        this.mContext = context;
        this.list = data;
    }

    /**
     * Only the title text is set and no listeners are attached, so reordering relies entirely on
     * the base draggable adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCoursesInfoData.ChapterListBean.WareListBean bean) {
        helper.getView(R.id.view);

        helper.setText(R.id.tv_title, bean.getTitle());
    }

}
