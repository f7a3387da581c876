/*
 * Connects a PreviewResumeActivity to the views of its layout and undoes that link later. The
 * constructors look up each required view by resource id, cast it to the field's declared type and
 * store it on the activity. They also wire a debounced click on the return icon to the activity's
 * onViewClicked. unbind clears every one of those fields and the click listener, and it may run
 * only once per binding object. Unless a source view is given, the search root is the activity
 * window's decor view.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PreviewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a cleared binding
   * is recognised.
   */
  private PreviewResumeActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's tbIvReturn
   * field has been nulled.
   */
  private View tbIvReturnView;

  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewResumeActivity_ViewBinding(final PreviewResumeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method that need this view, so a failed lookup
    // reports both; a required lookup throws instead of returning null when the id is absent.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a fast
    // double tap on the return icon does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the activity handles this click without being
        // told which view fired.
        target.onViewClicked();
      }
    });
    // Each lookup below finds and casts in one step, so a layout view of the wrong type fails here
    // at bind time, not at first use.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.tagflowHistory = Utils.findRequiredViewAsType(source, R.id.tagflow_history, "field 'tagflowHistory'", TagFlowLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    // etResumeTitle and etMonthMoney are bound as TextView, so the layout may hold a TextView or
    // any subclass of it under these ids.
    target.etResumeTitle = Utils.findRequiredViewAsType(source, R.id.et_resume_title, "field 'etResumeTitle'", TextView.class);
    target.tvWorkExp = Utils.findRequiredViewAsType(source, R.id.tv_work_exp, "field 'tvWorkExp'", TextView.class);
    target.rlWorkExp = Utils.findRequiredViewAsType(source, R.id.rl_work_exp, "field 'rlWorkExp'", RelativeLayout.class);
    target.etMonthMoney = Utils.findRequiredViewAsType(source, R.id.et_month_money, "field 'etMonthMoney'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.rlWorkType = Utils.findRequiredViewAsType(source, R.id.rl_work_type, "field 'rlWorkType'", RelativeLayout.class);
    target.tvFindWork = Utils.findRequiredViewAsType(source, R.id.tv_find_work, "field 'tvFindWork'", TextView.class);
    target.rlFindWork = Utils.findRequiredViewAsType(source, R.id.rl_find_work, "field 'rlFindWork'", RelativeLayout.class);
    target.rvWorkExp = Utils.findRequiredViewAsType(source, R.id.rv_work_exp, "field 'rvWorkExp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewResumeActivity target = this.target;
    // The first call nulls target, so a second unbind throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference to the activity before clearing the activity's fields.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvNickname = null;
    target.llUserinfo = null;
    target.tagflowHistory = null;
    target.tvNothing = null;
    target.tvTow = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.tvPlatform = null;
    target.rlPlatform = null;
    target.etResumeTitle = null;
    target.tvWorkExp = null;
    target.rlWorkExp = null;
    target.etMonthMoney = null;
    target.tvWorkType = null;
    target.rlWorkType = null;
    target.tvFindWork = null;
    target.rlFindWork = null;
    target.rvWorkExp = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity, so the icon no longer keeps the activity reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
