/*
 * Binds ChatGroupSettingActivity's view fields to their layout IDs through ButterKnife and sends
 * clicks on five views to the activity's one onViewClicked(View), which must tell them apart by
 * view ID. The constructor looks up each view under the given root, stores the typed ones on the
 * activity and keeps the clickable ones in this binding's own fields. unbind() undoes both steps
 * and may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class ChatGroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ChatGroupSettingActivity target;

  /**
   * Clickable views are held here so unbind() can detach their listeners; the name and
   * head-portrait layouts are held only here, since the activity has no field for them.
   */
  private View tbIvReturnView;

  private View btnTvSubmitView;

  private View layoutFoldView;

  private View layoutNameView;

  private View layoutHeadPortraitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ChatGroupSettingActivity_ViewBinding(ChatGroupSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupSettingActivity_ViewBinding(final ChatGroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the ID is absent
    // under source, and castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // All five listeners call the same method; the debouncing base class drops a click that
    // follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.chatGroupName = Utils.findRequiredViewAsType(source, R.id.chat_group_name, "field 'chatGroupName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_submit, "field 'btnTvSubmit' and method 'onViewClicked'");
    target.btnTvSubmit = Utils.castView(view, R.id.btn_tv_submit, "field 'btnTvSubmit'", TextView.class);
    btnTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_group_layout_fold, "field 'layoutFold' and method 'onViewClicked'");
    target.layoutFold = view;
    layoutFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, so nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.chat_group_layout_name, "method 'onViewClicked'");
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_group_layout_head_portrait, "method 'onViewClicked'");
    layoutHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupSettingActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTvBartext = null;
    target.ivMore = null;
    target.chatGroupName = null;
    target.recyclerView = null;
    target.rivPortrait = null;
    target.btnTvSubmit = null;
    target.layoutFold = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnTvSubmitView.setOnClickListener(null);
    btnTvSubmitView = null;
    layoutFoldView.setOnClickListener(null);
    layoutFoldView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutHeadPortraitView.setOnClickListener(null);
    layoutHeadPortraitView = null;
  }
}
