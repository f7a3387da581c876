// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (and optionally a CircleHeader or MaterialHeader, kept above it).
 * Pulling the content down from its top by the trigger height, or autoRefresh(), refreshes: the header shows and
 * the refresh listener is called until finishRefresh(). Pulling it up at its end, or a list scrolling to its end,
 * loads more: the load-more listener is called until finishLoadmore(). Load-more needs the content to be scrolled
 * (longer than the layout) unless setEnableLoadmoreWhenContentNotFull(true), and stops after
 * setLoadmoreFinished(true).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int triggerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableLoadmoreWhenContentNotFull;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private boolean loading;

    private float downX;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;
    private float spinner;
    private RecyclerView observedList;

    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                loadmoreAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- settings ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** With true there is no more data: load-more is no longer called. */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    /** The headers take the first colour as their background; a MaterialHeader's spinner takes the second. */
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        for (int i = 0; i < getChildCount() && colors.length > 0; i++) {
            View child = getChildAt(i);
            if (isHeader(child)) {
                child.setBackgroundColor(colors[0]);
            }
            if (child instanceof MaterialHeader && colors.length > 1) {
                ((MaterialHeader) child).setColorSchemeColors(colors[1]);
            }
        }
        return this;
    }

    // ---- refresh and load-more ----

    /** Refreshes as a pull would: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // The refresh listener is called at once, within this call, while the library first
        // animates the header down after a short delay and calls the listener only then.
        startRefresh();
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Loads more as a pull-up would, if load-more is on. */
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreListener == null || loadmoreFinished || refreshing || loading) {
            return false;
        }
        startLoadmore();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (!dragging) {
            // The header jumps straight back with no animation, while the library animates it
            // closed.
            moveSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        // Load-more ends at once here, while the library holds its footer for a short minimum time
        // and then animates it away.
        loading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore(boolean success) {
        // success is ignored, so this stub shows nothing either way, while the library shows a
        // failed state in its footer when success is false.
        return finishLoadmore();
    }

    private void startRefresh() {
        refreshing = true;
        moveSpinner(headerHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        loading = true;
        // No footer is shown while loading and the content snaps back to 0, while the library
        // keeps a footer in view until finishLoadmore().
        moveSpinner(0);
        loadmoreListener.onLoadmore(this);
    }

    private boolean canLoadmore(View target) {
        return enableLoadmore && loadmoreListener != null && !loadmoreFinished && !refreshing && !loading
                && !target.canScrollVertically(1)
                && (enableLoadmoreWhenContentNotFull || target.canScrollVertically(-1));
    }

    /** A list scrolled to its end loads more. */
    private void loadmoreAtEnd() {
        View target = scrollTarget();
        if (target != null && !dragging && target.canScrollVertically(-1) && canLoadmore(target)) {
            startLoadmore();
        }
    }

    // ---- children ----

    private static boolean isHeader(View child) {
        return child instanceof CircleHeader || child instanceof MaterialHeader;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isHeader(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The view inside the content that scrolls, which decides whether the content is at its top or end. */
    private View scrollTarget() {
        View content = content();
        View scrolling = content == null ? null : findScrolling(content);
        return scrolling != null ? scrolling : content;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The height of the header, 0 without one. */
    private int headerHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isHeader(getChildAt(i))) {
                return headerHeight(getChildAt(i));
            }
        }
        return 0;
    }

    private int headerHeight(View header) {
        return header.getLayoutParams() != null && header.getLayoutParams().height > 0
                ? header.getLayoutParams().height : triggerHeight;
    }

    private void moveSpinner(float offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** Follows the list inside the content, so that scrolling it to its end loads more. */
    private void observeList() {
        View target = scrollTarget();
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list != observedList) {
            if (observedList != null) {
                observedList.removeOnScrollListener(listScrollListener);
            }
            observedList = list;
            if (list != null) {
                list.addOnScrollListener(listScrollListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observedList != null) {
            observedList.removeOnScrollListener(listScrollListener);
            observedList = null;
        }
    }

    // ---- touch: pull down to refresh, pull up to load more ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                View target = scrollTarget();
                if (!dragging && !refreshing && !loading && target != null && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                    draggingDown = dy > 0;
                    dragging = draggingDown ? enableRefresh && !target.canScrollVertically(-1) : canLoadmore(target);
                    if (dragging) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    moveSpinner(draggingDown ? Math.max(0, dy * DRAG_RATE) : Math.min(0, dy * DRAG_RATE));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (draggingDown && spinner >= triggerHeight) {
                        startRefresh();
                    } else if (!draggingDown && -spinner >= triggerHeight) {
                        startLoadmore();
                    } else {
                        moveSpinner(refreshing ? headerHeight() : 0);
                    }
                    return true;
                }
                boolean handled = super.dispatchTouchEvent(event);
                loadmoreAtEnd();
                return handled;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // ---- measure and layout: the content fills the padded area, a header sits just above it ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeader(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(),
                        MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headerHeight(child), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child)) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + child.getMeasuredWidth(),
                        top + lp.topMargin + child.getMeasuredHeight());
            }
        }
        observeList();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
