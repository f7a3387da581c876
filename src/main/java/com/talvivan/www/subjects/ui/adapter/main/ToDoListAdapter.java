package com.talvivan.www.subjects.ui.adapter.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ToDoBean;

import java.util.List;

public class ToDoListAdapter extends BaseQuickAdapter<ToDoBean, BaseViewHolder> {

    private boolean isOther = false;

    /**
     * These tags are matched exactly and case-sensitively; a null tag never matches because the
     * constant is the receiver of equals.
     */
    private String[] referenceStrs = {"resign", "dismissal", "suspend", "complaint", "entry"};

    public ToDoListAdapter() {
        super(R.layout.item_wait_to_do);
    }

    public void finishByHireId(String hireId) {
        List<ToDoBean> data = getData();
        if (data != null && data.size() > 0) {
            // Only the first entry with a matching hire id is removed; later duplicates stay, and
            // no match leaves the data unchanged.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getHire_id().equals(hireId)) {
                    remove(i);
                    return;
                }
            }
        }
    }

    public void finishByOtherId(String id) {
        List<ToDoBean> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(id)) {
                    remove(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoBean item) {
        // Reports to the listener whether any bound item so far carries one of the reference tags
        if (!isOther) {
            for (String str : referenceStrs) {
                if (str.equals(item.getTag())) {
                    isOther = true;
                    break;
                }
            }
            // While no match has been found, hide(false) is sent on every bind. Once a match sets
            // the flag, hide(true) is sent once and this block is skipped until refresh.
            if (onViewClickListener != null) {
                onViewClickListener.hide(isOther);
            }
        }
        helper.setText(R.id.tv_type, item.getName());
        helper.getView(R.id.btn_to_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.todo(item);
                }
            }
        });
    }

    /**
     * Clearing the flag before notifyDataSetChanged makes the rebind check tags again, so hide
     * reports a fresh result.
     */
    public void refresh() {
        isOther = false;
        notifyDataSetChanged();
    }

    OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void todo(ToDoBean bean);

        void hide(boolean flag);
    }
}
