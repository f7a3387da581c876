/*
 * Binds each course home section to a row, with its name as the title and an icon picked from its
 * sec_type.
 */
package com.talvivan.www.subjects.ui.adapter.course;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeInfoData;

public class CourseHomeAdapter extends BaseQuickAdapter<GetCourseHomeInfoData, BaseViewHolder> {
    private Context mContext;

    public CourseHomeAdapter(Context context) {
        super(R.layout.item_courselist_second);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseHomeInfoData item) {
        ImageView selectImg = helper.getView(R.id.image);
        // Only sec_type "3" gets the file icon. Any other value, null included because
        // TextUtils.equals accepts null, falls back to icon_excel.
        if (TextUtils.equals("3", item.getSec_type())) {
            selectImg.setImageResource(R.mipmap.icon_course_file);
        } else {
            selectImg.setImageResource(R.mipmap.icon_excel);
        }
        helper.setText(R.id.tv_title, item.getSec_name());
    }
}
