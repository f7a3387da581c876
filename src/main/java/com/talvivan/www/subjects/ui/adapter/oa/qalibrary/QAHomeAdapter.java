/*
 * Fills one question-and-answer row from an item, showing the issue, the content, the pt value,
 * the author and the date.
 */
package com.talvivan.www.subjects.ui.adapter.oa.qalibrary;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeInfoData;

public class QAHomeAdapter extends BaseQuickAdapter<GetQAHomeInfoData, BaseViewHolder> {
    private Context mContext;

    public QAHomeAdapter(Context context) {
        super(R.layout.item_aqhome);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetQAHomeInfoData item) {
        helper.setText(R.id.tv_question, item.getIssue());
        helper.setText(R.id.tv_answer, item.getContent());
        // An empty or null pt shows the "未设置" placeholder in place of a blank field.
        if (TextUtils.isEmpty(item.getPt())) {
            helper.setText(R.id.tv_brand, "未设置");
        } else {
            helper.setText(R.id.tv_brand, item.getPt());
        }
        // Author and date are shown after their label prefixes as given, so a null author appears
        // as "null" after the label.
        helper.setText(R.id.tv_questioner, "提问者:" + item.getAuthor());
        helper.setText(R.id.tv_time, "提问时间:" + item.getDate());
    }
}
