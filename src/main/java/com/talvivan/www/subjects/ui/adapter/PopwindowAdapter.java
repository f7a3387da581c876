/*
 * Lists Bean items as single lines of text in item_string, showing each item's name in tv_info.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;

public class PopwindowAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

    private Context mContext;

    public PopwindowAdapter(Context context) {
        super(R.layout.item_string);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
         helper.setText(R.id.tv_info,item.getName());
    }

}
