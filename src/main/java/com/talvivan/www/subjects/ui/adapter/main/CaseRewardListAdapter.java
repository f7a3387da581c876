/*
 * Lists reward entries of type DsListBean as ranked rows: a rank badge chosen from the adapter
 * position, an avatar, a display name and the amount after a yuan sign.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class CaseRewardListAdapter extends BaseQuickAdapter<GetResumeCaseInfoData.DsListBean, BaseViewHolder> {

    private Context mContext;

    public CaseRewardListAdapter(Context mContext) {
        super(R.layout.item_case_list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetResumeCaseInfoData.DsListBean item) {

        ImageView iv_num = (ImageView) helper.getView(R.id.iv_num);

        // Badges exist for positions 0 to 9 only. Rows from 10 on show no badge.
        switch (helper.getPosition()) {
            // The badge number is position plus one: row 0 shows reward_1 and row 9 shows
            // reward_10.
            case 0:
                iv_num.setImageResource(R.mipmap.reward_1);
                break;
            case 1:
                iv_num.setImageResource(R.mipmap.reward_2);
                break;
            case 2:
                iv_num.setImageResource(R.mipmap.reward_3);
                break;
            case 3:
                iv_num.setImageResource(R.mipmap.reward_4);
                break;
            case 4:
                iv_num.setImageResource(R.mipmap.reward_5);
                break;
            case 5:
                iv_num.setImageResource(R.mipmap.reward_6);
                break;
            case 6:
                iv_num.setImageResource(R.mipmap.reward_7);
                break;
            case 7:
                iv_num.setImageResource(R.mipmap.reward_8);
                break;
            case 8:
                iv_num.setImageResource(R.mipmap.reward_9);
                break;
            case 9:
                iv_num.setImageResource(R.mipmap.reward_10);
                break;
            default:
                // Clearing the drawable matters because rows are recycled; without it a row past
                // the tenth could keep a badge from an earlier bind.
                iv_num.setImageDrawable(null);
                break;
        }

        RoundedImageView riv_portrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // A non-empty head_pic gets a 120 by 120 resize suffix; the default head image is the
            // placeholder and the fallback for an empty URL.
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }

        // A null or empty prefixes value shows a fixed anonymous label rather than blank text.
        if (TextUtils.isEmpty(item.getPrefixes())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getPrefixes());
        }


        // The price is concatenated as it is, so 12.5 shows as "¥ 12.5" with no rounding or
        // padding.
        helper.setText(R.id.tv_money, "¥ " + item.getPrice());

    }
}
