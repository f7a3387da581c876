/*
 * Shows each saved common phrase as a single text line in an item_chatcommonlanguage row, with no
 * click handling of its own; it binds the same GetMycommonLangueInfoData type as the phrase
 * management list.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.GetMycommonLangueInfoData;

/**
 * 聊天常用语
 */

public class ChatCommonLanguageAdapter extends BaseQuickAdapter<GetMycommonLangueInfoData, BaseViewHolder> {
    private Context mContext;

    public ChatCommonLanguageAdapter(Context context) {
        super(R.layout.item_chatcommonlanguage);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMycommonLangueInfoData item) {
        helper.setText(R.id.tv_info, item.getContent());
    }
}
