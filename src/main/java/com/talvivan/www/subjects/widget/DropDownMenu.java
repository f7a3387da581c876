/*
 * Stacks a tab row above a FrameLayout that holds, in drawing order, the content, a translucent
 * shade and a panel with every option view. Tabs and option views pair by index. Tapping tab i
 * highlights it and shows only option view i over the shaded content. Tapping that tab again,
 * tapping the shade or calling closeMenu hides them. currentTabPosition is the shared state and is
 * -1 when closed. setItemTabLayout affects only tabs created after it, so it must be called before
 * setDropDownMenu.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs above a content view: a tap on a tab drops its option view down over the
 * content (and a tap on the shade or the tab again closes it).
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Index of the open tab, -1 when closed; setTabText and closeMenu check it against the tabs
     * list.
     */
    private int currentTabPosition = -1;
    /**
     * 0 means plain TextView tabs.
     */
    private int itemTabLayout;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The tabs (their texts), the option view of each tab, and the content below.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (String text : tabTexts) {
            addTextTab(text);
        }
        // Index 0 puts the content under the shade and the panel added next, so those draw on top
        // of it.
        containerView.addView(contentView, 0);
        maskView = new View(getContext());
        // Semi-transparent black with alpha 0x88 dims the content while a menu is open.
        maskView.setBackgroundColor(0x88000000);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            // Every option view starts hidden; switchMenu shows one at a time.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The layout of one tab (a TextView), used instead of a plain text tab.
     */
    public void setItemTabLayout(int layoutRes) {
        itemTabLayout = layoutRes;
    }

    private void addTextTab(String text) {
        // The inflated layout's root must be a TextView, or the cast throws ClassCastException.
        final TextView tab = itemTabLayout != 0
                ? (TextView) LayoutInflater.from(getContext()).inflate(itemTabLayout, tabMenuView, false)
                : new TextView(getContext());
        // Converts 12 dp to pixels. setPadding replaces all padding the inflated layout had,
        // including horizontal padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(0, padding, 0, padding);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(0xFF333333);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time in the tabs list, not in tabMenuView, so
                // views added with addTab do not shift the tab-to-option pairing.
                switchMenu(tabs.indexOf(tab));
            }
        });
        tabs.add(tab);
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Puts the caller's own view among the tabs, at index.
     */
    public void addTab(View view, int index) {
        // An index past the end is clamped, so the view is appended. These views are not in tabs
        // and open no menu.
        tabMenuView.addView(view, Math.min(index, tabMenuView.getChildCount()));
    }

    private void switchMenu(int position) {
        // Tapping the open tab again closes it.
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        // Option views match by child index. A position with no option view shows the shade and an
        // empty panel.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabs.size(); i++) {
            // The open tab gets the highlight colour; all others reset to the same 0xFF333333 that
            // addTextTab sets.
            tabs.get(i).setTextColor(i == position ? 0xFFFF9712 : 0xFF333333);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }

    /**
     * Writes the chosen option on the open tab.
     */
    public void setTabText(String text) {
        // Does nothing when no menu is open, so call it before closeMenu.
        if (currentTabPosition >= 0 && currentTabPosition < tabs.size()) {
            tabs.get(currentTabPosition).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition >= 0 && currentTabPosition < tabs.size()) {
            tabs.get(currentTabPosition).setTextColor(0xFF333333);
        }
        // The null checks let closeMenu run before setDropDownMenu has built the panel and the
        // shade.
        if (popupMenuViews != null) {
            popupMenuViews.setVisibility(GONE);
            for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
                popupMenuViews.getChildAt(i).setVisibility(GONE);
            }
        }
        if (maskView != null) {
            maskView.setVisibility(GONE);
        }
        // Reset so the next tap on the same tab opens the menu instead of closing it.
        currentTabPosition = -1;
    }
}
