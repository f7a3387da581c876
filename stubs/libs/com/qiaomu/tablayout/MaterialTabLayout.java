// Stand-in for the MaterialTabLayout library (com.qiaomu.tablayout): a scrollable row of tabs built in code.
package com.qiaomu.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final MaterialTabLayout parent;
        private final FrameLayout view;
        private final TextView textView;
        private CharSequence text;
        private View customView;
        private int position = -1;

        private Tab(MaterialTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new FrameLayout(context);
            int padding = parent.dp(12);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> select());
            textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setTextColor(parent.tabTextColors);
            view.addView(textView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            if (customView != null) {
                View customText = customView.findViewById(android.R.id.text1);
                if (customText instanceof TextView) {
                    ((TextView) customText).setText(text);
                }
            }
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            if (customView != null) {
                view.removeView(customView);
            }
            customView = LayoutInflater.from(view.getContext()).inflate(layoutResId, view, false);
            textView.setVisibility(View.GONE);
            view.addView(customView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            customView.setSelected(view.isSelected());
            return setText(text);
        }

        public View getCustomView() {
            return customView;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final ColorStateList tabTextColors = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFF6600, 0xFF666666});
    private Tab selectedTab;
    private OnTabSelectedListener listener;
    private int tabMargin;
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

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(-2, -1));
        indicatorPaint.setColor(tabTextColors.getColorForState(new int[]{android.R.attr.state_selected}, 0));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** The first tab added is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1, 1);
        params.leftMargin = tabMargin / 2;
        params.rightMargin = tabMargin / 2;
        strip.addView(tab.view, params);
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public ColorStateList getTabTextColors() {
        return tabTextColors;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Replaces the tabs with one per page of the adapter, titled with its page titles. */
    public MaterialTabLayout setTabsFromPagerAdapter(PagerAdapter adapter) {
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        return this;
    }

    /** Space in pixels between neighbouring tabs. */
    public void setTabMargin(int margin) {
        tabMargin = margin;
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            params.leftMargin = margin / 2;
            params.rightMargin = margin / 2;
            tab.view.setLayoutParams(params);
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
            if (tab != null && listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        if (previous != null) {
            setTabSelected(previous, false);
            if (listener != null) {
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
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    private void setTabSelected(Tab tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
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
