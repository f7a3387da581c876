/*
 * Lays out at most nine picture cells from a NineGridAdapter. setNineGridAdapter creates and binds
 * the child views; onMeasure sizes every child as an equal square and derives the height from the
 * row count; onLayout places the squares row by row with a fixed gap. columns and cellSize both
 * read the child count, so measuring and layout agree as long as the children are not changed
 * between them.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talvivan.www.subjects.ui.adapter.NineGridAdapter;

/**
 * Up to nine pictures in a grid: one picture takes two thirds of the width, four go in two
 * columns, others in three columns; a tap goes to the adapter's onItemClick.
 */
public class NineGridLayout extends ViewGroup {

    /**
     * Items past the ninth are never shown, even if the adapter reports more.
     */
    private static final int MAX_COUNT = 9;
    private int gap;
    private NineGridAdapter adapter;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp gap converted to pixels: at a density of 3 it is 12 px.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setNineGridAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        // Old children go first, so a rebound grid never shows cells of the previous adapter.
        removeAllViews();
        // A null adapter counts as zero items, which hides the grid.
        int count = Math.min(adapter == null ? 0 : adapter.getItemCount(), MAX_COUNT);
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            View view = adapter.getItemView(this, i);
            adapter.bindView(view, i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridLayout.this.adapter.onItemClick(v, position);
                }
            });
            addView(view);
        }
    }

    private int columns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        // Two and four pictures use two columns (a 2x2 square for four); three and five to nine
        // use three.
        return count == 2 || count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int count = getChildCount();
        if (count == 1) {
            return width * 2 / 3;
        }
        // Cells stay a third of the width even with two columns: width 300 with a 12 px gap gives
        // (300 - 24) / 3 = 92.
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int size = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: seven pictures in three columns give (7 + 2) / 3 = 3 rows.
        int rows = (count + columns() - 1) / columns();
        // With four pictures, size 92 and gap 12, the height is 2 * 92 + 12 = 196.
        setMeasuredDimension(width, rows * size + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            // The column is the index modulo columns and the row is the index divided by it: with
            // size 92 and gap 12, the fourth of four pictures (index 3) lands at left 104, top
            // 104.
            int left = (i % columns) * (size + gap);
            int top = (i / columns) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
