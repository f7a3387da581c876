/*
 * Intercepts a mostly horizontal drag that starts on a row and shows or hides that row's views
 * tagged "menu". openRow remembers the one row shown, so a drag on another row, or closeMenu,
 * hides it first.
 */
package org.base.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows carry a menu (the row's views tagged "menu", e.g. pin and delete): a swipe to
 * the left over a row shows that row's menu, a swipe to the right or a swipe over another row
 * hides it again.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final String MENU_TAG = "menu";

    /**
     * The distance a finger may move before it counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private View openRow;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                // Counts only horizontal drags: past the slop and longer than the vertical move,
                // e.g. 50 px left and 5 px down with a slop of 16.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    // The row is the one under the down point, not the one under the finger now.
                    View row = findChildViewUnder(downX, downY);
                    if (openRow != null && openRow != row) {
                        showMenu(openRow, false);
                        openRow = null;
                    }
                    if (row != null) {
                        // A left drag (dx below 0) shows the menu; a right drag hides it and
                        // leaves no open row.
                        showMenu(row, dx < 0);
                        openRow = dx < 0 ? row : null;
                    }
                    // Once the gesture is taken there are no more intercept calls for it, so one
                    // drag toggles once and the row receives a cancel.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Hides the open row's menu.
     */
    public void closeMenu() {
        if (openRow != null) {
            showMenu(openRow, false);
            openRow = null;
        }
    }

    private static void showMenu(View view, boolean show) {
        // The tag must equal the string "menu". The walk continues below tagged views too, and
        // GONE frees the menu's space.
        if (MENU_TAG.equals(view.getTag())) {
            view.setVisibility(show ? VISIBLE : GONE);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                showMenu(group.getChildAt(i), show);
            }
        }
    }
}
