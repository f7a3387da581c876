/*
 * Adapts RecyclerView's ItemTouchHelper to ItemTouchHelperCallback by forwarding drag moves and
 * swipes as adapter positions. Dragging is allowed in all four directions and uses the default
 * long-press start. Swiping by touch is turned off.
 */
package com.talvivan.www.subjects.ui.adapter.xuetang.drag;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleItemTouchHelper extends ItemTouchHelper.Callback {
    private final ItemTouchHelperCallback helperCallback;

    public RecycleItemTouchHelper(ItemTouchHelperCallback helperCallback) {
        this.helperCallback = helperCallback;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false; //不支持Item滑动删除
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //可向四个方向拖拽
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // The END swipe flag has no touch effect while isItemViewSwipeEnabled returns false, so
        // user gestures do not reach onSwiped.
        return makeMovementFlags(dragFlags, ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move took place. The receiver must therefore
        // swap its data and notify the move itself, as PPTPicAdapter.onMove does.
        helperCallback.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;   //返回true表示支持拖动
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        helperCallback.onItemDelete(viewHolder.getAdapterPosition());

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return super.isLongPressDragEnabled();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
