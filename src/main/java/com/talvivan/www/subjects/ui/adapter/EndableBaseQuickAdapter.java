/*
 * Gives BaseQuickAdapter subclasses a reusable "no more data" footer inflated from
 * list_foot_end_view. The footer is inflated once, either on attachment to a RecyclerView or
 * lazily in setNotMoreData. setNotMoreData adds it as the footer and removeNotMoreView removes it.
 * The three constructors pass their layout and data straight to the base adapter.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;

import java.util.List;

public abstract class EndableBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    View endView;

    public EndableBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public EndableBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public EndableBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Inflated against the RecyclerView for correct layout params without attaching it; later
        // calls reuse this cached view.
        if (recyclerView != null && endView == null) {
            endView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_foot_end_view, recyclerView, false);
        }
    }

    /**
     * Skips inflation when no RecyclerView is available, and catches every exception so callers
     * never see a failure while adding the footer.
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
     * Does nothing if the footer view has not been inflated.
     */
    public void removeNotMoreView() {
        if (endView != null) {
            removeFooterView(endView);
        }
    }


}
