/*
 * Binds a list of PhotoForm records to item_photo_form rows, and each row's status code picks its
 * time label, state text, state background and visible action buttons. After acting on a form,
 * callers change its row by passing the form's id to setCancel, setModify or setDelete. The first
 * two rewrite the status in place and refresh that row, so convert runs again and re-derives the
 * row from the new code. Button clicks go to four separately registered listeners, and any of them
 * may be left unset.
 */
package com.talvivan.www.subjects.ui.adapter.freephoto;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.freephoto.PhotoForm;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;

import java.util.List;

public class PhotoListAdapter extends EndableBaseQuickAdapter<PhotoForm, BaseViewHolder> {

    /**
     * Each listener stays null until its setter is called, and a null listener makes its button do
     * nothing when clicked.
     */
    OnClickDetailListener detailListener;
    OnClickDeleteListener deleteListener;
    OnClickCancelListener cancelListener;
    OnClickModifyListener modifyListener;


    public PhotoListAdapter() {
        super(R.layout.item_photo_form);
    }

    /**
     * Marks the first form with a matching id as cancelled (status 2) and refreshes only that row,
     * which is then redrawn grey with the delete button. An empty list or no match changes
     * nothing.
     */
    public void setCancel(int id) {
        List<PhotoForm> data = this.getData();
        if (data == null || data.size() <= 0)
            return;
        for (int i = 0; i < data.size(); i++) {
            PhotoForm photoForm = data.get(i);
            if (photoForm.getId() == id) {
                photoForm.setStatus(2);
                notifyItemChanged(i, null);
                break;
            }
        }
    }


    /**
     * Puts the matching form back to status 1, which convert draws the same as a new application:
     * under review, with the cancel button shown.
     */
    public void setModify(int id) {
        List<PhotoForm> data = this.getData();
        if (data == null || data.size() <= 0)
            return;
        for (int i = 0; i < data.size(); i++) {
            PhotoForm photoForm = data.get(i);
            if (photoForm.getId() == id) {
                photoForm.setStatus(1);
                notifyItemChanged(i, null);
                break;
            }
        }
    }

    /**
     * Removes the first row with an equal int id through the adapter's remove, so later rows move
     * up by one index.
     */
    public void setDelete(int id) {
        List<PhotoForm> data = this.getData();
        if (data == null || data.size() <= 0)
            return;
        for (int i = 0; i < data.size(); i++) {
            PhotoForm photoForm = data.get(i);
            int Uuid = photoForm.getId();
            if (Uuid == id) {
                this.remove(i);
                break;
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoForm item) {
        // The position is fixed at bind time, so a click reports the index the row had when it was
        // last bound.
        final int position = helper.getAdapterPosition();
        // A non-empty update time replaces the add time, and every dash becomes a dot, so "a-b"
        // reads "a.b".
        String timeStr = item.getAdd_time();
        if (!TextUtils.isEmpty(item.getUpdate_time()))
            timeStr = item.getUpdate_time();
        timeStr = timeStr.replace("-", ".");
        int status = item.getStatus();
        // These defaults fit the under-review case (amber background, 审核中 label, no buttons).
        // Statuses 0 and 1 keep them and only add the cancel button.
        int resId = R.drawable.card_ffbe6c_2dp;
        String stateStr = "审核中";
        boolean showCancel = false;
        boolean showDelete = false;
        // Status 4 is the only listed code that shows neither cancel nor delete. Any code outside
        // 0 to 5 falls to default, with a red background, an empty label and no time prefix.
        switch (status) {
            case 0:
                timeStr = "申请时间：" + timeStr;
                showCancel = true;
                break;
            case 1:
                // a modified form goes back to review
                timeStr = "申请时间：" + timeStr;
                showCancel = true;
                break;
            case 2:
                resId = R.drawable.card_959595_2dp;
                showDelete = true;
                stateStr = "已取消";
                timeStr = "取消时间：" + timeStr;
                break;
            case 3:
                showDelete = true;
                resId = R.drawable.card_ff4040_2dp;
                stateStr = "已驳回";
                timeStr = "驳回时间：" + timeStr;
                break;
            case 4:
                resId = R.drawable.card_00c168_2dp;
                timeStr = "通过时间：" + timeStr;
                stateStr = "进行中";
                break;
            case 5:
                showDelete = true;
                resId = R.drawable.card_ff9712_2dp;
                stateStr = "已完成";
                timeStr = "完成时间：" + timeStr;
                break;
            default:
                resId = R.drawable.card_ff4040_2dp;
                stateStr = "";
                break;
        }
        helper.setText(R.id.tv_time, timeStr);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, "内容描述：" + item.getDesc());
        helper.setText(R.id.tv_state, stateStr);
        helper.setBackgroundRes(R.id.tv_state, resId);
        // In this BaseViewHolder the setGone flag means visible. Cancel shows only for 0 and 1, and
        // delete only for 2, 3 and 5.
        // Detail always shows and modify never does.
        helper.setGone(R.id.btn_detail, true);
        helper.setGone(R.id.btn_cancel, showCancel);
        helper.setGone(R.id.btn_dele, showDelete);
        helper.setGone(R.id.btn_modify, false);
        // Each handler reads its listener field when clicked, not at bind time, so a listener set
        // after rows are bound still receives their clicks.
        helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailListener != null)
                    detailListener.showDetail(position, item);
            }
        });
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null)
                    cancelListener.cancel(position, item);
            }
        });

        helper.getView(R.id.btn_dele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null)
                    deleteListener.delete(position, item);
            }
        });
        helper.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modifyListener != null)
                    modifyListener.modify(position, item);
            }
        });
    }

    public void setDetailListener(OnClickDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public void setDeleteListener(OnClickDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setCancelListener(OnClickCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setModifyListener(OnClickModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    /**
     * Each callback gets the bound position and the PhotoForm itself, so a handler can later pass
     * the form's id to setCancel or setDelete.
     */
    public interface OnClickDetailListener {
        void showDetail(final int position, PhotoForm item);
    }

    public interface OnClickDeleteListener {
        void delete(final int position, PhotoForm item);
    }


    public interface OnClickCancelListener {
        void cancel(final int position, PhotoForm item);
    }


    public interface OnClickModifyListener {
        void modify(final int position, PhotoForm item);
    }
}
