/*
 * Binds BrowserRealstuffActivity's header, toolbar, banner, text, web, comment-list and refresh
 * views by id from the activity's layout. It wires the return container to onViewClicked through a
 * debouncing click listener. Each lookup is required, so a layout lacking any of these ids fails
 * during binding rather than leaving a field null. unbind reverses the work: it clears the target,
 * nulls every bound field and removes the listener. After that the binding cannot be used again.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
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

public class BrowserRealstuffActivity_ViewBinding implements Unbinder {
  private BrowserRealstuffActivity target;

  /**
   * Holds the return view only so unbind can detach its listener after the target's field is
   * cleared.
   */
  private View rlReturnView;

  @UiThread
  public BrowserRealstuffActivity_ViewBinding(BrowserRealstuffActivity target) {
    // The decor view is the search root, so this form needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserRealstuffActivity_ViewBinding(final BrowserRealstuffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks it is the named class, reporting the
    // field name on failure.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    // This view is found untyped first because it is both a field and a click source, then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rivTopPortrait = Utils.findRequiredViewAsType(source, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", StartCustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserRealstuffActivity target = this.target;
    // Throws on a second call, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer refers to the activity.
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
    target.nestedscrollview = null;
    target.smartrefreshlayout = null;
    target.llComment = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
  }
}
