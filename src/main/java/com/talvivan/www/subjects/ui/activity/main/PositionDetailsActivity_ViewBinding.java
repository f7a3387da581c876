/*
 * Wires PositionDetailsActivity's view fields to views found by ID under a layout root, and sends
 * clicks on five of them to the activity's single onViewClicked handler. The constructor looks up
 * each view, checks its type and assigns it to the activity's field. For each clickable view it
 * also keeps the view here and attaches a click listener. unbind reverses this at most once: it
 * clears every field it set on the activity, then detaches the five listeners. Every lookup is
 * required, so binding only works once the activity's content view exists.
 */
package com.talvivan.www.subjects.ui.activity.main;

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

public class PositionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value means the bindings are already
   * cleared.
   */
  private PositionDetailsActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind can still reach
   * it to remove its listener after the activity's fields have been nulled.
   */
  private View llMoreView;

  private View tvCompanyInfoView;

  private View btnSubmitView;

  private View btnChatView;

  private View tbIvReturnView;

  /**
   * Searches from the window's decor view, so any view in the activity's whole window can be
   * found; the content view must already be set or the required lookups throw.
   */
  public PositionDetailsActivity_ViewBinding(PositionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID makes the library throw IllegalStateException naming
   * the field from the description string, and a view of the wrong class fails in the cast step,
   * so the layout and these IDs must change together.
   */
  public PositionDetailsActivity_ViewBinding(final PositionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same View object can be cast into the
    // activity's field and also kept in tbIvReturnView for later listener removal.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // All five listeners forward to the same onViewClicked, which tells the source apart by view
    // ID; the debouncing base class drops a repeat click that arrives before its reset has run on
    // the main thread, so a quick double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use the one-step lookup-and-cast helper, because nothing here needs the
    // raw View afterwards.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_info, "field 'tvCompanyInfo' and method 'onViewClicked'");
    target.tvCompanyInfo = Utils.castView(view, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    tvCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWorkYears = Utils.findRequiredViewAsType(source, R.id.tv_work_years, "field 'tvWorkYears'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvJobRequirements = Utils.findRequiredViewAsType(source, R.id.tv_job_requirements, "field 'tvJobRequirements'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are bound as plain View with no cast, so any view class with this ID in the
    // layout is accepted.
    target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.lottieShare = Utils.findRequiredView(source, R.id.lottie_share, "field 'lottieShare'");
    target.companyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'companyImg'", RoundedImageView.class);
    target.companyPost = Utils.findRequiredViewAsType(source, R.id.company_post, "field 'companyPost'", TextView.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'companyPhone'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'companyIndustry'", TextView.class);
    target.postLayoutWorkContent = Utils.findRequiredView(source, R.id.post_layout_workcontent, "field 'postLayoutWorkContent'");
    target.postLayoutSkill = Utils.findRequiredView(source, R.id.post_layout_skill, "field 'postLayoutSkill'");
    target.postLayoutWorkTow = Utils.findRequiredView(source, R.id.post_layout_tow, "field 'postLayoutWorkTow'");
  }

  /**
   * Call this once, when the views go away; a second call throws.
   */
  @Override
  public void unbind() {
    PositionDetailsActivity target = this.target;
    // Nulling target before anything else is what makes a second call fail here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view hierarchy be released even if the activity
    // object lives on.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTow = null;
    target.tvCompany = null;
    target.tvCompanyInfo = null;
    target.tvAdress = null;
    target.tvWorkType = null;
    target.tvAge = null;
    target.tvWorkYears = null;
    target.tvEdu = null;
    target.llCard = null;
    target.tvWorkContent = null;
    target.tvSkill = null;
    target.tvJobRequirements = null;
    target.btnSubmit = null;
    target.tvMoney = null;
    target.btnChat = null;
    target.llMore = null;
    target.ivMore = null;
    target.lottieShare = null;
    target.companyImg = null;
    target.companyPost = null;
    target.companyPhone = null;
    target.companyAddress = null;
    target.companyName = null;
    target.companyIndustry = null;
    target.postLayoutWorkContent = null;
    target.postLayoutSkill = null;
    target.postLayoutWorkTow = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the activity; these stored views are still non-null here because the constructor set all
    // five.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvCompanyInfoView.setOnClickListener(null);
    tvCompanyInfoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
