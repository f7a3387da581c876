/*
 * Lists payment methods as rows with an icon, a name and a selection mark, keeping one selected
 * index that selectPay changes. The first row carries the recommend label, and index 0 starts
 * selected. Icons come from an exact match on the method name. The balance method also shows its
 * amount and hides the view with id view.
 */
package com.talvivan.www.subjects.ui.adapter.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.PaylistBean;

public class PayAdapter extends BaseQuickAdapter<PaylistBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public PayAdapter(Context context) {
        super(R.layout.item_pay);
        // mContext is the field inherited from BaseQuickAdapter; this class declares none of its
        // own.
        mContext = context;

    }

    /**
     * Stores the index and rebinds every row through notifyDataSetChanged, so the old mark clears
     * and the new one shows. The index is not range-checked, so a value outside the list leaves no
     * row marked.
     */
    public void selectPay(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PaylistBean item) {
        TextView tv_recommend = helper.getView(R.id.tv_recommend);
        TextView tv_account_balance = helper.getView(R.id.tv_account_balance);
        ImageView cb_pay = helper.getView(R.id.cb_pay);
        View view = helper.getView(R.id.view);
        // Both views are reset first because only the balance branch below changes them, and
        // recycled rows would otherwise keep its settings.
        view.setVisibility(View.VISIBLE);
        tv_account_balance.setVisibility(View.GONE);
        ImageView iv_image = helper.getView(R.id.iv_image);
        if (helper.getPosition() == 0) {
            tv_recommend.setVisibility(View.VISIBLE);
        } else {
            tv_recommend.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getPay_name());
        if (TextUtils.equals(item.getPay_name(), "支付宝")) {
            iv_image.setImageResource(R.mipmap.icon_alipay);
        } else if (TextUtils.equals(item.getPay_name(), "微信")) {
            iv_image.setImageResource(R.mipmap.icon_wechatpay);
        } else if (TextUtils.equals(item.getPay_name(), "微信电商收付通支付")) {
            iv_image.setImageResource(R.mipmap.icon_wechatpay);
        } else if (TextUtils.equals(item.getPay_name(), "账户余额")) {
            iv_image.setImageResource(R.mipmap.icon_account_balance);
            tv_account_balance.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getMoney())) {
                tv_account_balance.setText("¥ " + item.getMoney());
            }
            view.setVisibility(View.GONE);
        } else {
            // Unknown names clear the icon by setting resource 0.
            iv_image.setImageResource(0);
        }
        if (helper.getAdapterPosition() == selectedPosition) {
            cb_pay.setImageResource(R.mipmap.icon_recharge_mode);
        } else {
            cb_pay.setImageResource(R.mipmap.icon_unrecharge_mode);
        }
    }
}
