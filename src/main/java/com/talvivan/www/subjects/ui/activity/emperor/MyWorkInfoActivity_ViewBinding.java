/*
 * Binds the views of MyWorkInfoActivity's layout into the activity's fields. It also wires the two
 * clickable views, the return icon and the submit button, to the activity's single
 * onViewClicked(View) handler. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the target. unbind reverses this by nulling every field and
 * detaching both click listeners. The instance keeps the target and the two clickable views so
 * unbind can reach them later, and unbind may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.talvivan.www.subjects.R;

/**
 * Holds the target until unbind runs; a null target marks the binding as already cleared.
 */
public class MyWorkInfoActivity_ViewBinding implements Unbinder {
  private MyWorkInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's field is typed ImageView,
   * while this one holds the raw View.
   */
  private View tbIvReturnView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity has
   * called setContentView, or the required lookups fail.
   */
  public MyWorkInfoActivity_ViewBinding(MyWorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkInfoActivity_ViewBinding(final MyWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is missing
    // from the layout, and castView throws when the view is not an ImageView, so binding fails at
    // once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls the handler once. Return and submit both pass the clicked view,
    // and the activity tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvWrokInfo = Utils.findRequiredViewAsType(source, R.id.tv_wrok_info, "field 'tvWrokInfo'", TextView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.ivWorkNothing = Utils.findRequiredViewAsType(source, R.id.iv_work_nothing, "field 'ivWorkNothing'", ImageView.class);
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    target.ivVideoNothing = Utils.findRequiredViewAsType(source, R.id.iv_video_nothing, "field 'ivVideoNothing'", ImageView.class);
    target.etPresentation = Utils.findRequiredViewAsType(source, R.id.et_presentation, "field 'etPresentation'", EditText.class);
    target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.rv_subjects, "field 'rvSubjects'", RecyclerView.class);
    target.llPresentation = Utils.findRequiredViewAsType(source, R.id.ll_presentation, "field 'llPresentation'", LinearLayout.class);
    target.tvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tvWorkInfo'", TextView.class);
    target.rvMywork = Utils.findRequiredViewAsType(source, R.id.rv_mywork, "field 'rvMywork'", RecyclerView.class);
    target.ivMyworkNothing = Utils.findRequiredViewAsType(source, R.id.iv_mywork_nothing, "field 'ivMyworkNothing'", ImageView.class);
    target.llUncomment = Utils.findRequiredViewAsType(source, R.id.ll_uncomment, "field 'llUncomment'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // Submit is bound the same way as return: the raw view is kept for unbind and its clicks go to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, since the fields and listener views are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.tvShop = null;
    target.tvEndTime = null;
    target.tvTheme = null;
    target.tvWrokInfo = null;
    target.rvWork = null;
    target.ivWorkNothing = null;
    target.jzvdstd = null;
    target.ivVideoNothing = null;
    target.etPresentation = null;
    target.rvSubjects = null;
    target.llPresentation = null;
    target.tvWorkInfo = null;
    target.rvMywork = null;
    target.ivMyworkNothing = null;
    target.llUncomment = null;
    target.tvComment = null;
    target.llComment = null;
    target.btnSubmit = null;
    target.llMain = null;

    // Detaching the listeners drops their reference to the target, so a view that outlives the
    // activity does not keep it reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
