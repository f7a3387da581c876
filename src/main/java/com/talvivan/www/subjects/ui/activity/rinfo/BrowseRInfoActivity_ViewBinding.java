/*
 * Looks up the views of a BrowseRInfoActivity layout by id and casts each to the type of its
 * activity field. These include a refresh header and layout, a banner, a web view and a comment
 * list. Only the return area gets a click listener, which forwards to the activity's no-argument
 * onViewClicked. unbind may run once; it nulls all fifteen fields and detaches that listener.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;

public class BrowseRInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees the null and throws.
   */
  private BrowseRInfoActivity target;

  /**
   * The only view given a listener, kept here so unbind can remove it after the activity's fields
   * are cleared.
   */
  private View rlReturnView;

  public BrowseRInfoActivity_ViewBinding(BrowseRInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseRInfoActivity_ViewBinding(final BrowseRInfoActivity target, View source) {
    this.target = target;

    View view;
    // storehouseheader must be a CircleHeader in the layout, or the cast fails while binding.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument because rlReturn is the only click target in this binding.
        target.onViewClicked();
      }
    });
    target.rivTopPortrait = Utils.findRequiredViewAsType(source, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tvQuestion and tvInfo must be the app's StartCustomTextView, not plain TextViews.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", StartCustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // The refresh layout is bound like any other view; no refresh listener is attached here.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrowseRInfoActivity target = this.target;
    // A repeated unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.rlToolbar = null;
    target.banner = null;
    target.tvQuestion = null;
    target.tvInfo = null;
    target.webView = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivNothing = null;
    target.tvEnd = null;
    target.smartrefreshlayout = null;
    target.llComment = null;

    // The listener captures the activity, so removing it stops the return view from keeping the
    // activity reachable.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
  }
}
