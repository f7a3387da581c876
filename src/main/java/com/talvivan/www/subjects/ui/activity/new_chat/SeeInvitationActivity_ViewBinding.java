/*
 * Connects SeeInvitationActivity's fields to the views of its layout and sends clicks on the
 * return icon to onViewClicked. unbind clears those fields and the listener, and it can run only
 * once. Only the return icon is clickable; the other views are bound as fields alone.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SeeInvitationActivity_ViewBinding implements Unbinder {
  private SeeInvitationActivity target;

  private View tbIvReturnView;

  /**
   * Searches under the decor view, so it is valid only after setContentView;
   * ButterKnife.bind(this) in onCreate keeps that order.
   */
  public SeeInvitationActivity_ViewBinding(SeeInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeInvitationActivity_ViewBinding(final SeeInvitationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, throws IllegalStateException naming the
    // field before any other field is set.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored, so finish() is
    // requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seeInvitationTvName = Utils.findRequiredViewAsType(source, R.id.see_invitation_tv_name, "field 'seeInvitationTvName'", TextView.class);
    target.tvNnoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNnoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeInvitationActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.seeInvitationTvName = null;
    target.tvNnoData = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
