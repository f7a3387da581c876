/*
 * Renders a user's store registration orders as rows with the order number, platform, amount, icon
 * and a status badge, and reports taps on a row's delete button to a listener. On each bind the
 * status code picks the label text, the time caption, the badge background and whether delete is
 * shown. The formatted update time is shared by every caption. The host registers an
 * OnViewClickListener to act on deletes; until then taps are ignored.
 */
package com.talvivan.www.subjects.ui.adapter.daizhuce;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.daizhuce.StoreRegisterListBean;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

import org.base.app.utils.GlideImageLoadUtils;

/**
 * 企业--我的注册列表
 */
public class MyStoreRegisterListAdapter extends EndableBaseQuickAdapter<StoreRegisterListBean, BaseViewHolder> {
    private Context mContext;

    public MyStoreRegisterListAdapter(Context context) {
        super(R.layout.item_my_store_register_list);
        this.mContext = context;
    }

    /**
     * Formats the update time once as yyyy-MM-dd HH:mm:ss; only the caption prefix in front of it
     * changes with the status.
     */
    @Override
    protected void convert(BaseViewHolder helper, final StoreRegisterListBean item) {
        // The position is captured when the row is bound and handed to the delete callback
        // together with the item.
        final int position = helper.getLayoutPosition();
        String timestamp2CustomType = DateUtil.getTimestamp2CustomType(item.getUpdate_time(), "yyyy-MM-dd HH:mm:ss");

        helper.setText(R.id.item_my_store_register_list_sn, "订单号：" + item.getHire_sn());
        helper.setText(R.id.item_my_store_register_list_platform_name, "申请平台：" + item.getPlatform_name());
        helper.setText(R.id.item_my_store_register_list_price, "￥" + item.getMoney());

        // 图标
        ImageView loadImage = helper.getView(R.id.item_my_store_register_list_icon);
        GlideImageLoadUtils.displayImage(mContext, item.getIcon_url(), loadImage, GlideImageLoadUtils.getLoadingOptions());

        // status 0待审核 1进行中 2已驳回 3已完结
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.item_my_store_register_list_status, "审核中");
                helper.setText(R.id.item_my_store_register_list_time, "申请时间：" + timestamp2CustomType);
                helper.setBackgroundRes(R.id.item_my_store_register_list_status, R.drawable.card_ffbe6c_2dp);
                helper.setGone(R.id.item_my_store_register_list_del, false);
                break;
            case 1:
                helper.setText(R.id.item_my_store_register_list_status, "进行中");
                helper.setText(R.id.item_my_store_register_list_time, "进行时间：" + timestamp2CustomType);
                helper.setBackgroundRes(R.id.item_my_store_register_list_status, R.drawable.card_00c168_2dp);
                helper.setGone(R.id.item_my_store_register_list_del, true);
                break;
            case 2:
                helper.setText(R.id.item_my_store_register_list_status, "已驳回");
                helper.setText(R.id.item_my_store_register_list_time, "驳回时间：" + timestamp2CustomType);
                helper.setBackgroundRes(R.id.item_my_store_register_list_status, R.drawable.card_ff4040_2dp);
                helper.setGone(R.id.item_my_store_register_list_del, true);
                break;
            case 3:
                helper.setText(R.id.item_my_store_register_list_status, "已完结");
                helper.setText(R.id.item_my_store_register_list_time, "完结时间：" + timestamp2CustomType);
                helper.setBackgroundRes(R.id.item_my_store_register_list_status, R.drawable.card_ff9712_2dp);
                helper.setGone(R.id.item_my_store_register_list_del, false);
                break;
        }

        // A new click listener replaces the previous one on each bind.
        helper.setOnClickListener(R.id.item_my_store_register_list_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.delete(position, item);
            }
        });
    }

    /**
     * Stays null until setOnViewClickListener is called.
     */
    private OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

    /**
     * The callback receives both the bound position and the bean, so the host can remove the right
     * order.
     */
    public interface OnViewClickListener {
        // 删除
        void delete(int position, StoreRegisterListBean item);
    }
}
