/*
 * Lists free clip demands in item_free_clip_demand rows. The status code picks the badge text and
 * colour, the label on the time line, and which action buttons appear. The row buttons send taps,
 * with the position and entry captured at bind time, to one OnViewClickListener. setCancel and
 * setDelete let the caller reflect a cancel or a delete by finding the first entry with a matching
 * id, then either marking it cancelled (status 2) and rebinding it, or removing it.
 */
package com.talvivan.www.subjects.ui.adapter.freeclip;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;

import java.util.List;

/**
 * 免费剪辑需求列表adapter
 */
public class VideoClipDemandAdapter extends EndableBaseQuickAdapter<FreeClipDemand, BaseViewHolder> {
    /**
     * Receives all four button taps; while it is null, the taps are ignored.
     */
    OnViewClickListener onViewClickListener;

    public VideoClipDemandAdapter() {
        super(R.layout.item_free_clip_demand);
    }

    /**
     * Searches the list by id; only the first match changes, and nothing happens if no entry has
     * the id. Setting status 2 and then calling notifyItemChanged rebinds the row, so convert
     * shows it as cancelled with the delete button in place of cancel.
     */
    public void setCancel(int id) {
        List<FreeClipDemand> list = getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FreeClipDemand freeClipDemand = list.get(i);
                if (freeClipDemand.getId() == id) {
                    freeClipDemand.setStatus(2);
                    notifyItemChanged(i, null);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first entry with a matching id through the base adapter's remove, which also
     * updates the list on screen. An unknown id or an empty list leaves the data as it is.
     */
    public void setDelete(int id) {
        List<FreeClipDemand> list = getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FreeClipDemand freeClipDemand = list.get(i);
                if (freeClipDemand.getId() == id) {
                    remove(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeClipDemand item) {
        // Captured once per bind and used by all four click handlers.
        final int position = helper.getAdapterPosition();
        // The time shown is add_time, unless update_time is non-empty, in which case update_time
        // replaces it.
        String date = DateUtil.getTimestamp2CustomType(item.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
        if (!TextUtils.isEmpty(item.getUpdate_time())) {
            date = DateUtil.getTimestamp2CustomType(item.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
        }
        // These defaults apply to a status outside 0 to 4: no status text, a red background, no
        // cancel or delete button, and the time with no label.
        boolean cancelVisible = false, deleVisible = false;
        String statusText = "";
        int statusBack = R.drawable.card_ff4040_2dp;
        switch (item.getStatus()) {
            case 0:
                cancelVisible = true;
                statusText = "审核中";
                statusBack = R.drawable.card_ffbe6c_2dp;
                // For example, a pending demand shows 申请时间： followed by the time in yyyy.MM.dd
                // HH:mm:ss form.
                date = "申请时间：" + date;
                break;
            case 1:
                statusText = "进行中";
                statusBack = R.drawable.card_00c168_2dp;
                date = "通过时间：" + date;
                break;
            case 2:
                deleVisible = true;
                statusText = "已取消";
                statusBack = R.drawable.card_959595_2dp;
                date = "取消时间：" + date;
                break;
            // A rejected demand keeps the default red background and, like a pending one, offers
            // cancel.
            case 3:
                cancelVisible = true;
                statusText = "已驳回";
                date = "驳回时间：" + date;
                break;
            case 4:
                deleVisible = true;
                statusText = "已完成";
                statusBack = R.drawable.card_ff9712_2dp;
                date = "完成时间：" + date;
                break;
        }
        helper.setText(R.id.tv_time, date);
        helper.setText(R.id.tv_title, item.getTitle());
        String content = "剪辑描述：" + item.getDesc();
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_state, statusText);
        helper.setBackgroundRes(R.id.tv_state, statusBack);
        // setGone shows a view when its flag is true and sets it to GONE otherwise. The detail
        // button is always shown and the modify button always hidden, while cancel and delete
        // follow the status.
        helper.setGone(R.id.btn_detail, true);
        helper.setGone(R.id.btn_cancel, cancelVisible);
        helper.setGone(R.id.btn_dele, deleVisible);
        helper.setGone(R.id.btn_modify, false);
        // The handlers are replaced on every bind, so each one passes the entry and position from
        // the row's latest binding.
        helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.showDetail(position, item);
                }
            }
        });
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.cancel(position, item);
                }
            }
        });
        helper.getView(R.id.btn_dele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.delete(position, item);
                }
            }
        });
        helper.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.modify(position, item);
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        onViewClickListener = viewClickListener;
    }

    /**
     * Each callback gets the bound position and entry; the receiver handles the action and can
     * call setCancel or setDelete to update the list.
     */
    public interface OnViewClickListener {
        void showDetail(int position, FreeClipDemand data);

        void cancel(int position, FreeClipDemand data);

        void delete(int position, FreeClipDemand data);

        void modify(int position, FreeClipDemand data);
    }
}
