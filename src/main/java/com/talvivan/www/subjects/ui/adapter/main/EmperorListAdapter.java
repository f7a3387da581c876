/*
 * Binds hire-list records to rows of the item_emperor_list layout in a BaseQuickAdapter list and
 * lets the host react to taps on a row's name. convert writes a record-count line, the name, two
 * text fields with a fallback, the portrait, and a status badge chosen from is_expired,
 * hire_status and paixu. The host registers an OnViewClickListener through setOnViewClickListener,
 * and each bound row's name view passes taps to it with that row's position.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.manage.GetHireListInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class EmperorListAdapter extends BaseQuickAdapter<GetHireListInfoData, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public EmperorListAdapter(Context context) {
        super(R.layout.item_emperor_list);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetHireListInfoData item) {
        // Nickname and resume_count are joined into one sentence, so nickname A with a count of 3
        // reads 与A有3份雇佣记录.
        helper.setText(R.id.tv_record, "与" + item.getNickname() + "有" + item.getResume_count() + "份雇佣记录");
        helper.setText(R.id.tv_name, item.getNickname());
        TextView tv_name = helper.getView(R.id.tv_name);
        // A fresh click listener replaces the previous item's listener on every bind. The position
        // is read when the tap happens, so it matches the row's current place, and with no
        // listener registered the tap does nothing.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onedit(helper.getLayoutPosition());
                }
            }
        });
        if (TextUtils.isEmpty(item.getTow_name())) {
            helper.setText(R.id.tv_experience, "未填写");
        } else {
            helper.setText(R.id.tv_experience, item.getTow_name());
        }
        if (TextUtils.isEmpty(item.getBgat_name())) {
            helper.setText(R.id.tv_category, "未填写");
        } else {
            helper.setText(R.id.tv_category, item.getBgat_name());
        }
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_expire = helper.getView(R.id.iv_expire);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        if (!TextUtils.isEmpty(item.getHead_pic())) {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_load_error, riv_portrait);
        } else {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        }
        // A non-zero is_expired shows only the expiry image. Otherwise, hire_status 5 or 13 picks
        // its own in-progress image, and any other status goes on to the paixu check. Every branch
        // sets the visibility of both badges because recycled rows keep the previous item's view
        // state.
        if (item.getIs_expired() == 0) {//未过期进来的状态选择
            iv_expire.setVisibility(View.GONE);
            if (item.getHire_status() == 5) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_hirerecord_state5ing);
            } else if (item.getHire_status() == 13) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_hirerecord_state13ing);
            } else {
                // Paixu above 0 shows the state1 badge; 0 or a negative value hides it.
                if (Integer.valueOf(item.getPaixu()).intValue() > 0) {
                    iv_status.setVisibility(View.VISIBLE);
                    iv_status.setImageResource(R.mipmap.ic_hirerecord_state1);
                } else {
                    iv_status.setVisibility(View.GONE);
                }
            }
        } else {
            iv_expire.setVisibility(View.VISIBLE);
            iv_status.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a single listener: a later call replaces it, and passing null turns off name taps.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onedit(int position);
    }
}
