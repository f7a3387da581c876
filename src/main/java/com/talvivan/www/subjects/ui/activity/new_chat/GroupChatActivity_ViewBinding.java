/*
 * Binds the group chat screen's views to fields of a GroupChatActivity and sends clicks on six of
 * them (return, invitation, phone, wechat, close and the layoutAt view) to the activity's single
 * onViewClicked method. The constructor looks up each view by resource id under a root view and
 * stores it in the activity. It also keeps the six clickable views in its own fields so that
 * unbind can later remove their listeners. The constructor runs once. After that, unbind may be
 * called once, and a second call throws IllegalStateException.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.RecordButton;
import com.talvivan.www.subjects.widget.StateButton;

public class GroupChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private GroupChatActivity target;

  /**
   * These copies of the clickable views let unbind detach listeners after the activity's own
   * fields have been nulled.
   */
  private View tbIvReturnClick;
  private View tvInvitationClick;
  private View tvPhoneClick;
  private View tvWechatClick;
  private View tvCloseClick;
  private View layoutAtClick;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The layout must already be inflated, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    // If an id is absent, ButterKnife's findRequiredViewAsType throws IllegalStateException with
    // the quoted field description in its message. A layout that loses one of these ids therefore
    // fails here at bind time rather than later with a null field.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    // Clickable views are fetched as a plain View first, so the same instance can be cast into the
    // activity field and also kept in tbIvReturnClick for unbind.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClick = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked must tell
        // the buttons apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvMemberSize = Utils.findRequiredViewAsType(source, R.id.include_toolbar_activity_size, "field 'mTvMemberSize'", TextView.class);
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordButton.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    tvInvitationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emotionCommonLanguage = Utils.findRequiredViewAsType(source, R.id.emotion_common_language, "field 'emotionCommonLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_at, "field 'layoutAt' and method 'onViewClicked'");
    // layoutAt is stored without a cast, so the layout may use any view type for this id.
    target.layoutAt = view;
    layoutAtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atImgHead = Utils.findRequiredViewAsType(source, R.id.at_img_head, "field 'atImgHead'", RoundedImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_chat_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.activity_group_chat_material_header, "field 'materialHeader'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared on the next line, before the activity's
    // fields are nulled.
    GroupChatActivity target = this.target;
    // Only one unbind is allowed. A second call, or a call on an already cleared binding, fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy, so any
    // later use of these fields will hit null.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.tbIvReturn = null;
    target.mTvMemberSize = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTvBartext = null;
    target.ivMore = null;
    target.btnAudio = null;
    target.tvInvitation = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvClose = null;
    target.emotionCommonLanguage = null;
    target.layoutAt = null;
    target.atImgHead = null;
    target.mSmartRefreshLayout = null;
    target.materialHeader = null;

    // Each anonymous listener captures the activity. Setting the listeners to null stops the views
    // from keeping the activity reachable, and nulling the local copies releases the views
    // themselves.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    tvInvitationClick.setOnClickListener(null);
    tvInvitationClick = null;
    tvPhoneClick.setOnClickListener(null);
    tvPhoneClick = null;
    tvWechatClick.setOnClickListener(null);
    tvWechatClick = null;
    tvCloseClick.setOnClickListener(null);
    tvCloseClick = null;
    layoutAtClick.setOnClickListener(null);
    layoutAtClick = null;
  }
}
