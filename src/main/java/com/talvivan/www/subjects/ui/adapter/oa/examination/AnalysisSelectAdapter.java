/*
 * Renders answer options for an analysis view: each string becomes a lettered row, and an icon
 * marks each row whose position is found in the answer string.
 */
package com.talvivan.www.subjects.ui.adapter.oa.examination;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;

public class AnalysisSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private String answer;

    public AnalysisSelectAdapter(Context context, String answer) {
        super(R.layout.item_analysis_select);
        this.mContext = context;
        this.answer = answer;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // Adding 65, the char code of 'A', letters the rows, so position 0 shows "A: item" and
        // position 2 shows "C: item".
        helper.setText(R.id.tv_title, (char) (helper.getAdapterPosition() + 65) + ": " + item);
        // The position is searched for as a decimal substring of the answer, so an answer of "02"
        // marks positions 0 and 2.
        if ((answer.indexOf(helper.getPosition() + "")) != -1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_exam_fosselect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title.setCompoundDrawables(drawable, null, null, null);
        } else {
            // The icon is cleared explicitly because a recycled row may still show the one from
            // its previous item.
            tv_title.setCompoundDrawables(null, null, null, null);
        }
    }

}
