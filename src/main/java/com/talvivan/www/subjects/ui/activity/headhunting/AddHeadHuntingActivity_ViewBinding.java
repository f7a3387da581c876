/*
 * Connects the activity's annotated view fields to the views with the matching IDs under a root
 * view, and routes clicks on the return icon, the "more" icon and the submit view to
 * onViewClicked. The three clickable views are also kept here so unbind can remove their
 * listeners. unbind clears every field and listener and can run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddHeadHuntingActivity_ViewBinding implements Unbinder {
  private AddHeadHuntingActivity target;

  private View tbIvReturnView;

  private View ivMoreView;

  private View tvView;

  /**
   * For an activity, the root searched is the window's decor view.
   */
  public AddHeadHuntingActivity_ViewBinding(AddHeadHuntingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHeadHuntingActivity_ViewBinding(final AddHeadHuntingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the ID is absent, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    // topMore is kept as a plain View and is not cast.
    target.topMore = Utils.findRequiredView(source, R.id.ll_more, "field 'topMore'");
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tagflowTow = Utils.findRequiredViewAsType(source, R.id.tagflow_tow, "field 'tagflowTow'", TagFlowLayout.class);
    target.tvNeedTips = Utils.findRequiredViewAsType(source, R.id.tv_need_tips, "field 'tvNeedTips'", TextView.class);
    target.etDemand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'etDemand'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // The tv view is the submit control that onViewClicked checks by its ID.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and detaches the three click listeners, so views left alive no longer
   * call back into the activity.
   */
  @Override
  public void unbind() {
    AddHeadHuntingActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.topMore = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tagflowTow = null;
    target.tvNeedTips = null;
    target.etDemand = null;
    target.tvWordNum = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etWeixin = null;
    target.ivCode = null;
    target.tv = null;
    target.llMain = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvView.setOnClickListener(null);
    tvView = null;
  }
}
