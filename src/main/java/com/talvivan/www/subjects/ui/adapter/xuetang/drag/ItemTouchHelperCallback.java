/*
 * Receives drag moves and deletions, by adapter position, from RecycleItemTouchHelper.
 */
package com.talvivan.www.subjects.ui.adapter.xuetang.drag;

public interface ItemTouchHelperCallback {
    void onMove(int srcPosition, int targetPosition);

    void onItemDelete(int position);
}
