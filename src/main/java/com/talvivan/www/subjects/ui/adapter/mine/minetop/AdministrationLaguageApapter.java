/*
 * Lists saved common phrases, each row showing the text with a delete and an edit button. Button
 * clicks are passed, as the row's position, to the single OnViewClickListener set through
 * setOnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.GetMycommonLangueInfoData;

/**
 * 聊天管理 - 常用语
 */
public class AdministrationLaguageApapter extends BaseQuickAdapter<GetMycommonLangueInfoData, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds at most one listener; setting a new one replaces the old, and null makes both buttons
     * do nothing.
     */
    private OnViewClickListener listener;

    public AdministrationLaguageApapter(Context context) {
        super(R.layout.item_administrationlanguage);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetMycommonLangueInfoData item) {
        helper.setText(R.id.tv_info, item.getContent());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getLayoutPosition is read when the click happens rather than at bind time,
                    // so the reported index follows later inserts and removals; it counts any
                    // header rows the adapter has.
                    listener.onDelete(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Callback for the two row buttons, each receiving the row's layout position.
     */
    public interface OnViewClickListener {
        public void onDelete(int pos);

        public void onEdit(int pos);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
