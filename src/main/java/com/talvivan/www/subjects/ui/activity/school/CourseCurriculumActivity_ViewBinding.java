/*
 * Connects the views of a course-editing form to fields of CourseCurriculumActivity and sends
 * clicks from five views to its one handler, onViewClicked(View). The constructor finds each view
 * by id under a root, type-checks it, stores it in the activity, and keeps the five clickable
 * views in its own fields. unbind nulls the activity's fields and then detaches each stored
 * listener. The layout must contain every id used here, and unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class CourseCurriculumActivity_ViewBinding implements Unbinder {
  private CourseCurriculumActivity target;

  /**
   * Each of these five fields holds a clickable view so unbind can remove its listener after the
   * activity's matching field has been nulled.
   */
  private View tbIvReturnClick;

  private View rlPicClick;

  private View llAddClick;

  private View btnKeepClick;

  private View btnReleaseClick;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public CourseCurriculumActivity_ViewBinding(CourseCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type under source throws during construction, and every
   * field after it stays unassigned.
   */
  public CourseCurriculumActivity_ViewBinding(final CourseCurriculumActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id produces a message
    // that points at both.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the one handler can tell the five sources apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvIntroduceNum = Utils.findRequiredViewAsType(source, R.id.tv_introduce_num, "field 'tvIntroduceNum'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivPicAdd = Utils.findRequiredViewAsType(source, R.id.iv_pic_add, "field 'ivPicAdd'", ImageView.class);
    target.llPiced = Utils.findRequiredViewAsType(source, R.id.ll_piced, "field 'llPiced'", RelativeLayout.class);
    // Bound as a RelativeLayout; a layout change to another type makes castView throw here.
    view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'onViewClicked'");
    target.rlPic = Utils.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    rlPicClick = view;
    // Every clickable view gets its own debouncing listener, and each drops a click that arrives
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_keep, "field 'btnKeep' and method 'onViewClicked'");
    target.btnKeep = Utils.castView(view, R.id.btn_keep, "field 'btnKeep'", Button.class);
    btnKeepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Bound as a TextView despite its prefix, so the layout must have a TextView at this id.
    target.rlPPTNum = Utils.findRequiredViewAsType(source, R.id.rl_ppt_num, "field 'rlPPTNum'", TextView.class);
    target.rlPPTRecyc = Utils.findRequiredViewAsType(source, R.id.rl_ppt_recyc, "field 'rlPPTRecyc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCurriculumActivity target = this.target;
    // A null target means unbind already ran; a repeat call throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field the constructor set, so the activity no longer keeps the old layout's
    // views.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.etTitle = null;
    target.tvTitleNum = null;
    target.etIntroduce = null;
    target.tvIntroduceNum = null;
    target.ivPic = null;
    target.ivPicAdd = null;
    target.llPiced = null;
    target.rlPic = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.llAdd = null;
    target.btnKeep = null;
    target.btnRelease = null;
    target.llMain = null;
    target.rlPPTNum = null;
    target.rlPPTRecyc = null;

    // Each anonymous listener captures the activity, so detaching all five means no view keeps a
    // reference to the activity after unbind.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    rlPicClick.setOnClickListener(null);
    rlPicClick = null;
    llAddClick.setOnClickListener(null);
    llAddClick = null;
    btnKeepClick.setOnClickListener(null);
    btnKeepClick = null;
    btnReleaseClick.setOnClickListener(null);
    btnReleaseClick = null;
  }
}
