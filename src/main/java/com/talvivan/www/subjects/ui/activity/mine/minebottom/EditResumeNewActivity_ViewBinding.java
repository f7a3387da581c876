/*
 * Connects the edit-resume screen's layout to EditResumeNewActivity. The constructor looks up 40
 * views by id in a source view tree and stores each one in a field of the activity. For 15 of them
 * it also installs a debouncing click listener that forwards the clicked view to the activity's
 * single onViewClicked method. The binding keeps its own reference to each of those 15 clickable
 * views so that unbind can detach their listeners later. It is meant to be constructed once and
 * unbound once, because a second unbind throws.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity being bound. This field is null after unbind, which is how a repeated unbind
 * is detected.
 */
public class EditResumeNewActivity_ViewBinding implements Unbinder {
  private EditResumeNewActivity target;

  /**
   * Each ClickView field is the raw View that was given a listener, one per clickable id. unbind
   * needs these because the activity's own fields are nulled before the listeners are removed.
   */
  private View tvAddTableClickView;

  private View rlTowClickView;

  private View rlCategoryClickView;

  private View rlPlatformClickView;

  private View rlWorkExpClickView;

  private View rlWorkTypeClickView;

  private View rlFindWorkClickView;

  private View tvAddWorkExpClickView;

  private View btnPreviewClickView;

  private View btnSubmitClickView;

  private View rlBirthClickView;

  private View mRlSexClickView;

  private View mRlEduClickView;

  private View rlCityClickView;

