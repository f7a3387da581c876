/*
 * Binds the chat screen's views into NewChatActivity's fields: the message list, the input and
 * emotion controls, the pager, the toolbar, the record button and the entries under tv_invitation,
 * tv_phone, tv_wechat and tv_close. The return icon and those four entries forward their clicks to
 * the activity's single onViewClicked handler, and the rest are bound only as fields. unbind
 * reverses all of this once, clearing the fields and detaching the five listeners.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.RecordButton;
import com.talvivan.www.subjects.widget.StateButton;

public class NewChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it so that a second call is rejected.
   */
  private NewChatActivity target;

  /**
   * The five View fields mirror the clickable views only so that unbind can remove their
   * listeners.
   */
  private View tbIvReturnView;

  private View tvInvitationView;

  private View tvPhoneView;

  private View tvWechatView;

  private View tvCloseView;

  public NewChatActivity_ViewBinding(NewChatActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first; otherwise
    // the first lookup, chat_list, throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public NewChatActivity_ViewBinding(final NewChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts the view. A missing id, or a view of another class, throws
    // at once, and the message names the field.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    // Clickable views are found first as plain View, then cast for the activity field and kept in
    // a field here for unbind.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so rapid taps trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordButton.class);
    // The four entries from here to tv_close share the same handler and differ only in the view
    // they pass.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    tvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emotionCommonLanguage = Utils.findRequiredViewAsType(source, R.id.emotion_common_language, "field 'emotionCommonLanguage'", ImageView.class);
    // operationBar is kept as a plain View with no cast, so any view type at this id is accepted.
    target.operationBar = Utils.findRequiredView(source, R.id.operation_bar, "field 'operationBar'");
  }

  @Override
  public void unbind() {
    NewChatActivity target = this.target;
    // A repeat unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them by the activity finds null rather than
    // a detached view.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.btnAudio = null;
    target.tvInvitation = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvClose = null;
    target.emotionCommonLanguage = null;
    target.operationBar = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
