/*
 * Arranges children left to right, row by row, in a grid of mColumnCount columns, giving each
 * child an exact width of the parent's width divided by the column count.
 */
package org.base.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WarpGridLinearLayout extends ViewGroup {

	/**
	 * Fixed at four, since nothing here changes it.
	 */
	private int mColumnCount = 4;

	public WarpGridLinearLayout(Context context) {
		super(context);
	}

	public WarpGridLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			// The first measure finds each child's natural height, which then caps the second
			// measure as an AT_MOST height.
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			int measuredHeight = view.getMeasuredHeight();
			int mHeightMode = MeasureSpec.EXACTLY;
			int mHeightSize = MeasureSpec.AT_MOST;
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight,
					mHeightSize);
			// The width comes from this pass's width spec given by the parent.
			// 400px gives 100px per child.
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)
					/ mColumnCount, mHeightMode);
			view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
		}
		// This layout's own size comes from the default measurement of the given specs, not from
		// the number of rows.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int x = 0;
		int y = 0;
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			if (i != 0) {
				// Every mColumnCount-th child starts a new row at x 0, moved down by that child's
				// height, so with four columns child 4 starts the second row. Other children move
				// right by their own width, and positions start at 0 without padding.
				if (i % mColumnCount == 0) {
					x = 0;
					y += view.getMeasuredHeight();
				} else {
					x += view.getMeasuredWidth();
				}
			}
			int measuredHeight = view.getMeasuredHeight();
			int measuredWidth = view.getMeasuredWidth();
			view.layout(x, y, x + measuredWidth, y + measuredHeight);
		}
	}
}
