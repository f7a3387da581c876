/*
 * Binds the user's own questions into item_mqahome rows: author name, counts for browses,
 * comments, collections and likes, a date, title, content, a platform tag and a portrait. The
 * platform tag is chosen from the platform name first and the platform code second.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMineQuestionInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.widget.StartCustomTextView;

/**
 * 我的提问 - 适配器
 */

public class MineQuestionAdapter extends BaseQuickAdapter<GetMineQuestionInfoData, BaseViewHolder> {
    private Context mContext;

    public MineQuestionAdapter(Context mContext) {
        super(R.layout.item_mqahome);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMineQuestionInfoData item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        // tv_time shows the formatted date, or is cleared when the field is empty.
        if (!TextUtils.isEmpty(item.getBirthday()))
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getBirthday(), "yyyy-MM-dd"));
        else
            helper.setText(R.id.tv_time, "");
        StartCustomTextView tvInfo = helper.getView(R.id.tv_info);
        StartCustomTextView tvTitle = helper.getView(R.id.tv_title);
        // Both text colors are set on every bind, so a recycled row gets these colors whatever an
        // earlier use of the view set.
        tvInfo.setTextColor(mContext.getResources().getColor(R.color.color_595757));
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_222222));

        helper.setText(R.id.tv_title, item.getTitle());
        // Empty content shows "--" rather than leaving the line blank.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_info, "--");
        } else {
            helper.setText(R.id.tv_info, item.getContent());
        }
        helper.setText(R.id.tv_collect, item.getCollect_num());
        helper.setText(R.id.tv_like, item.getLike_num());
        // A non-empty platform name wins; otherwise platform code "0" shows "全部"; any other case
        // hides the tag. For example, an empty name with code "2" hides it.
        if (!TextUtils.isEmpty(item.getPlatform_name())) {
            helper.setVisible(R.id.tv_type, true);
            helper.setText(R.id.tv_type, item.getPlatform_name());
        } else if (TextUtils.equals("0", item.getPlatform())) {
            helper.setVisible(R.id.tv_type, true);
            helper.setText(R.id.tv_type, "全部");
        } else {
            helper.setVisible(R.id.tv_type, false);
        }

        RoundedImageView rivPortrait = helper.getView(R.id.riv_portrait);
        // A non-empty head_pic URL loads through GlideUtil with the default head image as
        // placeholder; an empty one sets that image directly.
        if (!TextUtils.isEmpty(item.getHead_pic())) {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.riv_portrait));
        } else {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        }
    }
}
