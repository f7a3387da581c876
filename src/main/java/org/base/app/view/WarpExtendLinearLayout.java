/*
 * Measures children into rows of WarpLine objects and then positions them row by row. onMeasure
 * rebuilds mWarpLineGroup on every pass and onLayout reads it, so layout relies on a preceding
 * measure. XML attribute values live in one Type instance shared by both passes and by the getters
 * and setters. addFootView and the addView override keep the foot view last, which onMeasure
 * depends on when it counts only the children before it. setExtend switches mode and requests a
 * new layout.
 */
package org.base.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.base.app.R;

/**
 * Lays children out in wrapped rows with mFootView kept as the last child. When collapsed, only
 * the first row is shown and, when children overflow it, the foot view is added to it or takes its
 * last slot if it does not fit. When extended, all rows are shown and the foot view goes on the
 * last row.
 */
public class WarpExtendLinearLayout extends ViewGroup {
	/**
	 * Rows built by the latest onMeasure, top to bottom; each row lists its views in left-to-right
	 * layout order.
	 */
	private List<WarpLine> mWarpLineGroup;
	private View mFootView;
	private Type mType;
	private boolean isExtend = false;

	public static final class Gravite {
		public static final int RIGHT = 0;
		public static final int LEFT = 1;
		public static final int CENTER = 2;
	}

	private final class WarpLine {
		private List<View> lineView = new ArrayList<View>();
		/**
		 * Starts with the horizontal padding, so a row's width can be compared directly with the
		 * measured width of this layout.
		 */
		private int lineWidth = getPaddingLeft() + getPaddingRight();
		private int height = 0;

		/**
		 * A space is added before every child except the first, and height keeps the tallest
		 * child. lineWidth is an int, so adding the float space truncates: 20 plus a space of 10.5
		 * gives 30.
		 */
		private void addView(View child) {
			if (lineView.size() != 0) {
				lineWidth += mType.horizontal_Space;
			}
			height = height > child.getMeasuredHeight() ? height : child.getMeasuredHeight();
			lineWidth += child.getMeasuredWidth();

			lineView.add(child);
		}

		private void addView(int index, View child) {
			if (lineView.size() != 0) {
				lineWidth += mType.horizontal_Space;
			}
			height = height > child.getMeasuredHeight() ? height : child.getMeasuredHeight();
			lineWidth += child.getMeasuredWidth();

			lineView.add(index, child);
		}

		/**
		 * Subtracts the view's width and one space, matching the space added when a view that is
		 * not first joins the row.
		 */
		private void removeView(int index) {
			View view = lineView.get(index);
			lineWidth -= view.getMeasuredWidth() + mType.horizontal_Space;
			lineView.remove(view);
		}

		private void removeView(View view) {
			lineWidth -= view.getMeasuredWidth() + mType.horizontal_Space;
			lineView.remove(view);
		}

		/**
		 * Replaces the view at index and recomputes the width; height keeps the larger of the old
		 * and new heights, since it is never reduced.
		 */
		private void setView(int index, View view) {
			removeView(index);
			addView(index, view);
		}

		private View getView(int index) {
			return lineView.get(index);
		}
	}

	private static final class Type {
		private int grivate;
		private float horizontal_Space;
		private float vertical_Space;
		private boolean isFull;