  private View mRlPortraitClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The window must already hold the inflated layout, so this runs after setContentView.
   */
  public EditResumeNewActivity_ViewBinding(EditResumeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong class. The quoted
   * string names the field or method in that error message. A layout missing any of these ids
   * therefore fails here and not later with a null field.
   */
  public EditResumeNewActivity_ViewBinding(final EditResumeNewActivity target, View source) {
    this.target = target;

    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_et_name, "field 'mEtName'", EditText.class);
    target.mTvNameLenght = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_tv_name_lenght, "field 'mTvNameLenght'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_et_nickname, "field 'mEtNickname'", EditText.class);
    target.mTvNickNameLenght = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_tv_nickname_lenght, "field 'mTvNickNameLenght'", TextView.class);
    // Reused for every clickable id, so each listener registration must finish before the next
    // lookup overwrites it.
    View view;
    // The raw View is fetched first and cast second because the listener goes on the View itself.
    // The same View is also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_table, "field 'tvAddTable' and method 'onViewClicked'");
    target.tvAddTable = Utils.castView(view, R.id.tv_add_table, "field 'tvAddTable'", TextView.class);
    tvAddTableClickView = view;
    // ButterKnife's debouncing listener keeps one enabled flag shared by all instances and
    // re-enables it on the next main-thread pass. A second tap in that window is ignored, even
    // when it lands on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the 15 sources apart by id. The
        // anonymous class captures target, so the listener holds the activity until unbind
        // detaches it.
        target.onViewClicked(p0);
      }
    });
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    // Only the surrounding layout receives clicks here. tvTow, bound just above, is plain display
    // with no listener.
    view = Utils.findRequiredView(source, R.id.rl_tow, "field 'rlTow' and method 'onViewClicked'");
    target.rlTow = Utils.castView(view, R.id.rl_tow, "field 'rlTow'", RelativeLayout.class);
    rlTowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    rlCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_platform, "field 'rlPlatform' and method 'onViewClicked'");
    target.rlPlatform = Utils.castView(view, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    rlPlatformClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkExp = Utils.findRequiredViewAsType(source, R.id.tv_work_exp, "field 'tvWorkExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_exp, "field 'rlWorkExp' and method 'onViewClicked'");
    target.rlWorkExp = Utils.castView(view, R.id.rl_work_exp, "field 'rlWorkExp'", RelativeLayout.class);
    rlWorkExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText with no listener. Its value is read from the field when the activity
    // needs it.
    target.etMonthMoney = Utils.findRequiredViewAsType(source, R.id.et_month_money, "field 'etMonthMoney'", EditText.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_type, "field 'rlWorkType' and method 'onViewClicked'");
    target.rlWorkType = Utils.castView(view, R.id.rl_work_type, "field 'rlWorkType'", RelativeLayout.class);
    rlWorkTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFindWork = Utils.findRequiredViewAsType(source, R.id.tv_find_work, "field 'tvFindWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_find_work, "field 'rlFindWork' and method 'onViewClicked'");
    target.rlFindWork = Utils.castView(view, R.id.rl_find_work, "field 'rlFindWork'", RelativeLayout.class);
    rlFindWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the row layouts above, this click target is a TextView itself.
    view = Utils.findRequiredView(source, R.id.tv_add_work_exp, "field 'tvAddWorkExp' and method 'onViewClicked'");
    target.tvAddWorkExp = Utils.castView(view, R.id.tv_add_work_exp, "field 'tvAddWorkExp'", TextView.class);
    tvAddWorkExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here. No adapter or layout manager is attached in
    // this class.
    target.rvWorkExp = Utils.findRequiredViewAsType(source, R.id.rv_work_exp, "field 'rvWorkExp'", RecyclerView.class);
    // Both btnPreview and btnSubmit are bound as TextView. A layout that uses a Button still
    // satisfies the cast, because Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", TextView.class);
    btnPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag flow, radio buttons and radio groups get no listener from this binding. Selection
    // changes are not routed to onViewClicked.
    target.tagflowHistory = Utils.findRequiredViewAsType(source, R.id.tagflow_history, "field 'tagflowHistory'", TagFlowLayout.class);
    target.rbtFinding = Utils.findRequiredViewAsType(source, R.id.rbt_finding, "field 'rbtFinding'", RadioButton.class);
    target.rbtNoWant = Utils.findRequiredViewAsType(source, R.id.rbt_no_want, "field 'rbtNoWant'", RadioButton.class);
    target.rgFindWork = Utils.findRequiredViewAsType(source, R.id.rg_find_work, "field 'rgFindWork'", RadioGroup.class);
    target.rgWorkMode = Utils.findRequiredViewAsType(source, R.id.rg_work_mode, "field 'rgWorkMode'", RadioGroup.class);
    target.mEtProfessional = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_et_professional, "field 'mEtProfessional'", EditText.class);
    target.mTvProfessionalLenght = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_tv_professional_lenght, "field 'mTvProfessionalLenght'", TextView.class);
    // The sex text is bound separately from its clickable row mRlSex further down. A click arrives
    // with the row's id, not the text's id.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_tv_sex, "field 'mTvSex'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_et_phone, "field 'mEtPhone'", EditText.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onViewClicked'");
    target.rlBirth = Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
    rlBirthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_tv_city, "field 'mTvCity'", TextView.class);
    // Ids with the activity_edit_resume_new prefix are bound the same way as the short ids. Only
    // the id passed in and the field name in the message differ.
    view = Utils.findRequiredView(source, R.id.activity_edit_resume_new_rl_sex, "field 'mRlSex' and method 'onViewClicked'");
    target.mRlSex = Utils.castView(view, R.id.activity_edit_resume_new_rl_sex, "field 'mRlSex'", RelativeLayout.class);
    mRlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_resume_new_rl_edu, "field 'mRlEdu' and method 'onViewClicked'");
    target.mRlEdu = Utils.castView(view, R.id.activity_edit_resume_new_rl_edu, "field 'mRlEdu'", RelativeLayout.class);
    mRlEduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.activity_edit_resume_new_tv_edu, "field 'mTvEdu'", TextView.class);
    // The field is named rlCity while its id carries the long prefix. The error message uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.activity_edit_resume_new_rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.activity_edit_resume_new_rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view, and it also sets the last ClickView field. unbind relies on
    // all 15 of these being non-null.
    view = Utils.findRequiredView(source, R.id.activity_edit_resume_new_rl_portrait, "field 'mRlPortrait' and method 'onViewClicked'");
    target.mRlPortrait = Utils.castView(view, R.id.activity_edit_resume_new_rl_portrait, "field 'mRlPortrait'", RelativeLayout.class);
    mRlPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so views detached from the window are no longer
   * reachable through the activity. After this call the activity's bound fields read as null.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the rest of the method can still reach
    // the activity.
    EditResumeNewActivity target = this.target;
    // A second call finds target already null and throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 40 fields assigned in the constructor are reset here. A field added to the constructor
    // needs a matching line in this list.
    target.rivPortrait = null;
    target.mEtName = null;
    target.mTvNameLenght = null;
    target.mEtNickname = null;
    target.mTvNickNameLenght = null;
    target.tvAddTable = null;
    target.tvTow = null;
    target.rlTow = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.tvPlatform = null;
    target.rlPlatform = null;
    target.tvWorkExp = null;
    target.rlWorkExp = null;
    target.etMonthMoney = null;
    target.tvWorkType = null;
    target.rlWorkType = null;
    target.tvFindWork = null;
    target.rlFindWork = null;
    target.tvAddWorkExp = null;
    target.rvWorkExp = null;
    target.btnPreview = null;
    target.btnSubmit = null;
    target.tagflowHistory = null;
    target.rbtFinding = null;
    target.rbtNoWant = null;
    target.rgFindWork = null;
    target.rgWorkMode = null;
    target.mEtProfessional = null;
    target.mTvProfessionalLenght = null;
    target.mTvSex = null;
    target.mEtPhone = null;
    target.tvBirth = null;
    target.rlBirth = null;
    target.mTvCity = null;
    target.mRlSex = null;
    target.mRlEdu = null;
    target.mTvEdu = null;
    target.rlCity = null;
    target.mRlPortrait = null;

    // Detaching each listener breaks the view-to-listener-to-activity reference path. Dropping the
    // stored View lets the binding release it too.
    tvAddTableClickView.setOnClickListener(null);
    tvAddTableClickView = null;
    rlTowClickView.setOnClickListener(null);
    rlTowClickView = null;
    rlCategoryClickView.setOnClickListener(null);
    rlCategoryClickView = null;
    rlPlatformClickView.setOnClickListener(null);
    rlPlatformClickView = null;
    rlWorkExpClickView.setOnClickListener(null);
    rlWorkExpClickView = null;
    rlWorkTypeClickView.setOnClickListener(null);
    rlWorkTypeClickView = null;
    rlFindWorkClickView.setOnClickListener(null);
    rlFindWorkClickView = null;
    tvAddWorkExpClickView.setOnClickListener(null);
    tvAddWorkExpClickView = null;
    btnPreviewClickView.setOnClickListener(null);
    btnPreviewClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    rlBirthClickView.setOnClickListener(null);
    rlBirthClickView = null;
    mRlSexClickView.setOnClickListener(null);
    mRlSexClickView = null;
    mRlEduClickView.setOnClickListener(null);
    mRlEduClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    mRlPortraitClickView.setOnClickListener(null);
    mRlPortraitClickView = null;
  }
}
