/*
 * Lists traffic resource orders in item_traffic_resource_order rows on top of
 * EndableBaseQuickAdapter. convert fills in the order number, title, price and image. It then maps
 * the status code to a label, a badge background and which action buttons appear. Only the cancel
 * button gets a click handler here, which forwards the order to OnViewClickListener.
 * removeItemByPno lets callers drop one order by its pno.
 */
package com.talvivan.www.subjects.ui.adapter.traffic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.traffic.TrafficOrder;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.List;

public class TrafficResourceOrderAdapter extends EndableBaseQuickAdapter<TrafficOrder, BaseViewHolder> {

    OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    /**
     * 根据订单 pno 删除一个元素
     */
    public void removeItemByPno(String pno) {

        // A null data list means nothing is done. Otherwise only the first order whose pno equals
        // the argument is removed, and a pno with no match changes nothing.
        List<TrafficOrder> items = getData();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getPno(), pno)) {
                remove(i);
                return;
            }
        }
    }

    public TrafficResourceOrderAdapter() {
        super(R.layout.item_traffic_resource_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrafficOrder item) {

        helper.setText(R.id.tv_no, "订单详情：" + item.getPno());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        GlideUtil.loadImage(item.getImage_url(), R.color.color_f8f8, (ImageView) helper.getView(R.id.image));
        // Both buttons start hidden and each status case may turn one on. Any status outside "0"
        // to "4" sets no label or badge in this bind and shows neither button.
        boolean cancel = false;
        boolean pay = false;
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.tv_status, "沟通中");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.card_619bf3_4dp);
                cancel = true;
                break;
            case "1":
                helper.setText(R.id.tv_status, "待支付");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.card_f93737_4dp);
                // Status "1" shows the pay button only when the order type equals live; other
                // types keep it hidden.
                pay = TextUtils.equals("live", item.getType());
                break;
            case "2":
                helper.setText(R.id.tv_status, "合作中");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.card_67c772_4dp);
                break;
            case "3":
                helper.setText(R.id.tv_status, "已完成");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.card_aaaaaa_4dp);
                break;
            case "4":
                helper.setText(R.id.tv_status, "已取消");
                helper.setBackgroundRes(R.id.tv_status, R.drawable.card_aaaaaa_4dp);
                break;
        }
        helper.getView(R.id.btn_cancel).setVisibility(cancel ? View.VISIBLE : View.GONE);
        helper.getView(R.id.btn_pay).setVisibility(pay ? View.VISIBLE : View.GONE);
        // The handler is rebound on every bind, even when the cancel button is hidden, so it
        // refers to the item of this bind.
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onCancel(item);
                }
            }
        });
    }


    public interface OnViewClickListener {
        void onCancel(TrafficOrder trafficOrder);
    }
}
