/*
 * Looks up the views of the resume-editing screen and hands them to an EditResumeActivity, using
 * ButterKnife's Unbinder contract. The constructor looks up each required id under a root view and
 * stores it in the activity's field. Twelve of those views also get a debounced click listener
 * that forwards to the activity's single onViewClicked method. unbind() later clears the
 * activity's fields and detaches those listeners, and it can succeed only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class EditResumeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private EditResumeActivity target;

  /**
   * These twelve fields keep references to the clickable views owned by the binding itself,
   * because unbind() nulls the activity's fields before it detaches the listeners and would
   * otherwise lose the views.
   */
  private View tbIvReturnView;
  private View tvAddTableView;
  private View rlTowView;
  private View rlCategoryView;
  private View rlPlatformView;
  private View rlWorkExpView;
  private View rlWorkTypeView;
  private View rlFindWorkView;
  private View tvAddWorkExpView;
  private View llUserinfoView;
  private View btnPreviewView;
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs; otherwise the first required lookup fails.
   */
  public EditResumeActivity_ViewBinding(EditResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom and stops at the first missing id or wrong view type. In that case
   * the activity's fields are only partly assigned and no binding object is returned to unbind
   * later.
   */
  public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing tb_IvReturn
    // produces an error that mentions both. castView then checks that the found view is an
    // ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing base class drops a repeated click that arrives before the library re-enables
    // clicks, so a fast double tap reaches onViewClicked once. Every clickable view here shares
    // that same handler, so the activity must tell the views apart by the clicked view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and type-checked in one step. They get no listener and need no
    // entry in the binding's own view fields.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // Same pattern as the return icon: a required lookup, a checked cast to TextView, a reference
    // kept for unbind(), and a debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_table, "field 'tvAddTable' and method 'onViewClicked'");
    target.tvAddTable = Utils.castView(view, R.id.tv_add_table, "field 'tvAddTable'", TextView.class);
    tvAddTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    // rl_tow is the clickable container, while tv_tow just above is only the text it shows. The
    // same pairing of a display TextView with a clickable RelativeLayout repeats for category,
    // platform, work experience, work type and find-work.
    view = Utils.findRequiredView(source, R.id.rl_tow, "field 'rlTow' and method 'onViewClicked'");
    target.rlTow = Utils.castView(view, R.id.rl_tow, "field 'rlTow'", RelativeLayout.class);
    rlTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_platform, "field 'rlPlatform' and method 'onViewClicked'");
    target.rlPlatform = Utils.castView(view, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    rlPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two EditText fields, title and monthly money, are bound for reading input and get no
    // click handler here.
    target.etResumeTitle = Utils.findRequiredViewAsType(source, R.id.et_resume_title, "field 'etResumeTitle'", EditText.class);
    target.tvWorkExp = Utils.findRequiredViewAsType(source, R.id.tv_work_exp, "field 'tvWorkExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_exp, "field 'rlWorkExp' and method 'onViewClicked'");
    target.rlWorkExp = Utils.castView(view, R.id.rl_work_exp, "field 'rlWorkExp'", RelativeLayout.class);
    rlWorkExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMonthMoney = Utils.findRequiredViewAsType(source, R.id.et_month_money, "field 'etMonthMoney'", EditText.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_type, "field 'rlWorkType' and method 'onViewClicked'");
    target.rlWorkType = Utils.castView(view, R.id.rl_work_type, "field 'rlWorkType'", RelativeLayout.class);
    rlWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFindWork = Utils.findRequiredViewAsType(source, R.id.tv_find_work, "field 'tvFindWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_find_work, "field 'rlFindWork' and method 'onViewClicked'");
    target.rlFindWork = Utils.castView(view, R.id.rl_find_work, "field 'rlFindWork'", RelativeLayout.class);
    rlFindWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work_exp, "field 'tvAddWorkExp' and method 'onViewClicked'");
    target.tvAddWorkExp = Utils.castView(view, R.id.tv_add_work_exp, "field 'tvAddWorkExp'", TextView.class);
    tvAddWorkExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView is only bound. Its adapter and layout manager are not set in this class, so
    // the activity has to configure them.
    target.rvWorkExp = Utils.findRequiredViewAsType(source, R.id.rv_work_exp, "field 'rvWorkExp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    llUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", Button.class);
    btnPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button is the last of the twelve click bindings. Any view added to this chain
    // also needs a matching field, a null assignment and a listener detach in unbind().
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining lookups are plain, listener-free bindings. They include two RadioGroups whose
    // check-change handling, if any, is not wired by this class.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tagflowHistory = Utils.findRequiredViewAsType(source, R.id.tagflow_history, "field 'tagflowHistory'", TagFlowLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.rbtFinding = Utils.findRequiredViewAsType(source, R.id.rbt_finding, "field 'rbtFinding'", RadioButton.class);
    target.rbtNoWant = Utils.findRequiredViewAsType(source, R.id.rbt_no_want, "field 'rbtNoWant'", RadioButton.class);
    target.rgFindWork = Utils.findRequiredViewAsType(source, R.id.rg_find_work, "field 'rgFindWork'", RadioGroup.class);
    target.rgWorkMode = Utils.findRequiredViewAsType(source, R.id.rg_work_mode, "field 'rgWorkMode'", RadioGroup.class);
  }

  /**
   * Releases the views so the activity no longer holds them through its fields. Calling this twice
   * is an error, not a no-op.
   */
  @Override
  public void unbind() {
    EditResumeActivity target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field work means that even if a later step throws, a retry
    // still reports the bindings as cleared.
    this.target = null;

    // All 33 view fields assigned in the constructor are set back to null, including views that
    // never had a listener.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvAddTable = null;
    target.tvTow = null;
    target.rlTow = null;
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
    target.tvAddWorkExp = null;
    target.rvWorkExp = null;
    target.llUserinfo = null;
    target.btnPreview = null;
    target.btnSubmit = null;
    target.ivSex = null;
    target.tagflowHistory = null;
    target.tvNothing = null;
    target.rbtFinding = null;
    target.rbtNoWant = null;
    target.rgFindWork = null;
    target.rgWorkMode = null;

    // Each stored clickable view has its listener removed, so the anonymous
    // DebouncingOnClickListener, which captures the activity, no longer keeps it reachable through
    // the view. The reference is then dropped.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvAddTableView.setOnClickListener(null);
    tvAddTableView = null;
    rlTowView.setOnClickListener(null);
    rlTowView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlPlatformView.setOnClickListener(null);
    rlPlatformView = null;
    rlWorkExpView.setOnClickListener(null);
    rlWorkExpView = null;
    rlWorkTypeView.setOnClickListener(null);
    rlWorkTypeView = null;
    rlFindWorkView.setOnClickListener(null);
    rlFindWorkView = null;
    tvAddWorkExpView.setOnClickListener(null);
    tvAddWorkExpView = null;
    llUserinfoView.setOnClickListener(null);
    llUserinfoView = null;
    btnPreviewView.setOnClickListener(null);
    btnPreviewView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
