/*
 * Lists report options in item_qareport rows, showing only each Bean's name in tv_title; the
 * adapter itself registers no click handlers.
 */
package com.talvivan.www.subjects.ui.adapter.qa;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;

public class QAReportAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
    private Context mContext;

    public QAReportAdapter(Context context) {
        super(R.layout.item_qareport);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean bean) {
        helper.setText(R.id.tv_title,bean.getName());
    }


}
