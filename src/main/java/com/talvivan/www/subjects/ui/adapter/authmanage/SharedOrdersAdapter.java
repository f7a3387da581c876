/*
 * Renders hire orders shared with the current user. Each row shows the shop, the price and
 * trusteeship amount, the platform, the billing kind, the order number, the demand, the project
 * date range with a highlighted day count, and a status badge. The user's name and avatar come
 * from two fields set through setUserName and setHeadPic, not from the order, so they are the same
 * on every row. The badge is picked in convert by a fixed order of checks that ends with the
 * expiry flag.
 */
package com.talvivan.www.subjects.ui.adapter.authmanage;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

import org.base.app.utils.GlideImageLoadUtils;

public class SharedOrdersAdapter extends EndableBaseQuickAdapter<GetHireRecordInfoData, BaseViewHolder> {

    /**
     * Shared by every row and read on each bind, so a new value appears only on rows bound after
     * it is set.
     */
    private String mUserName;
    private String mHeadPic;

    public SharedOrdersAdapter() {
        super(R.layout.item_shared_order_with_me);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetHireRecordInfoData item) {
        // An empty or null shop name shows the placeholder text meaning not set.
        holder.setText(R.id.item_shared_order_with_me_tv_shop_name, TextUtils.isEmpty(item.getShop_name()) ? "未设置" : item.getShop_name());
        holder.setText(R.id.item_shared_order_with_me_tv_name, mUserName);
        holder.setText(R.id.item_shared_order_with_me_tv_money, item.getHire_price() + "元，共托管" + item.getTrusteeship_wages() + "元");
        holder.setText(R.id.item_shared_order_with_me_tv_platform, item.getBgap_name());
        // Hire type 1 reads as monthly and any other number as custom; a non-numeric value makes
        // Integer.valueOf throw.
        holder.setText(R.id.item_shared_order_with_me_tv_work_circle, Integer.valueOf(item.getHire_type()) == 1 ? "包月" : "定制");
        holder.setText(R.id.item_shared_order_with_me_tv_hire_sn, item.getHire_sn());
        holder.setText(R.id.item_shared_order_with_me_tv_demand, TextUtils.isEmpty(item.getDemand()) ? "" : item.getDemand());
        TextView timeTv = holder.getView(R.id.item_shared_order_with_me_tv_time_range);
        // The text is built in pieces: the formatted start and end dates, then the day count in
        // parentheses. Only the count and its day suffix get the color_ff9712 span, because the
        // span covers exactly that string.
        timeTv.setText(
                DateUtil.getTimestamp2CustomType(item.getProject_start_time(), "yyyy.MM.dd") + "-" + DateUtil.getTimestamp2CustomType(item.getProject_end_time(), "yyyy.MM.dd"));
        timeTv.append("(");
        String s = DateUtil.getDiffDaysDatetime(item.getProject_end_time(), item.getProject_start_time()) + "天";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(timeTv.getContext().getResources().getColor(R.color.color_ff9712));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s);
        builder.setSpan(colorSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeTv.append(builder);
        timeTv.append(")");
        RoundedImageView imageView = holder.getView(R.id.item_shared_order_with_me_head_pic);
        GlideImageLoadUtils.displayImage(mContext, mHeadPic, imageView);

        // 0 means no badge. Checks run in priority order: a non-"0" dismissal id wins, then a
        // non-"0" resign id, then a pending switch (sw_id not "0" with sw_status "0"), then the
        // type code. Because "0".equals is used, a null dismissal id goes to the dismissal branch.
        int stateRes = 0;
        if ("0".equals(item.getDismissal_id())) {
            // Resigned: type 13 picks ic_hirerecord_state13, and every other type picks the
            // state13ing variant.
            if (!"0".equals(item.getResign_id())) {
                if (TextUtils.equals("13", item.getType())) {
                    stateRes = R.mipmap.ic_hirerecord_state13;
                } else {
                    stateRes = R.mipmap.ic_hirerecord_state13ing;
                }
            } else if (!TextUtils.equals(item.getSw_id(), "0") && TextUtils.equals("0", item.getSw_status())) {
                stateRes = R.mipmap.ic_hirerecord_state3ing;
            } else if (!TextUtils.isEmpty(item.getType())) {
                // Type codes with no case, such as 11, leave stateRes at 0 and hide the badge.
                switch (item.getType()) {
                    case "0":
                        stateRes = R.mipmap.ic_hirerecord_state0;
                        break;
                    case "1":
                        stateRes = R.mipmap.ic_hirerecord_state1;
                        break;
                    case "2":
                        stateRes = R.mipmap.ic_hirerecord_state2;
                        break;
                    case "3":
                        stateRes = R.mipmap.ic_hirerecord_state3;
                        break;
                    case "4":
                        stateRes = R.mipmap.ic_hirerecord_state4;
                        break;
                    case "5":
                        stateRes = R.mipmap.ic_hirerecord_state5;
                        break;
                    case "6":
                        stateRes = R.mipmap.ic_hirerecord_state6;
                        break;
                    case "7":
                        stateRes = R.mipmap.ic_hirerecord_state7;
                        break;
                    case "9":
                        stateRes = R.mipmap.ic_hirerecord_state9;
                        break;
                    case "10":
                        stateRes = R.mipmap.ic_hirerecord_state10;
                        break;
                    case "12":
                        stateRes = R.mipmap.ic_hirerecord_state12;
                        break;
                    case "13":
                        stateRes = R.mipmap.ic_hirerecord_state13;
                        break;
                    // Type 8 chooses among three badges by the status description text; a
                    // description that matches none leaves no badge.
                    case "8":
                        switch (item.getStatus_desc()) {
                            case "后台同意取消":
                            case "手动取消订单":
                                stateRes = R.mipmap.ic_hirerecord_state8_2;
                                break;
                            case "订单超时未支付已自动取消":
                                stateRes = R.mipmap.ic_hirerecord_state8_1;
                                break;
                            case "臣民拒绝邀请":
                                stateRes = R.mipmap.ic_hirerecord_state8_3;
                                break;
                        }
                        break;
                }
            }
        } else {
            // Dismissal branch: type 5 uses state5, and any other type uses the state5ing badge.
            if (!TextUtils.equals("5", item.getType())) {
                stateRes = R.mipmap.ic_hirerecord_state5ing;
            } else {
                stateRes = R.mipmap.ic_hirerecord_state5;
            }
        }

        // 订单过期
        if (!"0".equals(item.getIs_expired())) {
            // Any is_expired value other than "0", null included, replaces whatever badge was
            // chosen above. Example: dismissal and resign ids "0", sw_id "7" and sw_status "0"
            // would give state3ing, but is_expired "1" turns it into the expiry icon.
            stateRes = R.mipmap.icon_expire;
        }


        // setGone with false removes the status view from layout, so a row with no badge leaves no
        // space for it.
        if (stateRes == 0) {
            holder.setGone(R.id.item_shared_order_with_me_iv_status, false);
        } else {
            holder.setGone(R.id.item_shared_order_with_me_iv_status, true);
            holder.setImageResource(R.id.item_shared_order_with_me_iv_status, stateRes);
        }
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setHeadPic(String headPic) {
        mHeadPic = headPic;
    }
}
