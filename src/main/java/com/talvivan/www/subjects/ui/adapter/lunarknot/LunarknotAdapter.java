/*
 * Binds each LunarknotList entry to a list_lunarknot_item row showing name, mobile number, an
 * avatar and an action button whose colour and label depend on getIs_add. Tapping the button
 * forwards the row's layout position and the entry's user id to the listener given to
 * setOnViewClickListener. With no listener set, taps do nothing.
 */
package com.talvivan.www.subjects.ui.adapter.lunarknot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.Lunar_knot.LunarknotList;
import com.talvivan.www.subjects.utils.GlideUtil;

public class LunarknotAdapter extends BaseQuickAdapter<LunarknotList, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;


    public LunarknotAdapter(Context mContext) {
        super(R.layout.list_lunarknot_item);
        this.mContext = mContext;
    }


    /**
     * convert runs on every bind, including rebinds of recycled rows, so both branches below set
     * the background and the text; without that a row could keep the state of a previous item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final LunarknotList item) {

        RoundedImageView riv_portrait =  helper.getView(R.id.riv_portrait);//头像
        TextView tv_btn =  helper.getView(R.id.lunarknot_item_btn);

        helper.setText(R.id.lunarknot_item_tv_name, item.getName());//姓名
        helper.setText(R.id.lunarknot_item_tv_phone, item.getMobile());//电话

        // Only 0 counts as not yet added; any other value, such as 1, gets the grey background and
        // the other label.
        if (item.getIs_add() == 0) {
            tv_btn.setBackgroundResource(R.drawable.card_ff9712_12dp);
            tv_btn.setText("添加");
        } else {
            tv_btn.setBackgroundResource(R.drawable.card_bbbbbb_12dp);
            tv_btn.setText("已添加");
        }


        // A non-empty head_pic gets a suffix asking for a 120 by 120 resize; the default head
        // image is the placeholder and is also shown when the URL is null or empty.
        if (!TextUtils.isEmpty(item.getHead_pic())) {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        } else {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        }


        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time through getLayoutPosition, not captured at
                // bind, so it matches the row's current place after inserts or removals.
                if (listener != null) {
                    listener.openLunarknot(helper.getLayoutPosition(), item.getUser_id());
                }
            }
        });

    }

    public interface OnViewClickListener {
        void openLunarknot(int position, String user_id);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

}
