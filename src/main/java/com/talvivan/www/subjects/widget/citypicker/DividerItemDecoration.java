/*
 * Draws a thin light-grey horizontal line under each visible RecyclerView row except the last one
 * attached. getItemOffsets reserves the divider's height below every item, and onDraw paints into
 * that gap across the parent's width, inside its left and right padding.
 */
package com.talvivan.www.subjects.widget.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.utils.SizeUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private float dividerHeight;

    public DividerItemDecoration(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xffEDEDED);
        dividerHeight = SizeUtils.dp2px(context, 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops at childCount - 1, so the last attached child gets no line; with zero or
        // one child nothing is drawn, though its bottom offset is still reserved.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right,
                    child.getBottom() + dividerHeight, mPaint);
        }
    }
}