		/**
		 * Without attributes every value keeps its default: zero spaces, isFull false, and grivate
		 * 0, which equals Gravite.RIGHT. With attributes, unset values fall back to the
		 * WarpLinearLayoutDefault style.
		 */
		Type(Context context, AttributeSet attrs) {
			if (attrs == null) {
				return;
			}
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.WarpLinearLayout, 0, R.style.WarpLinearLayoutDefault);
			grivate = typedArray.getInt(R.styleable.WarpLinearLayout_grivate, grivate);
			horizontal_Space = typedArray.getDimension(R.styleable.WarpLinearLayout_horizontal_Space,
					horizontal_Space);
			vertical_Space = typedArray
					.getDimension(R.styleable.WarpLinearLayout_vertical_Space, vertical_Space);
			isFull = typedArray.getBoolean(R.styleable.WarpLinearLayout_isFull, isFull);
			typedArray.recycle();
		}
	}

	public WarpExtendLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mType = new Type(context, attrs);
	}

	public WarpExtendLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WarpExtendLinearLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// widthSize and heightSize hold the spec modes, while withSize and heightWithSize hold the
		// sizes.
		int widthSize = MeasureSpec.getMode(widthMeasureSpec);
		int withSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getMode(heightMeasureSpec);
		int heightWithSize = MeasureSpec.getSize(heightMeasureSpec);
		int childCount = getChildCount();
		// Counts the children before the foot view, which sits last when children are added
		// through addFootView and addView.
		int footChildCount = childCount - (mFootView == null ? 0 : 1);
		int footWidth = mFootView == null ? 0 : mFootView.getMeasuredWidth();
		this.measureChildren(widthMeasureSpec, heightMeasureSpec);
		int measWith = 0;
		// EXACTLY takes the given width. AT_MOST and UNSPECIFIED sum the non-foot children with
		// spaces between them plus horizontal padding, capped by the spec only in AT_MOST.
		// Children of 100 and 80 with a space of 10 and no padding give 190, which an AT_MOST of
		// 150 cuts to 150.
		switch (widthSize) {
		case MeasureSpec.EXACTLY:
			measWith = withSize;
			break;
		case MeasureSpec.AT_MOST:
			int currWidth = 0;
			for (int i = 0; i < footChildCount; i++) {
				if (i != 0) {
					currWidth += mType.horizontal_Space;
				}
				View child = getChildAt(i);
				currWidth += child.getMeasuredWidth();
			}
			currWidth = currWidth + (getPaddingLeft() + getPaddingRight());
			measWith = currWidth > withSize ? withSize : currWidth;
			break;
		case MeasureSpec.UNSPECIFIED:
			currWidth = 0;
			for (int i = 0; i < footChildCount; i++) {
				if (i != 0) {
					currWidth += mType.horizontal_Space;
				}
				currWidth += getChildAt(i).getMeasuredWidth();
			}
			currWidth += getPaddingLeft() + getPaddingRight();
			measWith = currWidth;
			break;
		}
		mWarpLineGroup = new ArrayList<WarpLine>();
		WarpLine warpLine = new WarpLine();
		for (int i = 0; i < footChildCount; i++) {
			View childAt = getChildAt(i);
			// Each non-foot child is made visible again, so a child hidden by an earlier collapsed
			// pass shows once it fits.
			if (childAt != mFootView) {
				childAt.setVisibility(VISIBLE);
			}
			// The test includes one horizontal space, except for a row's first child.
			if (warpLine.lineWidth + getChildAt(i).getMeasuredWidth()
					+ (warpLine.lineView.size() == 0 ? 0 : mType.horizontal_Space) > measWith) {
				// When collapsed, the loop stops at the first overflow, and the remaining children
				// are hidden.
				if (isExtend) {
					// A child wider than the whole layout still gets its own row. Otherwise the
					// row is closed and the child starts the next one: a row at 100, a child of 80
					// and a space of 10 against a width of 180 give 190, so the child starts a new
					// row.
					if (warpLine.lineView.size() == 0) {
						warpLine.addView(getChildAt(i));
						mWarpLineGroup.add(warpLine);
						warpLine = new WarpLine();
					} else {
						mWarpLineGroup.add(warpLine);
						warpLine = new WarpLine();
						warpLine.addView(getChildAt(i));
					}
				} else {
					for (int j = i; j < footChildCount; j++) {
						getChildAt(j).setVisibility(GONE);
					}
					break;
				}
			} else {
				warpLine.addView(getChildAt(i));
			}
		}

		// Collapsed mode works on the single first row left by the loop above.
		if (!isExtend && mFootView != null) {
			// Some children overflowed and the foot view does not fit, so the last placed child is
			// hidden and the foot view takes its slot.
			if (footChildCount > warpLine.lineView.size() && warpLine.lineWidth + footWidth > measWith) {
				// Example with width 200 and a first row at 170: a foot of 40 gives 210, so the
				// last child is hidden and replaced; a foot of 30 gives exactly 200, and the foot
				// is appended instead.
				warpLine.getView(warpLine.lineView.size() - 1).setVisibility(GONE);
				mFootView.setVisibility(VISIBLE);
				warpLine.setView(warpLine.lineView.size() - 1, mFootView);
			} else if (footChildCount > warpLine.lineView.size()) {
				// When every child fits on the first row, neither branch runs, and the foot view
				// is not placed in any row.
				mFootView.setVisibility(VISIBLE);
				warpLine.addView(mFootView);
			}
		} else if (mFootView != null) {
			// The last child moves to a new row together with the foot view, unless it is alone
			// on its row.
			if (warpLine.lineWidth + footWidth > measWith) {
				if (warpLine.lineView.size() > 1) {
					View popView = warpLine.getView(warpLine.lineView.size() - 1);
					warpLine.removeView(warpLine.lineView.size() - 1);
					mWarpLineGroup.add(warpLine);
					warpLine = new WarpLine();
					warpLine.addView(popView);
				} else {
					mWarpLineGroup.add(warpLine);
					warpLine = new WarpLine();
				}
				mFootView.setVisibility(VISIBLE);
				warpLine.addView(mFootView);
			} else if (mWarpLineGroup.size() > 0) {
				// When all children fit on one row, mWarpLineGroup is still empty here, so in
				// extended mode the foot view is not placed either.
				mFootView.setVisibility(VISIBLE);
				warpLine.addView(mFootView);
			}
		}

		// Adds the row still being built unless it is empty or was already added above.
		if (warpLine.lineView.size() > 0 && !mWarpLineGroup.contains(warpLine)) {
			mWarpLineGroup.add(warpLine);
		}

		// Height is the vertical padding plus each row's tallest child, with vertical space
		// between rows, then limited by the height spec the same way as the width.
		int measHeight = 0;
		measHeight += getPaddingTop() + getPaddingBottom();
		for (int i = 0; i < mWarpLineGroup.size(); i++) {
			if (i != 0) {
				measHeight += mType.vertical_Space;
			}
			measHeight += mWarpLineGroup.get(i).height;
		}
		int result = 0;
		switch (heightSize) {
		case MeasureSpec.EXACTLY:
			result = heightWithSize;
			break;
		case MeasureSpec.AT_MOST:
			result = heightWithSize > measHeight ? measHeight : heightWithSize;
			break;
		default:
			result = measHeight;
			break;
		}
		setMeasuredDimension(measWith, result);
	}

	public void addFootView(View view) {
		// super.addView appends the foot at the end of the children, bypassing the override below.
		mFootView = view;
		super.addView(mFootView);
	}

	@Override
	public void addView(View child) {
		if (mFootView == null) {
			super.addView(child);
			return;
		} else {
			// Inserts before the foot view so it stays the last child.
			addView(child, getChildCount() - 1);
		}
	}

	public void clear() {
		// Removes every child except the last, so a foot view must have been added first;
		// mFootView is dereferenced and must not be null.
		removeViews(0, getChildCount() - 1);
		mFootView.setVisibility(GONE);
	}

	public void setExtend(boolean isExtend) {
		this.isExtend = isExtend;
		// requestLayout leads to a new measure, which rebuilds the rows for the new mode.
		requestLayout();
	}

	public boolean getExtend() {
		return isExtend;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = getPaddingTop();
		for (int i = 0; i < mWarpLineGroup.size(); i++) {
			int left = getPaddingLeft();
			WarpLine warpLine = mWarpLineGroup.get(i);
			// space is the width left over in this row. isFull spreads it evenly over the row's
			// views; otherwise gravity shifts the whole row by all of it for RIGHT or by half for
			// CENTER. Example: width 300, row width 240 and three views give space 60, so in full
			// mode each view grows by 20.
			int space = getMeasuredWidth() - warpLine.lineWidth;

			for (int j = 0; j < warpLine.lineView.size(); j++) {
				View view = warpLine.lineView.get(j);
				if (isFull()) {
					view.layout(left, top, left + view.getMeasuredWidth() + space
							/ warpLine.lineView.size(), top + view.getMeasuredHeight());
					// A view that is not VISIBLE advances left by its width only, without the
					// horizontal space.
					left += view.getVisibility() == VISIBLE ? (view.getMeasuredWidth()
							+ mType.horizontal_Space + space / warpLine.lineView.size()) : (view
							.getMeasuredWidth() + space / warpLine.lineView.size());
				} else {
					switch (getGrivate()) {
					case Gravite.LEFT:
						view.layout(left, top, left + view.getMeasuredWidth(),
								top + view.getMeasuredHeight());
						break;
					case Gravite.RIGHT:
						view.layout(left + space, top, left + space + view.getMeasuredWidth(), top
								+ view.getMeasuredHeight());
						break;
					case Gravite.CENTER:
						view.layout(left + space / 2, top, left + space / 2
								+ view.getMeasuredWidth(), top + view.getMeasuredHeight());
						break;
					default:
						view.layout(left, top, left + view.getMeasuredWidth(),
								top + view.getMeasuredHeight());
						break;
					}
					left += view.getVisibility() == VISIBLE ? (view.getMeasuredWidth() + mType.horizontal_Space)
							: view.getMeasuredWidth();
				}
			}
			// The next row starts below the tallest view of this one plus the vertical space; top
			// is an int, so a fractional space is truncated on each add.
			top += warpLine.height + mType.vertical_Space;
		}
	}

	public int getGrivate() {
		return mType.grivate;
	}

	public float getHorizontal_Space() {
		return mType.horizontal_Space;
	}

	public float getVertical_Space() {
		return mType.vertical_Space;
	}

	public boolean isFull() {
		return mType.isFull;
	}

	/**
	 * The setters only change the shared Type values and do not request a layout, so a change
	 * shows on the next measure and layout pass.
	 */
	public void setGrivate(int grivate) {
		mType.grivate = grivate;
	}

	public void setHorizontal_Space(float horizontal_Space) {
		mType.horizontal_Space = horizontal_Space;
	}

	public void setVertical_Space(float vertical_Space) {
		mType.vertical_Space = vertical_Space;
	}

	public void setIsFull(boolean isFull) {
		mType.isFull = isFull;
	}
}
