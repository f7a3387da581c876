/*
 * Connects a NewHomeFragment to its inflated layout. The constructor looks up each required view
 * in source and stores it in the fragment's fields. It also gives seventeen views a click listener
 * that forwards to the fragment's single onViewClicked(View). Fourteen of those clickable views
 * are fragment fields too, while btn_submit_demand, home_demand_layout_post and
 * home_demand_phone_edit are bound only as listeners. Each clickable view is also kept in a field
 * of this class, and unbind(), which may run once, clears the fragment's fields and then detaches
 * every listener through those kept views.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.scroll.hint_scroll.AutoHintLayout;
import com.youth.banner.Banner;

import org.base.app.widget.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(); a null value is how unbind() detects
   * a second call.
   */
  private NewHomeFragment target;

  /**
   * Each ...ClickView field keeps the view a listener was set on. This lets unbind() still remove
   * that listener after the fragment's own field for the view has been nulled.
   */
  private View rlTopClickView;

  private View tvRecruitClickView;

  private View tvAllusionClickView;

  private View tvQaClickView;

  private View tvCourseClickView;

  private View tvRinfoClickView;

  private View tvSchoolClickView;

  private View homeDemandPhoneClickView;

  private View tvContendingClickView;

  private View tvTreasureClickView;

  private View tvTitleSearchClickView;

  private View tvChoseTypeClickView;

  private View rlModelTypeClickView;

  private View rlModelTypeTopClickView;

  /**
   * This field and the two after it are the only references to their views in this class or the
   * fragment, since those three ids are bound for clicks but have no fragment field.
   */
  private View btnSubmitDemandClickView;

  private View homeDemandLayoutPostClickView;

  private View homeDemandPhoneEditClickView;

  /**
   * source must be the root that contains every id used here. All lookups are required: a missing
   * id, or a view that is not of the requested class, throws at this point. The description string
   * names the field or method in the message, so a layout change that drops or retypes one of
   * these views fails when the fragment binds rather than later.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup. The anonymous listeners below do not read it; they
    // capture the final parameter target, so each keeps calling the same fragment whatever happens
    // to this.target.
    View view;
    // Clickable views are looked up once as a plain View and then cast, so the fragment field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopClickView = view;
    // Every listener here forwards to the same onViewClicked, which has to branch on the view it
    // receives (for example its id) to know which control was tapped. The debouncing listener
    // calls doClick instead of plain onClick handling, so a rapid second tap is ignored rather
    // than running the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call and throws the same way on a missing id or wrong class.
    target.rvDemand = Utils.findRequiredViewAsType(source, R.id.rv_demand, "field 'rvDemand'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit' and method 'onViewClicked'");
    target.tvRecruit = Utils.castView(view, R.id.tv_recruit, "field 'tvRecruit'", TextView.class);
    tvRecruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allusion, "field 'tvAllusion' and method 'onViewClicked'");
    target.tvAllusion = Utils.castView(view, R.id.tv_allusion, "field 'tvAllusion'", TextView.class);
    tvAllusionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qa, "field 'tvQa' and method 'onViewClicked'");
    target.tvQa = Utils.castView(view, R.id.tv_qa, "field 'tvQa'", TextView.class);
    tvQaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rinfo, "field 'tvRinfo' and method 'onViewClicked'");
    target.tvRinfo = Utils.castView(view, R.id.tv_rinfo, "field 'tvRinfo'", TextView.class);
    tvRinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    // Two tab layouts are bound, a plain one and a Top variant; this class does not connect them
    // to each other.
    target.smallLabelTwo = Utils.findRequiredViewAsType(source, R.id.smallLabel_two, "field 'smallLabelTwo'", TabLayout.class);
    target.smallLabelTop = Utils.findRequiredViewAsType(source, R.id.smallLabel_top, "field 'smallLabelTop'", TabLayout.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted; the same holds
    // for layoutMain further down.
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    // Each radio button in radiogroup has a Top counterpart in radiogroupTop, for example rbAll
    // with rbAllTop and rbGanhuo with rbGhTop. None of these sixteen buttons gets a listener here,
    // and nothing in this class keeps the two groups in step.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbCase = Utils.findRequiredViewAsType(source, R.id.rb_case, "field 'rbCase'", RadioButton.class);
    target.rbGanhuo = Utils.findRequiredViewAsType(source, R.id.rb_ganhuo, "field 'rbGanhuo'", RadioButton.class);
    target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
    target.rbRinfo = Utils.findRequiredViewAsType(source, R.id.rb_rinfo, "field 'rbRinfo'", RadioButton.class);
    target.rbQa = Utils.findRequiredViewAsType(source, R.id.rb_qa, "field 'rbQa'", RadioButton.class);
    target.rbCourtier = Utils.findRequiredViewAsType(source, R.id.rb_courtier, "field 'rbCourtier'", RadioButton.class);
    target.rbAllTop = Utils.findRequiredViewAsType(source, R.id.rb_all_top, "field 'rbAllTop'", RadioButton.class);
    target.rbCaseTop = Utils.findRequiredViewAsType(source, R.id.rb_case_top, "field 'rbCaseTop'", RadioButton.class);
    target.rbGhTop = Utils.findRequiredViewAsType(source, R.id.rb_gh_top, "field 'rbGhTop'", RadioButton.class);
    target.rbSchoolTop = Utils.findRequiredViewAsType(source, R.id.rb_school_top, "field 'rbSchoolTop'", RadioButton.class);
    target.rbRinfoTop = Utils.findRequiredViewAsType(source, R.id.rb_rinfo_top, "field 'rbRinfoTop'", RadioButton.class);
    target.rbQaTop = Utils.findRequiredViewAsType(source, R.id.rb_qa_top, "field 'rbQaTop'", RadioButton.class);
    target.rbCourtierTop = Utils.findRequiredViewAsType(source, R.id.rb_courtier_top, "field 'rbCourtierTop'", RadioButton.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbCourseTop = Utils.findRequiredViewAsType(source, R.id.rb_course_top, "field 'rbCourseTop'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.radiogroupTop = Utils.findRequiredViewAsType(source, R.id.radiogroup_top, "field 'radiogroupTop'", RadioGroup.class);
    target.mLayoutTopHead = Utils.findRequiredViewAsType(source, R.id.fragment_new_home_top_head_layout, "field 'mLayoutTopHead'", LinearLayout.class);
    target.mLayoutTopList = Utils.findRequiredViewAsType(source, R.id.fragment_new_home_top_list, "field 'mLayoutTopList'", LinearLayout.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.rvToptool = Utils.findRequiredViewAsType(source, R.id.rv_toptool, "field 'rvToptool'", RecyclerView.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", AutoHintLayout.class);
    // homeDemandName is bound as an EditText with no listener, while homeDemandPhone below is a
    // TextView that takes clicks. Changing either view's class in the layout means changing the
    // class passed here, or binding throws.
    target.homeDemandName = Utils.findRequiredViewAsType(source, R.id.home_demand_name, "field 'homeDemandName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_demand_phone, "field 'homeDemandPhone' and method 'onViewClicked'");
    target.homeDemandPhone = Utils.castView(view, R.id.home_demand_phone, "field 'homeDemandPhone'", TextView.class);
    homeDemandPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    view = Utils.findRequiredView(source, R.id.tv_contending, "field 'tvContending' and method 'onViewClicked'");
    target.tvContending = Utils.castView(view, R.id.tv_contending, "field 'tvContending'", TextView.class);
    tvContendingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    tvChoseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model_type, "field 'rlModelType' and method 'onViewClicked'");
    target.rlModelType = Utils.castView(view, R.id.rl_model_type, "field 'rlModelType'", RelativeLayout.class);
    rlModelTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model_type_top, "field 'rlModelTypeTop' and method 'onViewClicked'");
    target.rlModelTypeTop = Utils.castView(view, R.id.rl_model_type_top, "field 'rlModelTypeTop'", RelativeLayout.class);
    rlModelTypeTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModelType = Utils.findRequiredViewAsType(source, R.id.tv_model_type, "field 'tvModelType'", TextView.class);
    target.tvModelTypeTop = Utils.findRequiredViewAsType(source, R.id.tv_model_type_top, "field 'tvModelTypeTop'", TextView.class);
    // No fragment field exists for this view, so the description names only the method, and a
    // missing btn_submit_demand id throws with that text. The same pattern follows for
    // home_demand_layout_post and home_demand_phone_edit.
    view = Utils.findRequiredView(source, R.id.btn_submit_demand, "method 'onViewClicked'");
    btnSubmitDemandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_demand_layout_post, "method 'onViewClicked'");
    homeDemandLayoutPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_demand_phone_edit, "method 'onViewClicked'");
    homeDemandPhoneEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once. The first call takes target into a local, nulls the field and clears
   * everything; a second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, all 53 of them. A binding
    // added to the constructor needs its own line here, or the fragment keeps a reference to a
    // view from the old layout.
    target.rlTop = null;
    target.rvDemand = null;
    target.banner = null;
    target.marqueeView = null;
    target.tvRecruit = null;
    target.tvAllusion = null;
    target.tvQa = null;
    target.tvCourse = null;
    target.tvRinfo = null;
    target.tvSchool = null;
    target.llTop = null;
    target.smartrefreshlayout = null;
    target.recyclerView = null;
    target.llScreenTop = null;
    target.smallLabelTwo = null;
    target.smallLabelTop = null;
    target.mainLine = null;
    target.parentLayout = null;
    target.rbAll = null;
    target.rbCase = null;
    target.rbGanhuo = null;
    target.rbSchool = null;
    target.rbRinfo = null;
    target.rbQa = null;
    target.rbCourtier = null;
    target.rbAllTop = null;
    target.rbCaseTop = null;
    target.rbGhTop = null;
    target.rbSchoolTop = null;
    target.rbRinfoTop = null;
    target.rbQaTop = null;
    target.rbCourtierTop = null;
    target.rbCourse = null;
    target.rbCourseTop = null;
    target.radiogroup = null;
    target.radiogroupTop = null;
    target.mLayoutTopHead = null;
    target.mLayoutTopList = null;
    target.rvSelect = null;
    target.rvToptool = null;
    target.rvChannel = null;
    target.hintLayout = null;
    target.homeDemandName = null;
    target.homeDemandPhone = null;
    target.layoutMain = null;
    target.tvContending = null;
    target.tvTreasure = null;
    target.tvTitleSearch = null;
    target.tvChoseType = null;
    target.rlModelType = null;
    target.rlModelTypeTop = null;
    target.tvModelType = null;
    target.tvModelTypeTop = null;

    // Listeners are removed through this class's own fields because the fragment fields are
    // already null and three of these views never had one. Removing them drops the anonymous
    // listeners, each of which holds the fragment, so the views stop referencing it and a late
    // click cannot reach a fragment whose fields are null.
    rlTopClickView.setOnClickListener(null);
    rlTopClickView = null;
    tvRecruitClickView.setOnClickListener(null);
    tvRecruitClickView = null;
    tvAllusionClickView.setOnClickListener(null);
    tvAllusionClickView = null;
    tvQaClickView.setOnClickListener(null);
    tvQaClickView = null;
    tvCourseClickView.setOnClickListener(null);
    tvCourseClickView = null;
    tvRinfoClickView.setOnClickListener(null);
    tvRinfoClickView = null;
    tvSchoolClickView.setOnClickListener(null);
    tvSchoolClickView = null;
    homeDemandPhoneClickView.setOnClickListener(null);
    homeDemandPhoneClickView = null;
    tvContendingClickView.setOnClickListener(null);
    tvContendingClickView = null;
    tvTreasureClickView.setOnClickListener(null);
    tvTreasureClickView = null;
    tvTitleSearchClickView.setOnClickListener(null);
    tvTitleSearchClickView = null;
    tvChoseTypeClickView.setOnClickListener(null);
    tvChoseTypeClickView = null;
    rlModelTypeClickView.setOnClickListener(null);
    rlModelTypeClickView = null;
    rlModelTypeTopClickView.setOnClickListener(null);
    rlModelTypeTopClickView = null;
    btnSubmitDemandClickView.setOnClickListener(null);
    btnSubmitDemandClickView = null;
    homeDemandLayoutPostClickView.setOnClickListener(null);
    homeDemandLayoutPostClickView = null;
    homeDemandPhoneEditClickView.setOnClickListener(null);
    homeDemandPhoneEditClickView = null;
  }
}
