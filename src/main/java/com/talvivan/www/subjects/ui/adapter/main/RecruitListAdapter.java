/*
 * Binds each company-info record to a recruit-list row from item_recruit_list. The row shows an
 * avatar, a name, several label fields, work experience and budget text. BaseQuickAdapter calls
 * convert on each bind, so every view is set on every call, overwriting what a recycled row
 * showed.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class RecruitListAdapter extends BaseQuickAdapter<GetCompanyInfoData, BaseViewHolder> {

    private Context mContext;

    public RecruitListAdapter(Context mContext) {
        super(R.layout.item_recruit_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompanyInfoData item) {
        RoundedImageView rivPortrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        // With no avatar URL, the default head image is set directly. Otherwise the URL gets a
        // resize query for a 120 by 120 version, with that same default as placeholder and error
        // image.
        if (TextUtils.isEmpty(item.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic()+"?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_tow, item.getTow());
        helper.setText(R.id.tv_bgat, item.getBgat_name());
        helper.setText(R.id.tv_bgap, item.getBgap_name());
        // An empty value and the 未设置 marker both fall back to the experience-unrestricted label,
        // so neither appears as raw text.
        if (TextUtils.isEmpty(item.getWorking_years_name()) || TextUtils.equals("未设置", item.getWorking_years_name())) {
            helper.setText(R.id.tv_work_years, "经验不限");
        } else {
            helper.setText(R.id.tv_work_years, item.getWorking_years_name());
        }
        helper.setText(R.id.tv_money, item.getBudget_name());
    }
}
