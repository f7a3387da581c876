/*
 * Binds FreeRevisionFromData records to item_free_clip_demand rows, and derives each row's time
 * label, state text, state background and visible buttons from a status held as a string.
 * setCancel and setDelete find a row by comparing string ids with equals. Cancel writes status "2"
 * and refreshes that row so convert parses it again, while delete removes the row. All four button
 * clicks go to one OnViewClickListener, which may be unset.
 */
package com.talvivan.www.subjects.ui.adapter.freerevision;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

import java.util.List;

public class FreeRevisionAdapter extends EndableBaseQuickAdapter<FreeRevisionFromData, BaseViewHolder> {

    /**
     * Stays null until setOnViewClickListener is called, and while it is null every button click
     * is ignored.
     */
    OnViewClickListener onViewClickListener;

    public FreeRevisionAdapter() {
        super(R.layout.item_free_clip_demand);
    }

    /**
     * Only the first equal id is changed. The status is stored as the text "2" because the model
     * keeps it as a string, and convert turns it back into the cancelled state.
     */
    public void setCancel(String uuId) {
        List<FreeRevisionFromData> data = this.getData();
        if (data == null || data.size() <= 0)
            return;
        for (int i = 0; i < data.size(); i++) {
            FreeRevisionFromData freeRevisionFromData = data.get(i);
            String Uuid = freeRevisionFromData.getId();
            if (uuId.equals(Uuid)) {
                freeRevisionFromData.setStatus(String.valueOf(2));
                notifyItemChanged(i, null);
                break;
            }
        }
    }

    /**
     * Removes the first row with an equal id through the adapter's remove, and an empty list or no
     * match leaves the data alone.
     */
    public void setDelete(String uuId) {
        List<FreeRevisionFromData> data = this.getData();
        if (data == null || data.size() <= 0)
            return;
        for (int i = 0; i < data.size(); i++) {
            FreeRevisionFromData freeRevisionFromData = data.get(i);
            String Uuid = freeRevisionFromData.getId();
            if (uuId.equals(Uuid)) {
                this.remove(i);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeRevisionFromData item) {

        // Uses the layout position at bind time, and later clicks report that value unchanged.
        final int position = helper.getLayoutPosition();
        // Both times go through DateUtil with the same pattern, and a non-empty update time
        // replaces the add time.
        String timeStr = DateUtil.getTimestamp2CustomType(item.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
        if (!TextUtils.isEmpty(item.getUpdate_time())) {
            timeStr = DateUtil.getTimestamp2CustomType(item.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
        }
        // A null or empty status counts as 0, so such a row shows as under review with the cancel
        // button.
        String stateStr2 = item.getStatus();
        int status = 0;
        if (!TextUtils.isEmpty(stateStr2)) {
            status = Integer.valueOf(stateStr2);
        }
        // These defaults are a red background, an empty label and no buttons. They apply to any
        // code not listed below and stay for status 3, which changes only the text.
        int resId = R.drawable.card_ff4040_2dp;
        String stateStr = "";
        boolean showCancel = false;
        boolean showDelete = false;
        // The codes differ from PhotoListAdapter: here 1 is in progress and 4 is completed, and
        // there is no separate modified state.
        switch (status) {
            case 0:
                resId = R.drawable.card_ffbe6c_2dp;
                timeStr = "申请时间：" + timeStr;
                stateStr = "审核中";
                showCancel = true;
                break;
            case 1:
                resId = R.drawable.card_00c168_2dp;
                timeStr = "通过时间：" + timeStr;
                stateStr = "进行中";
                break;
            case 2:
                resId = R.drawable.card_959595_2dp;
                timeStr = "取消时间：" + timeStr;
                stateStr = "已取消";
                showDelete = true;
                break;
            case 3:
                timeStr = "驳回时间：" + timeStr;
                stateStr = "已驳回";
                showDelete = true;
                break;
            case 4:
                timeStr = "完成时间：" + timeStr;
                resId = R.drawable.card_ff9712_2dp;
                stateStr = "已完成";
                showDelete = true;
                break;

        }
        helper.setText(R.id.tv_time, timeStr);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, "修图描述：" + item.getDesc());
        helper.setText(R.id.tv_state, stateStr);
        helper.setBackgroundRes(R.id.tv_state, resId);
        // Detail always shows, cancel only for 0, delete for 2, 3 and 4, and modify never,
        // although its click is still wired.
        helper.setGone(R.id.btn_detail, true);
        helper.setGone(R.id.btn_cancel, showCancel);
        helper.setGone(R.id.btn_dele, showDelete);
        helper.setGone(R.id.btn_modify, false);

        helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.showDetail(position, item);
            }
        });
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.cancel(position, item);
            }
        });

        helper.getView(R.id.btn_dele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.delete(position, item);
            }
        });
        helper.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.modify(position, item);
            }
        });

    }

    /**
     * Replacing the listener affects rows already bound, since each click handler reads the field
     * when it fires.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * One listener covers all four buttons, and each callback gets the bound position and the
     * item.
     */
    public interface OnViewClickListener {
        void showDetail(final int position, FreeRevisionFromData item);

        void delete(final int position, FreeRevisionFromData item);

        void cancel(final int position, FreeRevisionFromData item);

        void modify(final int position, FreeRevisionFromData item);
    }

}
