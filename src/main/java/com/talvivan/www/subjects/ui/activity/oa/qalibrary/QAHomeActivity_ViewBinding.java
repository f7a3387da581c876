/*
 * Connects a QAHomeActivity to the views of its layout. The constructor looks up 29 views by id,
 * stores each in a field of the activity, and gives 13 of them a click listener that calls the
 * activity's single onViewClicked method. It also keeps its own reference to each of those 13
 * clickable views. unbind later uses those references to detach the listeners, after it has nulled
 * the activity's view fields. Lookups must succeed in full before any binding is usable, and
 * unbind may run only once per instance.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.view.View;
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

/**
 * Holds the activity together with the clickable views it wired, so that unbind can undo both
 * kinds of link.
 */
public class QAHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as its "already cleared" flag, so
   * nothing else should null it.
   */
  private QAHomeActivity target;

  /**
   * This and the other twelve View fields below keep the raw clickable views. After unbind nulls
   * the activity's fields, these are the only references left for removing listeners.
   */
  private View tbIvReturnView;

  private View tvScreenView;

  private View llSearchView;

  private View tvAddView;

  private View tvNewestView;

  private View tvHotView;

  private View llLoadView;

  private View ivVideoView;

  private View tvScreenTopView;

  private View tvAddTopView;

  private View tvNewestTopView;

  private View tvHotTopView;

  private View llSearchTopView;

  /**
   * Searches the whole window decor view. The activity's content view must therefore be set first,
   * or every required lookup fails and the constructor throws.
   */
  public QAHomeActivity_ViewBinding(QAHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if its id is missing from source or the view is not of the expected
   * class. The quoted description string names the field in that error. Because binding stops at
   * the first failure, the activity can be left with only some fields set.
   */
  public QAHomeActivity_ViewBinding(final QAHomeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first and cast separately, because the uncast View
    // is kept in a field for unbind. Its description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap reaches the handler once. Every clickable view calls the same
    // onViewClicked, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target. Until unbind clears it from the view, the view
        // keeps the activity reachable.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call, and no local copy is kept.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rl and tvNum views are assigned only. Nothing in this file reacts to them.
    target.rlNewest = Utils.findRequiredViewAsType(source, R.id.rl_newest, "field 'rlNewest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlNothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rlNothing'", RelativeLayout.class);
    // pgb is bound as an ImageView, so the layout element with this id must be an ImageView or a
    // subclass of it.
    target.pgb = Utils.findRequiredViewAsType(source, R.id.pgb, "field 'pgb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_load, "field 'llLoad' and method 'onViewClicked'");
    target.llLoad = Utils.castView(view, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    llLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast requires the element with this id to be a SwipeRefreshLayout. Refresh callbacks are
    // not wired here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout element must be this ObservableScrollView class. A different scroll view there
    // fails the cast at bind time.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    // The "Top" views have their own ids, separate from tv_screen, tv_add, tv_newest, tv_hot and
    // ll_search. Each gets its own listener, so clicks on either set reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_screen_top, "field 'tvScreenTop' and method 'onViewClicked'");
    target.tvScreenTop = Utils.castView(view, R.id.tv_screen_top, "field 'tvScreenTop'", TextView.class);
    tvScreenTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_top, "field 'tvAddTop' and method 'onViewClicked'");
    target.tvAddTop = Utils.castView(view, R.id.tv_add_top, "field 'tvAddTop'", TextView.class);
    tvAddTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest_top, "field 'tvNewestTop' and method 'onViewClicked'");
    target.tvNewestTop = Utils.castView(view, R.id.tv_newest_top, "field 'tvNewestTop'", TextView.class);
    tvNewestTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNewestTop = Utils.findRequiredViewAsType(source, R.id.rl_newest_top, "field 'rlNewestTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_top, "field 'tvHotTop' and method 'onViewClicked'");
    target.tvHotTop = Utils.castView(view, R.id.tv_hot_top, "field 'tvHotTop'", TextView.class);
    tvHotTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlHotTop and tvNumTop mirror rlHot and tvNum under separate ids, and again are only
    // assigned.
    target.rlHotTop = Utils.findRequiredViewAsType(source, R.id.rl_hot_top, "field 'rlHotTop'", RelativeLayout.class);
    target.tvNumTop = Utils.findRequiredViewAsType(source, R.id.tv_num_top, "field 'tvNumTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop' and method 'onViewClicked'");
    target.llSearchTop = Utils.castView(view, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
    llSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two bindings have no listeners. Because the constructor ends here, a failure on
    // either still leaves all 13 listeners attached.
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
  }

  /**
   * unbind nulls the activity's fields first, then detaches and drops the listeners. Using it
   * twice on one instance is an error.
   */
  @Override
  public void unbind() {
    QAHomeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so even if a later step throws, a retry reports
    // "already cleared" rather than repeating work.
    this.target = null;

    // After these assignments the activity no longer references its views. Any activity code that
    // reads these fields after unbind gets null.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvScreen = null;
    target.llSearch = null;
    target.tvAdd = null;
    target.tvNewest = null;
    target.rlNewest = null;
    target.tvHot = null;
    target.rlHot = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.rlNothing = null;
    target.pgb = null;
    target.llLoad = null;
    target.swipeRefreshLayout = null;
    target.ivVideo = null;
    target.nestedscrollview = null;
    target.tvScreenTop = null;
    target.llTop = null;
    target.tvAddTop = null;
    target.tvNewestTop = null;
    target.rlNewestTop = null;
    target.tvHotTop = null;
    target.rlHotTop = null;
    target.tvNumTop = null;
    target.llSearchTop = null;
    target.llNormal = null;
    target.llScreenTop = null;

    // Removing each listener breaks the view-to-listener-to-activity chain. The view field is
    // nulled right after so the binding releases the view too.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    llLoadView.setOnClickListener(null);
    llLoadView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvScreenTopView.setOnClickListener(null);
    tvScreenTopView = null;
    tvAddTopView.setOnClickListener(null);
    tvAddTopView = null;
    tvNewestTopView.setOnClickListener(null);
    tvNewestTopView = null;
    tvHotTopView.setOnClickListener(null);
    tvHotTopView = null;
    // This is the last of the 13 clickable views. Any clickable view added to the constructor
    // needs a matching pair of lines here, or its listener would stay attached after unbind.
    llSearchTopView.setOnClickListener(null);
    llSearchTopView = null;
  }
}
