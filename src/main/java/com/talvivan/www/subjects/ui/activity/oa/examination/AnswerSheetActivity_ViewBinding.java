/*
 * Connects AnswerSheetActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the return icon and tv_result to its onViewClicked. The binding holds the
 * activity until unbind, which nulls every bound field and detaches both click listeners; a second
 * unbind throws.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View tbIvReturnView;

  private View tvResultView;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type; the quoted text
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener drops a click that follows another almost at once, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tvQuestions'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    tvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvQuestions = null;
    target.ivMore = null;
    target.recyclerView = null;
    target.tvResult = null;
    target.llMain = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvResultView.setOnClickListener(null);
    tvResultView = null;
  }
}
