/*
 * Binds ApplicationInterventionActivity's four view fields by id and hooks the three clickable
 * ones to its onViewClicked method. The constructor finds and casts each view under a root view,
 * keeping the clickable ones in fields of their own. unbind() clears the target's fields and then
 * removes those listeners. It throws if called a second time.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ApplicationInterventionActivity_ViewBinding implements Unbinder {
  private ApplicationInterventionActivity target;

  private View llWechatView;

  private View tvReturnhomeView;

  private View tbIvReturnView;

  public ApplicationInterventionActivity_ViewBinding(ApplicationInterventionActivity target) {
    // Searches from the window's decor view, so every id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationInterventionActivity_ViewBinding(final ApplicationInterventionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing under source, naming the field and method from this text in
    // the message.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnhome, "field 'tvReturnhome' and method 'onViewClicked'");
    target.tvReturnhome = Utils.castView(view, R.id.tv_returnhome, "field 'tvReturnhome'", TextView.class);
    tvReturnhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_dialog gets a field but no listener, matching the ids listed in the activity's @OnClick.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationInterventionActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind() fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.tvReturnhome = null;
    target.llDialog = null;
    target.tbIvReturn = null;

    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvReturnhomeView.setOnClickListener(null);
    tvReturnhomeView = null;
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
