/*
 * Connects the activity's view fields and its two click handlers to the inflated layout, and later
 * disconnects them. The constructor finds each view by id under source, casts it to the field's
 * type and stores it on target. The back icon and the like text also get debouncing listeners that
 * forward to onViewClicked. unbind() nulls every field and removes both listeners, and it can run
 * only once.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.StartCustomTextView;

public class RInfoCommentListActivity_ViewBinding implements Unbinder {
  private RInfoCommentListActivity target;

  /**
   * Kept only so unbind() can remove the click listeners from these two views.
   */
  private View tbIvReturnView;

  private View tvLikeView;

  public RInfoCommentListActivity_ViewBinding(RInfoCommentListActivity target) {
    // Uses the window's decor view, so this constructor is only useful after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RInfoCommentListActivity_ViewBinding(final RInfoCommentListActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error Butter Knife raises when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // viewLine is a plain View, so it is stored without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RInfoCommentListActivity target = this.target;
    // A second unbind() lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.storehouseheader = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.rating = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.smartrefreshlayout = null;
    target.viewLine = null;
    target.etComment = null;
    target.tvCollect = null;
    target.tvLike = null;
    target.tvShare = null;
    target.linear1 = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
  }
}
