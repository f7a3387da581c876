/*
 * Connects RInfoMineActivity's annotated fields to the views of its layout and routes clicks on
 * seven of those views to onViewClicked. The constructor finds each view by id in the given root,
 * checks its type and assigns it to the activity's field. Views that take clicks are also kept in
 * this class's own fields. unbind() reverses this once: it nulls the activity's fields, removes
 * the click listeners and drops the stored views, and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

public class RInfoMineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings were already cleared.
   */
  private RInfoMineActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View rlReturnView;
  private View rivTopPortraitView;
  private View tvToolbarFocuseView;
  private View tvToolbarCollectView;
  private View rivPortraitView;
  private View tvChoseTypeView;
  private View rlTopView;

  /**
   * Uses the window's decor view as the root, so each id is searched for in the whole activity
   * view tree.
   */
  public RInfoMineActivity_ViewBinding(RInfoMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RInfoMineActivity_ViewBinding(final RInfoMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout missing one of these ids stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    // castView checks the view against the field's type and fails the same way on a mismatch.
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards the click to the activity's single switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
    target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    rivTopPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse' and method 'onViewClicked'");
    target.tvToolbarFocuse = Utils.castView(view, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
    tvToolbarFocuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_collect, "field 'tvToolbarCollect' and method 'onViewClicked'");
    target.tvToolbarCollect = Utils.castView(view, R.id.tv_toolbar_collect, "field 'tvToolbarCollect'", ImageView.class);
    tvToolbarCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_portrait, "field 'rivPortrait' and method 'onViewClicked'");
    target.rivPortrait = Utils.castView(view, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    rivPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvQaNum = Utils.findRequiredViewAsType(source, R.id.tv_qa_num, "field 'tvQaNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFocuseNum = Utils.findRequiredViewAsType(source, R.id.tv_focuse_num, "field 'tvFocuseNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvQaTips = Utils.findRequiredViewAsType(source, R.id.tv_qa_tips, "field 'tvQaTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    tvChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
    target.toolbarShare = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbarShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second call hits the null check and
    // throws.
    RInfoMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree.
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvToolbarFocuse = null;
    target.tvToolbarCollect = null;
    target.tbTvBarTitle = null;
    target.rlToolbar = null;
    target.llStatusBar = null;
    target.tvName = null;
    target.tvWorkExperience = null;
    target.tvStyle = null;
    target.rivPortrait = null;
    target.ivSex = null;
    target.tvCollectNum = null;
    target.tvQaNum = null;
    target.tvFansNum = null;
    target.tvFocuseNum = null;
    target.llTop = null;
    target.tvQaTips = null;
    target.tvChoseType = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.swipeRefreshLayout = null;
    target.tvEnd = null;
    target.rlTop = null;
    target.tvTypeTips = null;
    target.toolbarShare = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
    rivTopPortraitView.setOnClickListener(null);
    rivTopPortraitView = null;
    tvToolbarFocuseView.setOnClickListener(null);
    tvToolbarFocuseView = null;
    tvToolbarCollectView.setOnClickListener(null);
    tvToolbarCollectView = null;
    rivPortraitView.setOnClickListener(null);
    rivPortraitView = null;
    tvChoseTypeView.setOnClickListener(null);
    tvChoseTypeView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
