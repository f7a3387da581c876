/*
 * Binds the views of a CurriculumVitaeActivity layout to the activity's fields and sends clicks on
 * nine RelativeLayout rows to the activity's single onViewClicked handler. The constructor looks
 * up each view by resource id under a root view, casts it to the field's declared type and assigns
 * it on the target. For each clickable row it also keeps its own reference to that view, so the
 * listener can be removed later. unbind reverses this: it drops the target, nulls every bound
 * field and detaches each stored click listener. The expected sequence is one construction
 * followed by at most one unbind, since a second unbind throws.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CurriculumVitaeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set to null by unbind, and that null is what
   * marks the binding as already cleared.
   */
  private CurriculumVitaeActivity target;

  /**
   * Kept apart from target.rlReturn because unbind nulls the target's fields, and drops the target
   * itself, before it removes listeners, so it needs its own handle on the view.
   */
  private View rlReturnView;

  private View rlResumeView;

  private View rlCaseView;

  private View rlDriedFoodView;

  private View rlCoursewareView;

  /**
   * The top variants use ids distinct from rl_resume, rl_case and the rest. Each one therefore
   * gets its own listener and its own reference for unbind.
   */
  private View rlResumeTopView;

  private View rlCaseTopView;

  private View rlDriedFoodTopView;

  private View rlCoursewareTopView;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the activity's
   * content view has been set. Called earlier, the first required lookup throws.
   */
  public CurriculumVitaeActivity_ViewBinding(CurriculumVitaeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws at once, and the
   * description string names the field for the error message. Fields bound before the failing one
   * stay set on the target, and the later ones stay untouched.
   */
  public CurriculumVitaeActivity_ViewBinding(final CurriculumVitaeActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The view is found untyped first, so the same instance can be
    // cast for the field, stored here for unbind, and given a listener.
    View view;
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-loop pass. Two quick taps, even on two different rows,
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine rows call this same handler with the clicked view, so the activity has to tell
        // the rows apart from that view argument. The anonymous class captures target, which is
        // why unbind removes it.
        target.onViewClicked(v);
      }
    });
    target.rivTopPortrait = Utils.findRequiredViewAsType(source, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    // Cast to ImageView, so the layout element with id tv_collect must be an ImageView or a
    // subclass, otherwise castView throws.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
    // Bound as a plain View with no cast, so any view class at view_resume is accepted.
    target.viewResume = Utils.findRequiredView(source, R.id.view_resume, "field 'viewResume'");
    view = Utils.findRequiredView(source, R.id.rl_resume, "field 'rlResume' and method 'onViewClicked'");
    target.rlResume = Utils.castView(view, R.id.rl_resume, "field 'rlResume'", RelativeLayout.class);
    rlResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.viewCase = Utils.findRequiredView(source, R.id.view_case, "field 'viewCase'");
    view = Utils.findRequiredView(source, R.id.rl_case, "field 'rlCase' and method 'onViewClicked'");
    target.rlCase = Utils.castView(view, R.id.rl_case, "field 'rlCase'", RelativeLayout.class);
    rlCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDriedFood = Utils.findRequiredViewAsType(source, R.id.tv_dried_food, "field 'tvDriedFood'", TextView.class);
    target.viewDriedFood = Utils.findRequiredView(source, R.id.view_dried_food, "field 'viewDriedFood'");
    view = Utils.findRequiredView(source, R.id.rl_dried_food, "field 'rlDriedFood' and method 'onViewClicked'");
    target.rlDriedFood = Utils.castView(view, R.id.rl_dried_food, "field 'rlDriedFood'", RelativeLayout.class);
    rlDriedFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseware = Utils.findRequiredViewAsType(source, R.id.tv_courseware, "field 'tvCourseware'", TextView.class);
    target.viewCourseware = Utils.findRequiredView(source, R.id.view_courseware, "field 'viewCourseware'");
    view = Utils.findRequiredView(source, R.id.rl_courseware, "field 'rlCourseware' and method 'onViewClicked'");
    target.rlCourseware = Utils.castView(view, R.id.rl_courseware, "field 'rlCourseware'", RelativeLayout.class);
    rlCoursewareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Cast to RelativeLayout, so the layout must declare ll_nothing as a RelativeLayout or a
    // subclass of it.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", RelativeLayout.class);
    target.tagflowHistory = Utils.findRequiredViewAsType(source, R.id.tagflow_history, "field 'tagflowHistory'", TagFlowLayout.class);
    target.ivNothingLabel = Utils.findRequiredViewAsType(source, R.id.iv_nothing_label, "field 'ivNothingLabel'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvResumeName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvResumeName'", TextView.class);
    target.tvResumeAge = Utils.findRequiredViewAsType(source, R.id.tv_resume_age, "field 'tvResumeAge'", TextView.class);
    target.tvResumeExperience = Utils.findRequiredViewAsType(source, R.id.tv_resume_experience, "field 'tvResumeExperience'", TextView.class);
    target.tvResumeWork = Utils.findRequiredViewAsType(source, R.id.tv_resume_work, "field 'tvResumeWork'", TextView.class);
    target.tvResumeEducation = Utils.findRequiredViewAsType(source, R.id.tv_resume_education, "field 'tvResumeEducation'", TextView.class);
    target.tvResumeMajor = Utils.findRequiredViewAsType(source, R.id.tv_resume_major, "field 'tvResumeMajor'", TextView.class);
    // Needs the layout to use StartCustomTextView itself at tv_info; a plain TextView there fails
    // the type check.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.ivResume = Utils.findRequiredViewAsType(source, R.id.iv_resume, "field 'ivResume'", ImageView.class);
    target.tvResumeTips = Utils.findRequiredViewAsType(source, R.id.tv_resume_tips, "field 'tvResumeTips'", TextView.class);
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rv_work_experience, "field 'rvWorkExperience'", RecyclerView.class);
    target.ivGuarantee = Utils.findRequiredViewAsType(source, R.id.iv_guarantee, "field 'ivGuarantee'", ImageView.class);
    target.llResume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'llResume'", LinearLayout.class);
    // Bound as ObservableScrollView, so the layout's nestedscrollview element must be that widget
    // class.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvResumeTop = Utils.findRequiredViewAsType(source, R.id.tv_resume_top, "field 'tvResumeTop'", TextView.class);
    target.viewResumeTop = Utils.findRequiredView(source, R.id.view_resume_top, "field 'viewResumeTop'");
    // Same four-step pattern as rl_resume above: find the view, cast it into the field, keep the
    // reference, attach the listener. All four top rows follow it.
    view = Utils.findRequiredView(source, R.id.rl_resume_top, "field 'rlResumeTop' and method 'onViewClicked'");
    target.rlResumeTop = Utils.castView(view, R.id.rl_resume_top, "field 'rlResumeTop'", RelativeLayout.class);
    rlResumeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCaseTop = Utils.findRequiredViewAsType(source, R.id.tv_case_top, "field 'tvCaseTop'", TextView.class);
    target.viewCaseTop = Utils.findRequiredView(source, R.id.view_case_top, "field 'viewCaseTop'");
    view = Utils.findRequiredView(source, R.id.rl_case_top, "field 'rlCaseTop' and method 'onViewClicked'");
    target.rlCaseTop = Utils.castView(view, R.id.rl_case_top, "field 'rlCaseTop'", RelativeLayout.class);
    rlCaseTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDriedFoodTop = Utils.findRequiredViewAsType(source, R.id.tv_dried_food_top, "field 'tvDriedFoodTop'", TextView.class);
    target.viewDriedFoodTop = Utils.findRequiredView(source, R.id.view_dried_food_top, "field 'viewDriedFoodTop'");
    view = Utils.findRequiredView(source, R.id.rl_dried_food_top, "field 'rlDriedFoodTop' and method 'onViewClicked'");
    target.rlDriedFoodTop = Utils.castView(view, R.id.rl_dried_food_top, "field 'rlDriedFoodTop'", RelativeLayout.class);
    rlDriedFoodTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoursewareTop = Utils.findRequiredViewAsType(source, R.id.tv_courseware_top, "field 'tvCoursewareTop'", TextView.class);
    target.viewCoursewareTop = Utils.findRequiredView(source, R.id.view_courseware_top, "field 'viewCoursewareTop'");
    view = Utils.findRequiredView(source, R.id.rl_courseware_top, "field 'rlCoursewareTop' and method 'onViewClicked'");
    target.rlCoursewareTop = Utils.castView(view, R.id.rl_courseware_top, "field 'rlCoursewareTop'", RelativeLayout.class);
    rlCoursewareTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // The two TabLayouts, layout_smartTab and layout_smartTab_top, are separate instances.
    // Anything shown in one is not reflected in the other unless the activity copies it across.
    target.layoutSmartTab = Utils.findRequiredViewAsType(source, R.id.layout_smartTab, "field 'layoutSmartTab'", TabLayout.class);
    target.layoutSmartTabTop = Utils.findRequiredViewAsType(source, R.id.layout_smartTab_top, "field 'layoutSmartTabTop'", TabLayout.class);
  }

  /**
   * Releases all view references and listeners held through this binding. After it returns, any
   * activity code that reads a bound field gets null.
   */
  @Override
  public void unbind() {
    CurriculumVitaeActivity target = this.target;
    // Makes unbind single-use. A second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, but the rest of the method works through the local copy, so the
    // nulling below still reaches the activity.
    this.target = null;

    // Nulling these fields lets the activity drop its hold on the layout's views. Code in the
    // activity that runs after unbind, such as a late async callback, must check for null before
    // touching them.
    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvCollect = null;
    target.tvFollow = null;
    target.rlToolbar = null;
    target.rivPortrait = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPost = null;
    target.tvAddress = null;
    target.tvCategory = null;
    target.tvPlatform = null;
    target.tvResume = null;
    target.viewResume = null;
    target.rlResume = null;
    target.tvCase = null;
    target.viewCase = null;
    target.rlCase = null;
    target.tvDriedFood = null;
    target.viewDriedFood = null;
    target.rlDriedFood = null;
    target.tvCourseware = null;
    target.viewCourseware = null;
    target.rlCourseware = null;
    target.llBar = null;
    target.recyclerView = null;
    target.llNothing = null;
    target.tagflowHistory = null;
    target.ivNothingLabel = null;
    target.tvStatus = null;
    target.tvResumeName = null;
    target.tvResumeAge = null;
    target.tvResumeExperience = null;
    target.tvResumeWork = null;
    target.tvResumeEducation = null;
    target.tvResumeMajor = null;
    target.tvInfo = null;
    target.ivResume = null;
    target.tvResumeTips = null;
    target.rvWorkExperience = null;
    target.ivGuarantee = null;
    target.llResume = null;
    target.nestedscrollview = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvInvitation = null;
    target.tvChat = null;
    target.tvResumeTop = null;
    target.viewResumeTop = null;
    target.rlResumeTop = null;
    target.tvCaseTop = null;
    target.viewCaseTop = null;
    target.rlCaseTop = null;
    target.tvDriedFoodTop = null;
    target.viewDriedFoodTop = null;
    target.rlDriedFoodTop = null;
    target.tvCoursewareTop = null;
    target.viewCoursewareTop = null;
    target.rlCoursewareTop = null;
    target.llTopbar = null;
    target.smartrefreshlayout = null;
    target.layoutSmartTab = null;
    target.layoutSmartTabTop = null;

    // Removed through the stored views because the target fields are already null at this point.
    // Clearing the listener breaks the path from view to anonymous listener to activity. If a
    // field for a new clickable row is added to the constructor but not cleared here, that row's
    // listener keeps the activity reachable.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
    rlResumeView.setOnClickListener(null);
    rlResumeView = null;
    rlCaseView.setOnClickListener(null);
    rlCaseView = null;
    rlDriedFoodView.setOnClickListener(null);
    rlDriedFoodView = null;
    rlCoursewareView.setOnClickListener(null);
    rlCoursewareView = null;
    rlResumeTopView.setOnClickListener(null);
    rlResumeTopView = null;
    rlCaseTopView.setOnClickListener(null);
    rlCaseTopView = null;
    rlDriedFoodTopView.setOnClickListener(null);
    rlDriedFoodTopView = null;
    rlCoursewareTopView.setOnClickListener(null);
    // After this the binding holds no references at all. A new instance must be constructed to
    // bind again.
    rlCoursewareTopView = null;
  }
}
