/*
 * Binds QAAddQuestionActivity's views from its layout and routes their clicks to it. The
 * constructor finds each required view by id and stores it in the activity's annotated fields. It
 * gives seven clickable views a debounced listener that calls onViewClicked, where the activity
 * switches on the view id: the return icon, the time, platform, position and category rows, and
 * the submit and cancel buttons. Those seven views are kept here so unbind can remove their
 * listeners. unbind also nulls every activity view field and throws if called a second time.
 */
package com.talvivan.www.subjects.ui.activity.oa.qalibrary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class QAAddQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on its null state to detect a repeated
   * call.
   */
  private QAAddQuestionActivity target;

  private View tbIvReturnView;

  private View rlStatusView;

  private View rlPlatformView;

  private View rlTowView;

  private View rlCategoryView;

  private View btnSubmitView;

  private View btnCancelView;

  /**
   * Searches from the window's decor view, so it must run after setContentView, as
   * ButterKnife.bind does in the activity's onCreate.
   */
  public QAAddQuestionActivity_ViewBinding(QAAddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QAAddQuestionActivity_ViewBinding(final QAAddQuestionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method from this
    // description; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The row, not the date text inside it, receives the click that opens the time picker.
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_platform, "field 'rlPlatform' and method 'onViewClicked'");
    target.rlPlatform = Utils.castView(view, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    rlPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tow, "field 'rlTow' and method 'onViewClicked'");
    target.rlTow = Utils.castView(view, R.id.rl_tow, "field 'rlTow'", RelativeLayout.class);
    rlTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Clicks here reach onViewClicked even before a position is chosen; the activity itself
    // rejects that case with a message.
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // Submit and cancel both get listeners here, and the activity disables both while a submit
    // request is pending.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the method clear the field, marking the binding released,
    // and still null the activity's views.
    QAAddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvDate = null;
    target.rlStatus = null;
    target.etWechat = null;
    target.tvPlatform = null;
    target.rlPlatform = null;
    target.tvTow = null;
    target.rlTow = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.etQuestion = null;
    target.etAnswer = null;
    target.btnSubmit = null;
    target.btnCancel = null;

    // Removing each listener drops its reference to the activity, and nulling the saved view
    // releases it from this object.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlPlatformView.setOnClickListener(null);
    rlPlatformView = null;
    rlTowView.setOnClickListener(null);
    rlTowView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
