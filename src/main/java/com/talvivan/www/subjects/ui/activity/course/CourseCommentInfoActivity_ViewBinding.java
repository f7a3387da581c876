/*
 * Assigns the activity's view fields by looking up their ids under a root view, and routes clicks
 * on the back icon and the like text to onViewClicked; unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as that root. Every lookup is required: a missing id or
 * a view of the wrong type throws, with the field name in the message. Clicks pass through
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.talvivan.www.subjects.ui.activity.course;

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

import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;

public class CourseCommentInfoActivity_ViewBinding implements Unbinder {
  private CourseCommentInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tbIvReturnClickView;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvLikeClickView;

  public CourseCommentInfoActivity_ViewBinding(CourseCommentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseCommentInfoActivity_ViewBinding(final CourseCommentInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // This id is both a field and a click target, so it is found once as a plain View, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", GifTextView.class);
    target.ninegridlayout = Utils.findRequiredViewAsType(source, R.id.ninegridlayout, "field 'ninegridlayout'", NineGridLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Found once as a plain View for both the field and the click listener, like the back icon.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as used even if a later step fails.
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
    target.ninegridlayout = null;
    target.videoplayer = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.smartrefreshlayout = null;
    target.viewLine = null;
    target.etComment = null;
    target.tvCollect = null;
    target.tvLike = null;
    target.tvShare = null;
    target.linear1 = null;

    // Removes the click listeners so these views no longer call back into the activity.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    tvLikeClickView.setOnClickListener(null);
    tvLikeClickView = null;
  }
}
