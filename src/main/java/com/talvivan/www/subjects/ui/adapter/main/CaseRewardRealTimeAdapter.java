/*
 * Shows live reward entries of type SsdsListBean as rows with an avatar, a relative time followed
 * by a fixed suffix, and the amount after a yuan sign.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CaseRewardRealTimeAdapter extends BaseQuickAdapter<GetResumeCaseInfoData.SsdsListBean, BaseViewHolder> {

    private Context mContext;

    public CaseRewardRealTimeAdapter(Context mContext) {
        super(R.layout.item_case_real_time);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetResumeCaseInfoData.SsdsListBean item) {


        RoundedImageView riv_portrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }

        // The time is turned into text only when it is non-empty and MyUtils.isNumeric accepts it;
        // otherwise tv_name is not set in this bind.
        if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The seconds are cast to long before multiplying by 1000, so the int cannot overflow,
            // and the format-and-parse round trip cuts the value to whole minutes.
            int dayTime = Integer.parseInt(item.getTime());
            String times = sdf.format(new Date((long) dayTime * 1000)); // 时间戳转换成时间
            Date date = new Date();
            try {
                // If parsing fails, date keeps the current time, so the row shows a relative time
                // of now.
                date = sdf.parse(times);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_name, DateUtil.getStandardDate(date.getTime()) + "打赏");
        }
        helper.setText(R.id.tv_money, "¥ " + item.getPrice());
    }
}
