/*
 * Connects ProcessActivity's annotated fields to views found by ID under a layout root, and sends
 * clicks from six of those views to the activity's onViewClicked. The constructor finds every
 * view, type-checks it and stores it in the activity. For each clickable view it also keeps the
 * View here and attaches a debouncing listener. unbind can be called once: it clears the nine
 * activity fields, then removes the six listeners through the views kept here.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ProcessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what guards against a second call.
   */
  private ProcessActivity target;

  private View tbIvReturnView;

  private View ivEmperorRegisterView;

  private View ivSubjectsRegisterView;

  private View ivVideoEmperorView;

  private View ivVideoSettlementProcessView;

  private View ivVideoGuaranteeView;

  /**
   * Searches from the decor view, so setContentView must already have run.
   */
  public ProcessActivity_ViewBinding(ProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a view of the wrong class throws during construction, with the field named
   * from the description string.
   */
  public ProcessActivity_ViewBinding(final ProcessActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped, so one object serves both the activity's field and tbIvReturnView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Every listener here calls the same handler, and the activity switches on the view ID; the
    // debouncing base class swallows a repeat click that arrives before its reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_emperor_register, "field 'ivEmperorRegister' and method 'onViewClicked'");
    target.ivEmperorRegister = Utils.castView(view, R.id.iv_emperor_register, "field 'ivEmperorRegister'", ImageView.class);
    ivEmperorRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subjects_register, "field 'ivSubjectsRegister' and method 'onViewClicked'");
    target.ivSubjectsRegister = Utils.castView(view, R.id.iv_subjects_register, "field 'ivSubjectsRegister'", ImageView.class);
    ivSubjectsRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_settlement_process, "field 'ivVideoSettlementProcess' and method 'onViewClicked'");
    target.ivVideoSettlementProcess = Utils.castView(view, R.id.iv_video_settlement_process, "field 'ivVideoSettlementProcess'", ImageView.class);
    ivVideoSettlementProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_emperor, "field 'ivVideoEmperor' and method 'onViewClicked'");
    target.ivVideoEmperor = Utils.castView(view, R.id.iv_video_emperor, "field 'ivVideoEmperor'", ImageView.class);
    ivVideoEmperorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivGuarantee gets no listener, so no field here keeps it and unbind only clears the
    // activity's reference.
    target.ivGuarantee = Utils.findRequiredViewAsType(source, R.id.iv_guarantee, "field 'ivGuarantee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_guarantee, "field 'ivVideoGuarantee' and method 'onViewClicked'");
    target.ivVideoGuarantee = Utils.castView(view, R.id.iv_video_guarantee, "field 'ivVideoGuarantee'", ImageView.class);
    ivVideoGuaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProcessActivity target = this.target;
    // Clearing target first makes any second call fail here, before the stored views, which are
    // already null by then, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object is still
    // reachable.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.ivEmperorRegister = null;
    target.ivSubjectsRegister = null;
    target.ivVideoSettlementProcess = null;
    target.ivVideoEmperor = null;
    target.ivGuarantee = null;
    target.ivVideoGuarantee = null;

    // Listeners are removed after the activity's fields are cleared; that order works because
    // these stored views are separate references, and removing the listeners cuts the captured
    // link back to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    ivEmperorRegisterView.setOnClickListener(null);
    ivEmperorRegisterView = null;
    ivSubjectsRegisterView.setOnClickListener(null);
    ivSubjectsRegisterView = null;
    ivVideoSettlementProcessView.setOnClickListener(null);
    ivVideoSettlementProcessView = null;
    ivVideoEmperorView.setOnClickListener(null);
    ivVideoEmperorView = null;
    ivVideoGuaranteeView.setOnClickListener(null);
    ivVideoGuaranteeView = null;
  }
}
