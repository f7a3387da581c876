/*
 * Looks up views by id under a root view, stores them in the activity's fields, and routes clicks
 * on the return control to the activity's onViewClicked, all behind Butter Knife's Unbinder
 * interface. The constructor fills the fields and unbind clears the same set and detaches the
 * click listener. unbind may run only once per instance, because the first call empties target and
 * a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;

public class BrowseQAInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it already ran.
   */
  private BrowseQAInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; it is not a field of the activity.
   */
  private View returnView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content.
   */
  public BrowseQAInfoActivity_ViewBinding(BrowseQAInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public BrowseQAInfoActivity_ViewBinding(BrowseQAInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another type, so binding fails at once instead of leaving a null field.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    returnView = view;
    // The debouncing listener drops a second click that arrives while an earlier click is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rivTopPortrait = Utils.findRequiredViewAsType(source, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", StartCustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowseQAInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.rlToolbar = null;
    target.banner = null;
    target.jzvdstd = null;
    target.tvQuestion = null;
    target.tvInfo = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivNothing = null;
    target.llComment = null;
    target.smartrefreshlayout = null;

    // The anonymous listener captures the activity, so clearing it lets the view stop referencing
    // the activity after unbind.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
