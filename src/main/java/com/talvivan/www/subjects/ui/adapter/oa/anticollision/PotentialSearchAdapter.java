/*
 * Lists search keyword strings in the item_history_search layout, one text view per row.
 */
package com.talvivan.www.subjects.ui.adapter.oa.anticollision;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;

public class PotentialSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public PotentialSearchAdapter(Context mContext) {
        super(R.layout.item_history_search);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String keyword) {
        // Shows the keyword without surrounding spaces. The keyword must not be null, since trim
        // is called on it.
        helper.setText(R.id.tv,keyword.trim());
    }






}
