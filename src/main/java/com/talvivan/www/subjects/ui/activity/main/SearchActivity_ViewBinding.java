/*
 * Binds the views of a SearchActivity layout to the activity's fields and sends clicks on the
 * return icon, the search text and the clear icon to the activity's onViewClicked. The constructor
 * finds each required view by id under the source view and casts it to the widget type it expects.
 * It keeps the three clickable views in its own fields so unbind can detach their listeners.
 * unbind works only once, because it nulls the target before clearing the fields and listeners.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept only so unbind can remove this view's click listener after the activity's own field has
     * been nulled.
     */
    private View tbIvReturnView;
    private View ivClearView;
    private View tvSearchView;

    /**
     * Searches the window's decor view, so every id is looked up across the whole window; the
     * content view must already be set.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same handler, which must tell the views apart by
                // the View it is given.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step; a view of the wrong widget
        // type fails here at bind time.
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.searchHotLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_layout, "field 'searchHotLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.tvTvBartext = null;
        target.toolbar = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.recyclerView = null;
        target.ivNothing = null;
        target.swipeRefreshLayout = null;
        target.ivClear = null;
        target.rvHistorySearch = null;
        target.llSearch = null;
        target.searchHotLayout = null;

        // Listeners are cleared through the saved View references, because the activity's fields
        // are already null at this point.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
