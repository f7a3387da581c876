// Stand-in for the XTabLayout library (com.androidkun.xtablayout): a scrollable row of text tabs built in code.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    /**
     * The colours are fixed, and the attrs go only to HorizontalScrollView. XTabLayout instead
     * reads tab text and indicator colours from its own XML attributes, so styling set in a layout
     * has no effect in this stub.
     */
    private static final int SELECTED_COLOR = 0xFFFF6600;
    private static final int NORMAL_COLOR = 0xFF666666;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private Object tag;
        private int position = -1;

        private Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            int padding = parent.dp(12);
            view.setPadding(padding, 0, padding, 0);
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            view.setTextColor(NORMAL_COLOR);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selectedTab;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selectedTab) {
                selectTab(tab);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(-2, -1));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** The first tab added is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        // There is no tab mode here: each tab wraps its text with weight 1, and setFillViewport
        // stretches the strip. The library instead switches between fixed and scrollable layouts
        // by its tab mode.
        strip.addView(tab.view, new LinearLayout.LayoutParams(-2, -1, 1));
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Replaces the tabs with one per page of the adapter, titled with its page titles. */
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
    }

    /** Builds the tabs from the pager's adapter; a tap on a tab turns the pager, a swipe selects the tab. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = null;
        if (pager == null) {
            return;
        }
        setTabsFromPagerAdapter(pager.getAdapter());
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null && current != selectedTab) {
            selectTab(current);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageChangeListener);
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        if (previous != null) {
            setTabSelected(previous, false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        selectedTab = tab;
        setTabSelected(tab, true);
        final View tabView = tab.view;
        post(() -> smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0));
        invalidate();
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    private void setTabSelected(Tab tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.view.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        tab.view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedTab != null) {
            View tabView = selectedTab.view;
            int left = strip.getLeft() + tabView.getLeft() + tabView.getPaddingLeft();
            int right = strip.getLeft() + tabView.getRight() - tabView.getPaddingRight();
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
