/*
 * Connects UserCaseActivity to its layout. Each field is found by id under a root view and cast to
 * its declared type, and seven of those views get click listeners that all call onViewClicked with
 * the clicked view. The clickable views are also kept in this object's own fields, because unbind
 * still needs them to remove the listeners after the activity's fields have been cleared.
 * Construction must come after the layout is set, and unbind may run only once per instance.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class UserCaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private UserCaseActivity target;

  /**
   * Kept only so unbind can detach its listener; the same holds for the six view fields below.
   */
  private View tbIvReturnView;

  private View tvTitleSearchView;

  private View rlNoticeView;

  private View tvTreasureView;

  private View tvFollowView;

  private View tvChatView;

  private View tvTypeView;

  @UiThread
  public UserCaseActivity_ViewBinding(UserCaseActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCaseActivity_ViewBinding(final UserCaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // absent, so a layout missing one of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores clicks that come too soon after another, then hands the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopularityNum = Utils.findRequiredViewAsType(source, R.id.tv_popularity_num, "field 'tvPopularityNum'", TextView.class);
    target.tvWorksNum = Utils.findRequiredViewAsType(source, R.id.tv_works_num, "field 'tvWorksNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvTotalWork = Utils.findRequiredViewAsType(source, R.id.tv_total_work, "field 'tvTotalWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCaseActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree.
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvWork = null;
    target.tvInfo = null;
    target.tvFollow = null;
    target.tvChat = null;
    target.tvPopularityNum = null;
    target.tvWorksNum = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvTotalWork = null;
    target.tvType = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Each listener captured target, so it is removed from its view before the kept reference is
    // dropped.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    tvTreasureView.setOnClickListener(null);
    tvTreasureView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
