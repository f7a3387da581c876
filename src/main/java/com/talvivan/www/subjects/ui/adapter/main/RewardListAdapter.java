/*
 * Binds case-reward entries to rows from item_reward_list_entry, each showing a rank number, an
 * avatar, the prefix text and a ¥ price. A tap on the avatar is forwarded with the row's position
 * to the listener registered through setOnViewClickListener. If no listener is set, the tap does
 * nothing.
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
public class RewardListAdapter extends BaseQuickAdapter<GetCaseRewardInfoData.DsListBean, BaseViewHolder> {

    private Context mContext;
    private RewardListAdapter.OnViewClickListener listener;

    public RewardListAdapter(Context mContext) {
        super(R.layout.item_reward_list_entry);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetCaseRewardInfoData.DsListBean item) {
        // The list follows the podium's three, and the position counts from 0: the displayed rank
        // is adapter position plus 4, so the first row reads 4.
        helper.setText(R.id.tv_num, ""+(helper.getPosition()+4));
        RoundedImageView rivPortrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic()+"?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, rivPortrait);
        }
        helper.setText(R.id.tv_name, item.getPrefixes());
        helper.setText(R.id.tv_money, "¥"+item.getPrice());

        // Each bind attaches a new click listener in place of the old one. The position comes from
        // getLayoutPosition at tap time, so it reflects where the row sits when tapped, not when
        // it was bound. The holder is declared final so the anonymous class can capture it.
        rivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollow(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnViewClickListener(RewardListAdapter.OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onFollow(int position);
    }
}
