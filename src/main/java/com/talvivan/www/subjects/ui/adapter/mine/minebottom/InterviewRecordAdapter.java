/*
 * Fills an item_interview_record row from each GetInterviewRecordInfoData: portrait, nickname,
 * status text, labelled category, platform, work years, shop, budget and three dates. Each
 * labelled field is a fixed Chinese prefix joined with the raw value, so a null value shows as the
 * text null.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetInterviewRecordInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class InterviewRecordAdapter extends BaseQuickAdapter<GetInterviewRecordInfoData,BaseViewHolder> {
    private Context mContext;

    public InterviewRecordAdapter(Context context) {
        super(R.layout.item_interview_record);
        this.mContext = context;

    }
    @Override
    protected void convert(BaseViewHolder helper, GetInterviewRecordInfoData item) {
        RoundedImageView rivPortrait=helper.getView(R.id.riv_portrait);
        // An empty or null head_pic sets img_mine_head directly instead of loading; a URL is
        // loaded through GlideUtil with that image passed as both fallbacks.
        if (TextUtils.isEmpty(item.getHead_pic())){
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        }else {
            GlideUtil.loadImageSize(item.getHead_pic(), R.mipmap.img_mine_head,R.mipmap.img_mine_head,rivPortrait);
        }
        helper.setText(R.id.tv_company,item.getNickname());
        helper.setText(R.id.tv_status,item.getTow());
        helper.setText(R.id.tv_category,"类目:"+item.getBgat_name());
        helper.setText(R.id.tv_platform,"平台:"+item.getBgap_name());
        helper.setText(R.id.tv_work_years,"工作经验:"+item.getWorking_years_name());
        // An empty shop name shows 未设置 (not set) instead of a blank.
        if (TextUtils.isEmpty(item.getShop_name())){
            helper.setText(R.id.tv_shop,"未设置");
        }else {
            helper.setText(R.id.tv_shop,item.getShop_name());
        }
        helper.setText(R.id.tv_money,"¥"+item.getBudget());
        // Release, end and apply timestamps are all formatted as yyyy/MM/dd by DateUtil.
        helper.setText(R.id.tv_release_time,"发布时间:"+ DateUtil.getTimestamp2CustomType(  item.getRelease_time(),"yyyy/MM/dd"));
        helper.setText(R.id.tv_end_time,"截止时间:"+DateUtil.getTimestamp2CustomType( item.getEnd_time(),"yyyy/MM/dd"));
        helper.setText(R.id.tv_apply_time,"申请时间:"+DateUtil.getTimestamp2CustomType(item.getAdd_time(),"yyyy/MM/dd"));
    }
}
