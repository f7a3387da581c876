/*
 * Fills an item_mycomment row for each of the user's comments: title, browse, comment and like
 * counts, and the date added; it binds its own data type into the same layout used for liked
 * entries.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyCommentInfoData;
import com.talvivan.www.subjects.utils.DateUtil;

/**
 * 我的评论 - 适配器
 */

public class MyCommentAdapter extends BaseQuickAdapter<GetMyCommentInfoData, BaseViewHolder> {
    private Context mContext;

    public MyCommentAdapter(Context mContext) {
        super(R.layout.item_mycomment);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommentInfoData item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLiked_num());
        // A formatting exception from DateUtil falls back to the raw add_time text, so the row is
        // still filled.
        try {
            helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "yyyy-MM-dd"));
        } catch (Exception e) {
            helper.setText(R.id.tv_days, item.getAdd_time());
        }
    }
}
