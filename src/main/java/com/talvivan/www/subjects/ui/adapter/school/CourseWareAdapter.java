/*
 * Plain list of coursewares showing only each title; CourseReleaseAdapter nests one inside every
 * chapter row and supplies its data and item click handling.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;

public class CourseWareAdapter extends BaseQuickAdapter<GetCoursesInfoData.ChapterListBean.WareListBean, BaseViewHolder> {

    private Context mContext;

    public CourseWareAdapter(Context context) {
        super(R.layout.item_course_ware);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoursesInfoData.ChapterListBean.WareListBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
    }

}
