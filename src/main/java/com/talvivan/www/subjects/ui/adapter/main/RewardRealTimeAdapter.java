/*
 * Binds real-time reward entries to the same item_reward_list_entry layout used by
 * RewardListAdapter. Rows are numbered from 1 and show an avatar, a name and a ¥ price. Avatar
 * taps are forwarded with the row position to an optional listener set through
 * setOnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCaseRewardInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

/**
 * 案例 打赏 列表
 */
public class RewardRealTimeAdapter extends BaseQuickAdapter<GetCaseRewardInfoData.SsdsListBean, BaseViewHolder> {

    private Context mContext;
    private RewardRealTimeAdapter.OnViewClickListener listener;

    public RewardRealTimeAdapter(Context mContext) {
        super(R.layout.item_reward_list_entry);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetCaseRewardInfoData.SsdsListBean item) {
        // The displayed rank is adapter position plus 1, so the first row reads 1, unlike the
        // offset of 4 in RewardListAdapter.
        helper.setText(R.id.tv_num, ""+(helper.getPosition()+1));
        RoundedImageView rivPortrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // This uses the same 120 by 120 resize query as RewardListAdapter, with the default
            // head image as placeholder.
            GlideUtil.loadImage(item.getHead_pic()+"?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, rivPortrait);
        }
        // An empty prefix shows the anonymous label 匿名, so the name view is never left blank.
        if (TextUtils.isEmpty(item.getPrefixes())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getPrefixes());
        }
        helper.setText(R.id.tv_money, "¥"+item.getPrice());

        // The listener field is read at tap time, so a listener set after the rows were bound
        // still receives taps. The position passed is the holder's layout position at that moment.
        rivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollow(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnViewClickListener(RewardRealTimeAdapter.OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onFollow(int position);
    }
}
