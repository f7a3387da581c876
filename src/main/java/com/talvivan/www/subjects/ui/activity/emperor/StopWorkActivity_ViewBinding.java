/*
 * Connects StopWorkActivity's thirteen annotated fields to the views in its layout. Taps on the
 * back arrow and the agree and refuse buttons go to the activity's onViewClicked(View). Lookups
 * run in field order; a missing id or wrong view class stops construction with an exception.
 * unbind() clears the fields and the three listeners, and may be called once.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class StopWorkActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the activity. It is null once the bindings are cleared.
   */
  private StopWorkActivity target;

  /**
   * The three clickable views are held separately so their listeners can be removed without going
   * back through the activity's fields.
   */
  private View tbIvReturnView;

  private View btnAgreeView;

  private View btnRefuseView;

  public StopWorkActivity_ViewBinding(StopWorkActivity target) {
    // With no root given, ids are searched from the window's decor view. The activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StopWorkActivity_ViewBinding(final StopWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a failure message shows which
    // binding the missing or mistyped view would have served.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing wrapper ignores a second tap that arrives before the first one has been
    // handled, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The portrait must be a RoundedImageView in the layout, because the cast is checked against
    // that class.
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // Agree and refuse share one handler, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StopWorkActivity target = this.target;
    // A second call throws here rather than failing later on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvReason = null;
    target.llBtn = null;
    target.btnAgree = null;
    target.btnRefuse = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity as target.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
  }
}
