/*
 * Binds exchange-list entries into item_silver_exchange, which holds two alternative cards. A
 * status of "1" shows the usable card with a price and a use button. Any other status shows the
 * used card with a view button. Within each card the type string picks the icon, and in the usable
 * card it also picks the background drawables. Button taps go to an optional OnViewClickListener
 * set through setOnViewClickListener, which gets the row's layout position so the host can look
 * the item up in its own data.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetExchangeListInfoData;

public class SilverExchangeAdapter extends BaseQuickAdapter<GetExchangeListInfoData.ListBean, BaseViewHolder> {
    /**
     * Read when a tap happens, not when the row is bound, so a listener set after the list is
     * shown still gets taps; while it is null, taps do nothing.
     */
    private OnViewClickListener listener;
    private Context mContext;

    public SilverExchangeAdapter(Context mContext) {
        super(R.layout.item_silver_exchange);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetExchangeListInfoData.ListBean item) {
        LinearLayout type1Use0 = helper.getView(R.id.ll_type1_use0);
        LinearLayout type1Use1 = helper.getView(R.id.ll_type1_use1);
        // Only the exact string "1" counts; null, "0" or any other value selects the used card.
        if (TextUtils.equals("1", item.getStatus())) {
            // Both containers are toggled in each branch because a recycled row may arrive with
            // the other card visible.
            type1Use0.setVisibility(View.VISIBLE);
            type1Use1.setVisibility(View.GONE);
            LinearLayout ll_bg_main_type1 = helper.getView(R.id.ll_bg_main_type1);
            LinearLayout ll_bg_info_type1 = helper.getView(R.id.ll_bg_info_bg_type1);
            ImageView iv_type1 = helper.getView(R.id.iv_type1);
            TextView tv_replacement_use = helper.getView(R.id.tv_replacement_use);

            helper.setText(R.id.tv_replacement_num, item.getTitle());
            helper.setText(R.id.tv_replacement_time, item.getTime_interval());
            helper.setText(R.id.tv_replacement_tips, item.getDesc());
            helper.setText(R.id.tv_replacement_price, item.getMoney());

            // A new click listener replaces the old one on every bind, so a recycled button
            // reports the item it now shows.
            tv_replacement_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition is read at tap time, so the index matches the row's
                        // current place even if items moved after binding.
                        listener.onsubmit(helper.getLayoutPosition());
                    }
                }
            });

            // Types "1", "2" and "3" each set matching main, info and button backgrounds plus the
            // icon; any other type sets none of them.
            if (TextUtils.equals("1", item.getType())) {
                ll_bg_main_type1.setBackgroundResource(R.drawable.card_ff4040_left_3dp);
                ll_bg_info_type1.setBackgroundResource(R.drawable.card_ffcece_right_3dp);
                tv_replacement_use.setBackgroundResource(R.drawable.card_ff4040_2mm);
                iv_type1.setImageResource(R.mipmap.icon_silver_replacement);

            } else if (TextUtils.equals("2", item.getType())) {
                ll_bg_main_type1.setBackgroundResource(R.drawable.card_fb7e0a_left_3mm);
                ll_bg_info_type1.setBackgroundResource(R.drawable.card_fff9f3_right_3dp);
                tv_replacement_use.setBackgroundResource(R.drawable.card_fb7e0a_2mm);
                iv_type1.setImageResource(R.mipmap.icon_silver_late);
            } else if (TextUtils.equals("3", item.getType())) {
                ll_bg_main_type1.setBackgroundResource(R.drawable.card_2b89f8_left_3mm);
                ll_bg_info_type1.setBackgroundResource(R.drawable.card_e9f3fe_right_3dp);
                tv_replacement_use.setBackgroundResource(R.drawable.card_2b89f8_2mm);
                iv_type1.setImageResource(R.mipmap.icon_purse);
            }

        } else {
            type1Use0.setVisibility(View.GONE);
            type1Use1.setVisibility(View.VISIBLE);
            ImageView iv_type2 = helper.getView(R.id.iv_type2);
            TextView tv_replacemented_use = helper.getView(R.id.tv_replacemented_use);//查看
            // Same pattern as the use button: rebound on every bind, and the position is taken at
            // tap time.
            tv_replacemented_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onsee(helper.getLayoutPosition());
                    }
                }
            });
            helper.setText(R.id.tv_replacemented_num, item.getTitle());
            helper.setText(R.id.tv_replacemented_time, item.getTime_interval());
            helper.setText(R.id.tv_replacemented_tips, item.getDesc());
            // Here any type other than "1" or "2", including null, falls through to the purse
            // icon.
            if (TextUtils.equals("1", item.getType())) {
                iv_type2.setImageResource(R.mipmap.icon_silver_replacement);

            } else if (TextUtils.equals("2", item.getType())) {
                iv_type2.setImageResource(R.mipmap.icon_silver_late);
            } else {
                iv_type2.setImageResource(R.mipmap.icon_purse);
            }
        }

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two card buttons: onsubmit comes from the usable card's button, onsee from
     * the used card's button, each with the tapped row's position.
     */
    public interface OnViewClickListener {
        void onsee(int pos);

        void onsubmit(int pos);
    }


}
