/*
 * Binds SchoolSearchActivity's fields to views found by id under a source view, and routes clicks
 * on the return icon, the search text and the clear icon to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout exists, because each required
 * lookup fails when its id is missing. The binding keeps the target and the three clickable views
 * so that unbind can later null every bound field and detach the listeners. unbind works once, and
 * a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.school;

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

public class SchoolSearchActivity_ViewBinding implements Unbinder {
  private SchoolSearchActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View tbIvReturnView;

  private View tvSearchView;

  private View ivClearView;

  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target) {
    // Searches the whole window's decor view, so this constructor only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolSearchActivity_ViewBinding(final SchoolSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and it appears in the
    // error when R.id.tb_IvReturn is not under source.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Butterknife's debouncing listener ignores further clicks that arrive right after one is
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, which gets the clicked view and has to
        // tell the sources apart itself.
        target.onViewClicked(v);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.searchHotLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_layout, "field 'searchHotLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind() {
    SchoolSearchActivity target = this.target;
    // A second unbind, or one after the constructor failed to finish, ends here instead of
    // touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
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
    target.layoutMain = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
