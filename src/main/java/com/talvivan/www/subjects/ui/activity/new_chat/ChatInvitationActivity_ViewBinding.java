/*
 * Binds ChatInvitationActivity's ten view fields to their layout IDs through ButterKnife and sends
 * clicks on four views to the activity's single onViewClicked(View). The two panels,
 * layoutInvitationList and layoutInvited, are bound as plain View because the activity only
 * changes their visibility. Clickable views are kept in this binding so unbind() can detach their
 * listeners after clearing the activity's fields.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class ChatInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() throws.
   */
  private ChatInvitationActivity target;

  private View tbIvReturnView;

  /**
   * The clear, agree and reject buttons have no activity field, so these are their only
   * references.
   */
  private View tvClearView;

  private View invitedTvAgreeView;

  private View invitedTvNoAgreeView;

  /**
   * The decor view is the search root, so the activity's content view must be set before this
   * runs.
   */
  public ChatInvitationActivity_ViewBinding(ChatInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatInvitationActivity_ViewBinding(final ChatInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the ID is missing under source, and
    // castView throws if the view is not an ImageView.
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
    // No type check here; any View with this ID is accepted.
    target.layoutInvitationList = Utils.findRequiredView(source, R.id.layout_invitation_list, "field 'layoutInvitationList'");
    target.layoutInvited = Utils.findRequiredView(source, R.id.layout_invited, "field 'layoutInvited'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_chat_invitation_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.invitedImgHead = Utils.findRequiredViewAsType(source, R.id.invited_img_head, "field 'invitedImgHead'", RoundedImageView.class);
    target.invitedTvName = Utils.findRequiredViewAsType(source, R.id.invited_tv_name, "field 'invitedTvName'", TextView.class);
    target.invitedTvTime = Utils.findRequiredViewAsType(source, R.id.invited_tv_time, "field 'invitedTvTime'", TextView.class);
    target.invitedTvMsg = Utils.findRequiredViewAsType(source, R.id.invited_tv_msg, "field 'invitedTvMsg'", TextView.class);
    // Only the click handler is bound for this ID.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    // The debouncing base class drops a click that follows another too quickly, across all four
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invited_tv_agree, "method 'onViewClicked'");
    invitedTvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invited_tv_no_agree, "method 'onViewClicked'");
    invitedTvNoAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatInvitationActivity target = this.target;
    // Fails before anything is cleared when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.layoutInvitationList = null;
    target.layoutInvited = null;
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;
    target.invitedImgHead = null;
    target.invitedTvName = null;
    target.invitedTvTime = null;
    target.invitedTvMsg = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    invitedTvAgreeView.setOnClickListener(null);
    invitedTvAgreeView = null;
    invitedTvNoAgreeView.setOnClickListener(null);
    invitedTvNoAgreeView = null;
  }
}
