/*
 * Shows routine work template entries in item_routine_work_template rows. Each row is filled with
 * the template type title, the content text, and an every-N-days label built from the day value;
 * for example, a day of 7 gives 每7天.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkTemplateData;

/**
 * 日常作业模板数据
 */
public class RoutineWorkTemplateAdapter extends BaseQuickAdapter<RoutineWorkTemplateData.WorkListBean, BaseViewHolder> {

    private Context mContext;

    public RoutineWorkTemplateAdapter(Context context) {
        // The one row layout used for every template entry.
        super(R.layout.item_routine_work_template);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoutineWorkTemplateData.WorkListBean item) {
        helper.setText(R.id.item_routine_work_template_type_title, item.getTemple_type_title());
        helper.setText(R.id.item_routine_work_template_content, item.getContent());
        helper.setText(R.id.item_routine_work_template_day, "每" + item.getDay() + "天");
    }
}
