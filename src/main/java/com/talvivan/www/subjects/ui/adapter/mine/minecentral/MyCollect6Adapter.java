/*
 * Binds each collected entry of type GetMyCollectInfoData into an item_company_list row: title,
 * budget with a yuan sign, nickname, address and experience tags, and a portrait. The address and
 * experience fields fall back to fixed Chinese placeholder text when the server sends them empty
 * or as "未设置". The portrait is loaded through GlideUtil from the head_pic URL with a resize query
 * appended, or shows the default head image when there is no URL.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minecentral;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyCollectInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

/**
 * 我的收藏 - 适配器
 */

public class MyCollect6Adapter extends BaseQuickAdapter<GetMyCollectInfoData, BaseViewHolder> {
    private Context mContext;

    public MyCollect6Adapter(Context mContext) {
        // item_company_list is the single row layout used for every item in this list.
        super(R.layout.item_company_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCollectInfoData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The budget is shown as given, with a "¥" prefix, so a budget of "500" reads ¥500.
        helper.setText(R.id.tv_money, "¥" + item.getBudget());
        helper.setText(R.id.tv_company, item.getNickname());
        helper.setText(R.id.tv_company_info, item.getTitle());
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvWorkYears = helper.getView(R.id.tv_work_years);
        TextView tvEdu = helper.getView(R.id.tv_edu);
        // Both an empty value and the literal "未设置" count as unset and show "地址不限"; any other text
        // is shown as the address.
        if (TextUtils.isEmpty(item.getAddress_from()) || TextUtils.equals("未设置", item.getAddress_from())) {
            tvAddress.setText("地址不限");
        } else {
            helper.setText(R.id.tv_address, item.getAddress_from());
            tvAddress.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getWorking_years_name()) || TextUtils.equals("未设置", item.getWorking_years_name())) {
            tvWorkYears.setText("经验不限");
        } else {
            helper.setText(R.id.tv_work_years, item.getWorking_years_name());
            tvWorkYears.setVisibility(View.VISIBLE);
        }

        RoundedImageView rivPortrait = helper.getView(R.id.riv_portrait);
        // The resize query is only appended to a non-empty URL; with no URL the default head image
        // is set directly and Glide is not called.
        if (TextUtils.isEmpty(item.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120",
                    R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        helper.setText(R.id.tv_name, "无");
    }


}
