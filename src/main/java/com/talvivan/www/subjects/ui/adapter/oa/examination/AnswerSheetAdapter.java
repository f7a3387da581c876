/*
 * Draws one numbered answer-sheet cell per parsed question and colours it by whether that
 * question's result is true or false.
 */
package com.talvivan.www.subjects.ui.adapter.oa.examination;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetParsingData;

public class AnswerSheetAdapter extends BaseQuickAdapter<GetParsingData.SubBean, BaseViewHolder> {

    private Context mContext;

    public AnswerSheetAdapter(Context context) {
        super(R.layout.item_examsheet);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetParsingData.SubBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.ll_main);
        // Both branches set a background, so a recycled cell never keeps the other colour.
        if (item.isResult()) {
            relativeLayout.setBackgroundResource(R.drawable.card_55acef_3dp);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.card_f22727_3dp);
        }
        // Numbering is one-based: position 0 shows "1".
        helper.setText(R.id.tv_num, (helper.getPosition()+1)+"");
    }
}
