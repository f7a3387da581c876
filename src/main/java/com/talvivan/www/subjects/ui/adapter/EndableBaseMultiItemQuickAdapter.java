/*
 * Adds to BaseMultiItemQuickAdapter a "no more data" footer inflated from list_foot_end_view. The
 * view is inflated once and reused: either when the adapter is attached to a RecyclerView, or
 * lazily in setNotMoreData. setNotMoreData shows it as the footer and removeNotMoreView removes
 * it.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvivan.www.subjects.R;

import java.util.List;

public abstract class EndableBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    View endView;

    public EndableBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Inflated with the RecyclerView as parent but not attached to it, so its layout params
        // suit the list; the view is kept for later footer calls.
        if (recyclerView != null && endView == null) {
            endView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_foot_end_view, recyclerView, false);
        }
    }

    /**
     * Does nothing when there is neither a cached view nor a RecyclerView to inflate from, and any
     * exception from inflating or adding the footer is swallowed, so this call never throws.
     */
    public void setNotMoreData() {
        try {
            if (getRecyclerView() != null && endView == null) {
                endView = LayoutInflater.from(getRecyclerView().getContext()).inflate(R.layout.list_foot_end_view, getRecyclerView(), false);
            }
            if (endView != null) {
                setFooterView(endView);
            }
        } catch (Exception e) {
            // ignored
        }

    }

    /**
     * Does nothing until the footer view has been inflated.
     */
    public void removeNotMoreView() {
        if (endView != null) {
            removeFooterView(endView);
        }
    }


}
