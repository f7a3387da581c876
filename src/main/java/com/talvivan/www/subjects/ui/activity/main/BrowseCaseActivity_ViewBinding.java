/*
 * Connects BrowseCaseActivity to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and assigns it to the activity, and puts a debouncing click
 * listener on rl_return that calls onViewClicked. The one-argument constructor uses the activity
 * window's decor view as source. unbind clears every field it assigned and detaches the listener;
 * a second unbind throws IllegalStateException.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.CheckBox;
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
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;

public class BrowseCaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, which also marks the binding
   * as already cleared.
   */
  private BrowseCaseActivity target;

  /**
   * The rl_return view is kept here so that unbind can remove the click listener set on it.
   */
  private View rlReturnView;

  public BrowseCaseActivity_ViewBinding(BrowseCaseActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseCaseActivity_ViewBinding(final BrowseCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, and the description string names the field in that error.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    // rl_return is looked up once and then cast separately, so the same view can be stored in
    // rlReturn and also given the click listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap normally calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rivTopPortrait = Utils.findRequiredViewAsType(source, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvToolbarFocuse = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
    target.tvToolbarCollect = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_collect, "field 'tvToolbarCollect'", ImageView.class);
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.tvCaseTiem = Utils.findRequiredViewAsType(source, R.id.tv_case_tiem, "field 'tvCaseTiem'", TextView.class);
    target.tvCaseCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_case_collect_num, "field 'tvCaseCollectNum'", TextView.class);
    target.tvCaseCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_case_comment_num, "field 'tvCaseCommentNum'", TextView.class);
    target.tvCasePraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_praise_num, "field 'tvCasePraiseNum'", TextView.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llToorbar = Utils.findRequiredViewAsType(source, R.id.ll_toorbar, "field 'llToorbar'", LinearLayout.class);
    target.tvCaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_case_info, "field 'tvCaseInfo'", StartCustomTextView.class);
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local and the field is nulled before any clearing, so a second call
    // throws instead of clearing the fields again.
    BrowseCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so the activity no longer refers to the bound
    // views.
    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvToolbarFocuse = null;
    target.tvToolbarCollect = null;
    target.tbTvBarTitle = null;
    target.rlToolbar = null;
    target.llStatusBar = null;
    target.tvCaseTitle = null;
    target.tvCaseTiem = null;
    target.tvCaseCollectNum = null;
    target.tvCaseCommentNum = null;
    target.tvCasePraiseNum = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.llToorbar = null;
    target.tvCaseInfo = null;
    target.jzvdstd = null;
    target.cbCollect = null;
    target.rvWorks = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivNothing = null;
    target.llComment = null;
    target.nestedscrollview = null;
    target.smartrefreshlayout = null;

    // The listener is removed from the stored view, and then the reference itself is dropped.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
  }
}
