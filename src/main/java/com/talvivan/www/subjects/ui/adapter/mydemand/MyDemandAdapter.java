/*
 * Binds demand orders into list rows showing a time, the order number and the description, while a
 * status code decides the status label, its background and which of the edit, delete and cancel
 * buttons appear. Taps on those buttons and on the detail button go to the single listener set
 * through setOnViewClickListener, with the item and its adapter position at the moment of the tap;
 * without a listener the taps do nothing.
 */
package com.talvivan.www.subjects.ui.adapter.mydemand;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.demand.MydemandList;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ViewTools;

/**
 * 需求订单适配器
 */
public class MyDemandAdapter extends BaseQuickAdapter<MydemandList, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public MyDemandAdapter(Context mContext) {
        super(R.layout.item_mydemand);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MydemandList item) {
        // The time comes from update_time when it is not empty, otherwise from add_time, otherwise
        // from "0", and is formatted as yyyy-MM-dd HH:mm; a row with an empty update_time
        // therefore shows its add time.
        helper.setText(R.id.mydemand_tv_time, DateUtil.getTimestamp2CustomType(TextUtils.isEmpty(item.getUpdate_time()) ? (TextUtils.isEmpty(item.getAdd_time()) ? "0" : item.getAdd_time()) : item.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.mydemand_tv_order_num, item.getHire_sn());
        helper.setText(R.id.mydemand_tv_content, item.getDesc());
        TextView mydemand_tv_state = helper.getView(R.id.mydemand_tv_state);
        String str = item.getStatus();

        // statues stays empty and all three button flags stay false unless a branch below matches;
        // a true flag means the button is shown.
        String statues = "";
        boolean isBtnEdit = false;
        boolean isBtnDelet = false;
        boolean isBtnCancel = false;
        // Status codes map as: "0" pending review with cancel only; "1" in progress with no
        // buttons; "2" cancelled with edit and delete; "3" rejected with edit and cancel; "4"
        // completed with delete only.
        if (str.equals("0")) {
            mydemand_tv_state.setBackgroundResource(R.drawable.card_ffbe6c_2dp);
            statues = "待审核";
            isBtnCancel = true;
        } else if (str.equals("1")) {
            mydemand_tv_state.setBackgroundResource(R.drawable.card_00c168_2dp);
            statues = "进行中";
        } else if (str.equals("2")) {
            mydemand_tv_state.setBackgroundResource(R.drawable.card_959595_2dp);
            statues = "已取消";
            isBtnEdit = true;
            isBtnDelet = true;
        } else if (str.equals("3")) {
            mydemand_tv_state.setBackgroundResource(R.drawable.card_ff4040_2dp);
            statues = "已驳回";
            isBtnEdit = true;
            isBtnCancel = true;
        } else if (str.equals("4")) {
            mydemand_tv_state.setBackgroundResource(R.drawable.card_ff9712_2dp);
            statues = "已完成";
            isBtnDelet = true;
        }
        // Any status other than "0" to "4" leaves the label text empty and passes true to
        // ViewTools.setGone; a known status passes false and sets the label text.
        if (TextUtils.isEmpty(statues)) {
            ViewTools.setGone(mydemand_tv_state, true);
        } else {
            ViewTools.setGone(mydemand_tv_state, false);
            ViewTools.setViewValue(mydemand_tv_state, statues);
        }

        // BaseViewHolder.setGone shows a view when its flag is true and sets it to GONE otherwise,
        // so every bind resets all three buttons and none keeps its state from a recycled row.
        helper.setGone(R.id.mydemand_btn_edit, isBtnEdit);
        helper.setGone(R.id.mydemand_btn_del, isBtnDelet);
        helper.setGone(R.id.mydemand_btn_cancel, isBtnCancel);

        helper.getView(R.id.mydemand_btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time; the item is the one from this row's
                    // latest bind.
                    listener.onEdit(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.mydemand_btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelet(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.mydemand_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.mydemand_btn_go_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoDetail(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnViewClickListener {
        void onEdit(MydemandList item, int position);

        void onDelet(MydemandList item, int position);

        void onCancel(MydemandList item, int position);

        void onGoDetail(MydemandList item, int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
