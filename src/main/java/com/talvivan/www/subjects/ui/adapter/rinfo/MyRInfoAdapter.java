/*
 * Binds one item of the user's own R-info list into an itme_my_rinfo row through
 * BaseQuickAdapter's convert. Each bind clears the date and fills the four counters, using "0"
 * when a value is empty, along with the title. It then picks the status label, its background and
 * the submit button text from the status code. Delete, edit and submit taps go to one optional
 * OnViewClickListener with the row's layout position, read at tap time, so the host decides what
 * each action does.
 */
package com.talvivan.www.subjects.ui.adapter.rinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MyUtils;

public class MyRInfoAdapter extends BaseQuickAdapter<GetRInfoHomeInfoData, BaseViewHolder> {
    private Context mContext;
    /**
     * Set through setOnViewClickListener and read only when a row's button is tapped; while it is
     * null, taps do nothing.
     */
    private OnViewClickListener listener;


    public MyRInfoAdapter(Context mContext) {
        super(R.layout.itme_my_rinfo);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRInfoHomeInfoData item) {

        // The date is written only when addtime is a non-empty numeric timestamp. Otherwise
        // tv_time is left empty.
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getAddtime())) {
            if (MyUtils.isNumeric(item.getAddtime())) {

                helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "MM-dd"));
            }

        }

        // Each counter shows "0" when the server value is empty or null, and otherwise the string
        // as given, with no check that it is a number.
        if (TextUtils.isEmpty(item.getCollect_num())) {
            helper.setText(R.id.tv_collect, "0");
        } else {
            helper.setText(R.id.tv_collect, item.getCollect_num());
        }
        if (TextUtils.isEmpty(item.getBrowse_num())) {
            helper.setText(R.id.tv_browse, "0");
        } else {
            helper.setText(R.id.tv_browse, item.getBrowse_num());
        }

        if (TextUtils.isEmpty(item.getComment_num())) {
            helper.setText(R.id.tv_comment, "0");
        } else {
            helper.setText(R.id.tv_comment, item.getComment_num());
        }

        if (TextUtils.isEmpty(item.getLike_num())) {
            helper.setText(R.id.tv_thumbs, "0");
        } else {
            helper.setText(R.id.tv_thumbs, item.getLike_num());
        }
        helper.setText(R.id.tv_title, item.getTitle());

        // All five views belong to a recycled row, so each status branch below sets the label,
        // background and submit text again rather than keeping what the previous bind left.
        TextView mTvStatus = helper.getView(R.id.tv_status);
        TextView mTvRejectedReason = helper.getView(R.id.tv_rejected_reason);
        TextView mTvSubmit = helper.getView(R.id.tv_submit);
        TextView mTvDelete = helper.getView(R.id.tv_delete);
        TextView mTvedit = helper.getView(R.id.tv_edit);
        //0 未发布、1 已发布、2 已下架、3 审核中、4 已驳回
        if (TextUtils.equals("0", item.getStatus())) {
            mTvStatus.setText("未发布");
            mTvStatus.setBackgroundResource(R.drawable.card_959595_2dp);
            mTvRejectedReason.setVisibility(View.GONE);
            // Published (1) and in-review (3) rows show 取消发布 (cancel publishing) on the submit
            // button; unpublished, removed and rejected rows show 发布 (publish).
            mTvSubmit.setText("发布");
        } else if (TextUtils.equals("1", item.getStatus())) {
            mTvStatus.setText("已发布");
            mTvStatus.setBackgroundResource(R.drawable.card_ff9712_2dp);
            mTvRejectedReason.setVisibility(View.GONE);
            mTvSubmit.setText("取消发布");
        } else if (TextUtils.equals("2", item.getStatus())) {
            mTvStatus.setText("已下架");
            mTvStatus.setBackgroundResource(R.drawable.card_959595_2dp);
            mTvRejectedReason.setVisibility(View.GONE);
            mTvSubmit.setText("发布");
        } else if (TextUtils.equals("3", item.getStatus())) {
            mTvStatus.setText("审核中");
            mTvStatus.setBackgroundResource(R.drawable.card_ffbe6c_2dp);
            mTvSubmit.setText("取消发布");
            mTvRejectedReason.setVisibility(View.GONE);
        } else if (TextUtils.equals("4", item.getStatus())) {
            mTvStatus.setText("已驳回");
            mTvStatus.setBackgroundResource(R.drawable.card_ff4040_2dp);
            // Only the rejected status (4) shows tv_rejected_reason; the other four branches hide
            // it so a recycled row does not keep an older reason. A status string outside 0–4
            // changes none of these views.
            mTvRejectedReason.setVisibility(View.VISIBLE);

            // An empty or null reason prints "--" after the 驳回原因： label instead of leaving it
            // blank.
            if (TextUtils.isEmpty(item.getRejected_reason())) {
                mTvRejectedReason.setText("驳回原因：--");
            } else {
                mTvRejectedReason.setText("驳回原因：" + item.getRejected_reason());
            }
            mTvSubmit.setText("发布");
        }


        // Listeners are replaced on every bind. Both the listener field and the position are read
        // at tap time, so a listener set after binding still receives taps and the index follows
        // moves in the list.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(helper.getLayoutPosition());
                }
            }
        });
        mTvedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onedit(helper.getLayoutPosition());
                }
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onsubmit(helper.getLayoutPosition());
                }
            }
        });


    }

    /**
     * Replaces any earlier listener; passing null turns all three row actions into no-ops.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the row's layout position, which is an index into the adapter's data at
     * the moment of the tap.
     */
    public interface OnViewClickListener {

        void onedit(int pos);

        void onDelete(int pos);

        void onsubmit(int pos);

    }
}
