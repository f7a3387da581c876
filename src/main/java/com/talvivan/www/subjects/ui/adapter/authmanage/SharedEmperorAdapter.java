/*
 * Binds each hire order to a row that shows two avatars with their names and contact numbers, the
 * order number and the payment time, and passes taps on the row to a listener. Both images fall
 * back to the app icon resource. The only state kept is the one optional listener.
 */
package com.talvivan.www.subjects.ui.adapter.authmanage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.HireOrderBean;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

/**
 * 权限管理——我共享的帝王列表Adapter
 */
public class SharedEmperorAdapter extends EndableBaseQuickAdapter<HireOrderBean, BaseViewHolder> {

    OnViewClickListener onViewClickListener;

    public SharedEmperorAdapter() {
        super(R.layout.item_my_shared_emperor);
    }

    @Override
    protected void convert(BaseViewHolder helper, HireOrderBean item) {
        // Captured at bind time and passed to openDetail, so it is the position the row had when
        // it was last bound.
        int position = helper.getAdapterPosition();

        GlideUtil.loadImage(item.getPicture(), R.mipmap.icon, (ImageView) helper.getView(R.id.item_my_shared_emperor_iv_avatar_1));
        GlideUtil.loadImage(item.getHead_pic(), R.mipmap.icon, (ImageView) helper.getView(R.id.item_my_shared_emperor_iv_avatar_2));
        helper.setText(R.id.item_my_shared_emperor_tv_name_1, item.getPrefixes());
        helper.setText(R.id.item_my_shared_emperor_tv_name_2, item.getNickname());
        helper.setText(R.id.item_my_shared_emperor_tv_contact_1, item.getPhone());
        helper.setText(R.id.item_my_shared_emperor_tv_contact_2, item.getMobile());
        // The order number gets a fixed label prefix. The payment timestamp is formatted as
        // year-month-day with 24-hour time.
        helper.setText(R.id.item_my_shared_emperor_tv_hire_sn, "订单编号：" + item.getHire_sn());
        helper.setText(R.id.item_my_shared_emperor_tv_time, DateUtil.getTimestamp2CustomType(item.getPay_time(), "yyyy-MM-dd HH:mm:ss"));
        helper.getView(R.id.item_my_shared_emperor_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if (onViewClickListener != null) {
                    onViewClickListener.openDetail
                            (item, position);
                }
            }
        });
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void openDetail(HireOrderBean item, int position);
    }
}
