/*
 * Lists payment methods as single-choice rows, drawing an icon by method name and marking the
 * selected row. The balance row also shows the available money, plus an insufficient-funds hint
 * when that money is below the total set with setTotalPrice. selectPay moves the mark and
 * refreshes all rows. setTotalPrice only changes what later binds show.
 */
package com.talvivan.www.subjects.ui.adapter.daizhuce;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.PaylistBean;

import java.math.BigDecimal;

public class StorePayAdapter extends BaseQuickAdapter<PaylistBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before any selection is made.
     */
    private int selectedPosition = 0;
    private String mTotalPrice;

    public StorePayAdapter(Context context) {
        super(R.layout.item_store_pay);
        // Assigns the context field inherited from BaseQuickAdapter; no field of that name is
        // declared in this class.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaylistBean item) {
        ImageView image = helper.getView(R.id.item_store_pay_iv_image);
        TextView recommend = helper.getView(R.id.item_store_pay_tv_recommend);
        TextView accountBalance = helper.getView(R.id.item_store_pay_tv_account_balance);
        ImageView cb = helper.getView(R.id.item_store_pay_cb_pay);
        View view = helper.getView(R.id.item_store_pay_line);

        helper.setText(R.id.item_store_pay_tv_name, item.getPay_name());
        // The balance text, the hint and the divider are reset first because a recycled row may
        // have been the balance row.
        accountBalance.setText("");
        accountBalance.setVisibility(View.GONE);
        helper.setGone(R.id.item_store_pay_tv_price_not, false);
        view.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.getPay_name(), "支付宝")) {
            image.setImageResource(R.mipmap.icon_alipay);
        } else if (TextUtils.equals(item.getPay_name(), "微信")) {
            image.setImageResource(R.mipmap.icon_wechatpay);
        } else if (TextUtils.equals(item.getPay_name(), "微信电商收付通支付")) {
            image.setImageResource(R.mipmap.icon_wechatpay);
        } else if (TextUtils.equals(item.getPay_name(), "账户余额")) {
            image.setImageResource(R.mipmap.icon_account_balance);
            accountBalance.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getMoney())) {
                accountBalance.setText("¥ " + item.getMoney());
                // Example: a balance of "50.00" against a total of "88.00" gives 50.0 < 88.0, so
                // the hint is shown. An empty balance or an empty total leaves the hint hidden.
                if (!TextUtils.isEmpty(mTotalPrice)) {
                    BigDecimal bigDecimal = new BigDecimal(mTotalPrice);
                    if (Double.parseDouble(item.getMoney().trim()) < bigDecimal.doubleValue()) {
                        helper.setGone(R.id.item_store_pay_tv_price_not, true);
                    }
                }
            }
            view.setVisibility(View.GONE);
        } else {
            // Unknown method names get resource 0, which clears any icon left from a recycled row.
            image.setImageResource(0);
        }

        if (helper.getAdapterPosition() == selectedPosition)
            cb.setImageResource(R.mipmap.icon_recharge_mode);
        else
            cb.setImageResource(R.mipmap.icon_unrecharge_mode);
    }

    public void setTotalPrice(String totalPrice) {
        this.mTotalPrice = totalPrice;
    }

    public void selectPay(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}
