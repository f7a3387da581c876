/*
 * Binds each RealStuffBean into a row of the user's own post list. Empty counters show 0, and the
 * status code "0" to "4" sets the badge text and background, the rejected-reason line and the
 * submit button's label. Delete, edit and submit clicks go to an optional listener with the row's
 * layout position, read when the tap happens.
 */
package com.talvivan.www.subjects.ui.adapter.realstuff;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MyUtils;

public class MyRealStuffAdapter extends BaseQuickAdapter<RealStuffBean, BaseViewHolder> {


    /**
     * Null until setOnViewClickListener is called. Each click handler reads this field when
     * tapped, so a listener set after rows are bound still gets their clicks.
     */
    private OnViewClickListener listener;

    /**
     * Each callback receives the holder's layout position read at click time, not the position the
     * row had when it was bound.
     */
    public interface OnViewClickListener {
        void onDelete(int pos);

        void onedit(int pos);

        void onsubmit(int pos);
    }

    public MyRealStuffAdapter() {
        // Every row inflates this one layout, so each id that convert looks up must exist in it.
        super(R.layout.itme_my_rinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealStuffBean item) {
        // The date is set only for a non-empty numeric addtime. Otherwise tv_time is left blank.
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getAddtime())) {
            if (MyUtils.isNumeric(item.getAddtime())) {
                helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "MM-dd"));
            }
        }
        // TextUtils.isEmpty is true for both null and "", so either shows 0. Any other string is
        // shown as it is, unparsed, so "12" stays "12".
        if (TextUtils.isEmpty(item.getCollect_num())) {
            helper.setText(R.id.tv_collect, "0");
        } else helper.setText(R.id.tv_collect, item.getCollect_num());
        if (TextUtils.isEmpty(item.getBrowse_num())) {
            helper.setText(R.id.tv_browse, "0");
        } else helper.setText(R.id.tv_browse, item.getBrowse_num());
        if (TextUtils.isEmpty(item.getComment_num())) {
            helper.setText(R.id.tv_comment, "0");
        } else helper.setText(R.id.tv_comment, item.getComment_num());
        if (TextUtils.isEmpty(item.getLike_num())) {
            helper.setText(R.id.tv_thumbs, "0");
        } else helper.setText(R.id.tv_thumbs, item.getLike_num());

        helper.setText(R.id.tv_title, item.getTitle());

        TextView status = helper.getView(R.id.tv_status);
        TextView rejectedReason = helper.getView(R.id.tv_rejected_reason);
        TextView tv_submit = helper.getView(R.id.tv_submit);
        TextView delete = helper.getView(R.id.tv_delete);
        TextView edit = helper.getView(R.id.tv_edit);
        // TextUtils.equals compares the status string with each code, so a null status matches no
        // branch. Codes 0 and 2 both show the unpublished label on the grey badge with a publish
        // button.
        if (TextUtils.equals("0", item.getStatus())) {//未发布
            status.setText("未发布");
            status.setBackgroundResource(R.drawable.card_959595_2dp);
            rejectedReason.setVisibility(View.GONE);
            tv_submit.setText("发布");
        } else if (TextUtils.equals("1", item.getStatus())) {//已发布
            status.setText("已发布");
            status.setBackgroundResource(R.drawable.card_ff9712_2dp);
            rejectedReason.setVisibility(View.GONE);
            tv_submit.setText("取消发布");

        } else if (TextUtils.equals("2", item.getStatus())) {
            status.setText("未发布");
            status.setBackgroundResource(R.drawable.card_959595_2dp);
            rejectedReason.setVisibility(View.GONE);
            tv_submit.setText("发布");
        } else if (TextUtils.equals("3", item.getStatus())) {//审核
            status.setText("审核中");
            status.setBackgroundResource(R.drawable.card_ffbe6c_2dp);
            tv_submit.setText("取消发布");
            rejectedReason.setVisibility(View.GONE);
        } else if (TextUtils.equals("4", item.getStatus())) {//驳回
            // Only the rejected state shows the reason line. An empty reason shows a dash after
            // the prefix, so the line is never blank.
            status.setText("已驳回");
            status.setBackgroundResource(R.drawable.card_ff4040_2dp);
            rejectedReason.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getRejected_reason())) {
                rejectedReason.setText("驳回原因：--");
            } else rejectedReason.setText("驳回原因：" + item.getRejected_reason());
            tv_submit.setText("发布");
        }

        // Click listeners are set again on every bind. This replaces the ones this recycled holder
        // had from the row it showed before.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(helper.getLayoutPosition());
                }
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onedit(helper.getLayoutPosition());
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onsubmit(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null makes all three actions do nothing when tapped.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }


}
