/*
 * Looks up the views of a QASearchActivity layout by id, stores each into the activity's matching
 * field, and routes clicks from twelve of them to the activity's single onViewClicked(View)
 * handler. Every lookup is required, so the activity's content view must already be set when the
 * constructor runs, and a missing id fails the binding at once. Views that get a listener are also
 * kept in this object's own fields so that unbind can detach those listeners later. unbind
 * reverses all of this and may be called only once per instance.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

public class QASearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, which uses the
   * null value to detect a second unbind.
   */
  private QASearchActivity target;

  /**
   * Views that carry a click listener are kept here only so unbind can remove the listener; views
   * without a listener are not stored in this class.
   */
  private View tbIvReturnView;
  private View tvScreenView;
  private View tvAddView;
  private View ivClearView;
  private View tvSearchView;
  private View tvNewestView;
  private View tvHotView;
  private View tvScreenTopView;
  private View tvSearchTopView;
  private View tvAddTopView;
  private View tvNewestTopView;
  private View tvHotTopView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content; this only works once setContentView has run.
   */
  public QASearchActivity_ViewBinding(QASearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found with findRequiredView and then cast, while view-only fields use
   * findRequiredViewAsType. The description string names the field and method, so a missing id or
   * a wrong type produces a readable error from ButterKnife.
   */
  public QASearchActivity_ViewBinding(final QASearchActivity target, View source) {
    this.target = target;

    View view;
    // The local 'view' variable is reused for every clickable view. It is saved into the matching
    // ...View field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The listener captures the final target, which is why unbind must clear it. The debouncing
    // base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler and pass the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored in this
    // class.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNewest = Utils.findRequiredViewAsType(source, R.id.rl_newest, "field 'rlNewest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    // The field is typed as the project's ObservableScrollView, so the layout view with this id
    // must be that class or the cast fails.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    // The ...Top views repeat the screen, search, add, newest and hot controls of the earlier set
    // under their own ids, and route to the same handler as those controls.
    view = Utils.findRequiredView(source, R.id.tv_screen_top, "field 'tvScreenTop' and method 'onViewClicked'");
    target.tvScreenTop = Utils.castView(view, R.id.tv_screen_top, "field 'tvScreenTop'", TextView.class);
    tvScreenTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearchTop = Utils.findRequiredViewAsType(source, R.id.et_search_top, "field 'etSearchTop'", EditText.class);
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_top, "field 'tvSearchTop' and method 'onViewClicked'");
    target.tvSearchTop = Utils.castView(view, R.id.tv_search_top, "field 'tvSearchTop'", TextView.class);
    tvSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_top, "field 'tvAddTop' and method 'onViewClicked'");
    target.tvAddTop = Utils.castView(view, R.id.tv_add_top, "field 'tvAddTop'", TextView.class);
    tvAddTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_newest_top, "field 'tvNewestTop' and method 'onViewClicked'");
    target.tvNewestTop = Utils.castView(view, R.id.tv_newest_top, "field 'tvNewestTop'", TextView.class);
    tvNewestTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNewestTop = Utils.findRequiredViewAsType(source, R.id.rl_newest_top, "field 'rlNewestTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_top, "field 'tvHotTop' and method 'onViewClicked'");
    target.tvHotTop = Utils.castView(view, R.id.tv_hot_top, "field 'tvHotTop'", TextView.class);
    tvHotTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHotTop = Utils.findRequiredViewAsType(source, R.id.rl_hot_top, "field 'rlHotTop'", RelativeLayout.class);
    target.tvNumTop = Utils.findRequiredViewAsType(source, R.id.tv_num_top, "field 'tvNumTop'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the field be cleared before the view fields are
    // nulled; a second call finds null and throws.
    QASearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the released layout.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvScreen = null;
    target.llSearch = null;
    target.tvAdd = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;
    target.ivClear = null;
    target.rvHistorySearch = null;
    target.llSearchHistory = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvNewest = null;
    target.rlNewest = null;
    target.tvHot = null;
    target.rlHot = null;
    target.tvNum = null;
    target.llNormal = null;
    target.nestedscrollview = null;
    target.tvScreenTop = null;
    target.etSearchTop = null;
    target.llSearchTop = null;
    target.tvSearchTop = null;
    target.tvAddTop = null;
    target.llScreenTop = null;
    target.tvNewestTop = null;
    target.rlNewestTop = null;
    target.tvHotTop = null;
    target.rlHotTop = null;
    target.tvNumTop = null;
    target.llTop = null;

    // Listeners are removed before the stored views are dropped. Each listener still refers to the
    // activity through the captured target, so leaving them attached would keep the activity
    // reachable from the views.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvScreenTopView.setOnClickListener(null);
    tvScreenTopView = null;
    tvSearchTopView.setOnClickListener(null);
    tvSearchTopView = null;
    tvAddTopView.setOnClickListener(null);
    tvAddTopView = null;
    tvNewestTopView.setOnClickListener(null);
    tvNewestTopView = null;
    tvHotTopView.setOnClickListener(null);
    tvHotTopView = null;
  }
}
