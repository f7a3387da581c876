package com.talvivan.www.subjects.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The lists' LinearLayoutManager; a layout pass that meets data changed under it (an index out of
 * bounds) is dropped instead of crashing, and the next pass lays the list out again.
 */
public class MyLayoutManager extends LinearLayoutManager {

    public MyLayoutManager(Context context) {
        super(context);
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            com.talvivan.www.subjects.utils.LogUtil.error("MyLayoutManager", "onLayoutChildren: " + e);
        }
    }
}
