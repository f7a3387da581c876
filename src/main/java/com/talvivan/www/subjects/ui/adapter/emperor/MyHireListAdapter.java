/*
 * Binds each hire record to one row of the item_my_hire layout by filling its text fields and
 * choosing a status badge. The badge and the two action views tv_hire and tv_info follow a
 * precedence chain: a dismissal id other than "0" comes first, then a resign id other than "0",
 * then a pending sw id/status pair, and only then the plain status code. Only status "10" shows
 * the two action views. In that case it wires them to the listener given through
 * setOnViewClickListener and reports the row's layout position at click time.
 */
package com.talvivan.www.subjects.ui.adapter.emperor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

public class MyHireListAdapter extends BaseQuickAdapter<GetHireRecordInfoData, BaseViewHolder> {

    /**
     * The private mContext field declared below hides the inherited field of the same name, so
     * this assignment sets only this class's copy.
     */
    public MyHireListAdapter(Context context) {
        super(R.layout.item_my_hire);
        this.mContext = context;
    }

    private Context mContext;
    public HomeCaseAdapter Allusionadapter;

    @Override
    protected void convert(final BaseViewHolder helper, GetHireRecordInfoData item) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the fixed
        // placeholder text instead of a blank shop name.
        if (TextUtils.isEmpty(item.getShop_name())) {
            helper.setText(R.id.tv_shop_name, "暂未设置店铺");
        } else {
            helper.setText(R.id.tv_shop_name, item.getShop_name());
        }

        helper.setText(R.id.tv_odd_num, item.getHire_sn());
        helper.setText(R.id.tv_type, item.getTow());
        helper.setText(R.id.tv_platform, item.getBgap_name());
        // The price string is shown exactly as received, with only the currency sign prepended;
        // for example "3000" becomes "¥3000".
        helper.setText(R.id.tv_money, "¥" + item.getHire_price());
        helper.setText(R.id.tv_trust_money, item.getTrusteeship_wages());
        // Only "1" and "2" are mapped to a mode label. Any other value sets nothing, so the view
        // keeps whatever text it last held.
        if (TextUtils.equals("1", item.getHire_type())) {
            helper.setText(R.id.tv_employmentmode, "包月");
        } else if (TextUtils.equals("2", item.getHire_type())) {
            helper.setText(R.id.tv_employmentmode, "定制");
        }
        helper.setText(R.id.tv_employmentcycle, DateUtil.getTimestamp2CustomType(item.getProject_start_time(), "yyyy-MM-dd-" + DateUtil.getTimestamp2CustomType(item.getProject_end_time(), "yyyy-MM-dd(" + DateUtil.getDiffDaysDatetime(item.getProject_end_time(), item.getProject_start_time()) + "天)")));
        // An empty or null demand shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(item.getDemand())) {
            helper.setText(R.id.tv_demand, "未填写雇佣需求");
        } else {
            helper.setText(R.id.tv_demand, item.getDemand());
        }

        String dismissal_id = item.getDismissal_id();//是否解雇中
        final TextView tvHire = helper.getView(R.id.tv_hire);
        final TextView tvInfo = helper.getView(R.id.tv_info);
        // Dismissal is checked first and overrides every later branch. equals is called on the
        // dismissal id here, so it must be non-null.
        if (!dismissal_id.equals("0")) {
            tvHire.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            // Status "5" selects the state5 badge; every other status during dismissal selects the
            // state5ing badge.
            if (item.getStatus().equals("5")) {
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state5);
            } else {
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state5ing);
            }
        } else if (!item.getResign_id().equals("0")) {//是否辞职中
            tvHire.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            if (item.getStatus().equals("13")) {
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state13);
            } else {
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state13ing);
            }
        } else if (!TextUtils.equals(item.getSw_id(), "0") && TextUtils.equals("0", item.getSw_status())) {
            helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state3ing);
            tvHire.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        } else {
            // Switching on a String calls hashCode on it, so the status must be non-null. A status
            // not listed here, such as "11", sets no badge and leaves the action views as they
            // were.
            switch (item.getStatus()) {
                case "0":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state0);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "1":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state1);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "2":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state2);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "3":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state3);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "4":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state4);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "5":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state5);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "6":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state6);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "7":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state7);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "9":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state9);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "8":
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    // The sub-status is matched on exact description text: both cancellation texts
                    // share the 8_2 badge, the payment-timeout text uses 8_1, and the
                    // refused-invitation text uses 8_3. Any other description sets no badge.
                    switch (item.getStatus_desc()) {
                        case "后台同意取消":
                        case "手动取消订单":
                            helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state8_2);
                            break;
                        case "订单超时未支付已自动取消":
                            helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state8_1);
                            break;
                        case "臣民拒绝邀请":
                            helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state8_3);
                            break;
                    }
                    break;
                // This is the only branch that makes the action views visible. Their listeners are
                // reassigned on every bind, and they read getLayoutPosition only when clicked, so
                // the position reported is the row's current one.
                case "10":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state10);
                    tvHire.setVisibility(View.VISIBLE);
                    tvInfo.setVisibility(View.VISIBLE);
                    tvHire.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While no listener is set, clicks on tv_hire are ignored.
                            if (listener != null) {
                                listener.onReceive(helper.getLayoutPosition());
                            }
                        }
                    });
                    tvInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRefuse(helper.getLayoutPosition());
                            }
                        }
                    });

                    break;
                case "12":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state12);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
                case "13":
                    helper.setImageResource(R.id.iv_status, R.mipmap.ic_hirerecord_state13);
                    tvHire.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.GONE);
                    break;
            }
        }


    }

    /**
     * Each click handler reads this field when the click happens, so replacing it also affects
     * rows that were bound earlier.
     */
    private OnViewClickListener listener;

    /**
     * Both callbacks receive the row's layout position, not the record itself; tv_hire calls
     * onReceive and tv_info calls onRefuse.
     */
    public interface OnViewClickListener {
        void onReceive(int position);

        void onRefuse(int position);
    }

    /**
     * Passing null turns both action clicks into no-ops without rebinding any rows.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
