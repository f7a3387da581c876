/*
 * Connects the fields of CourseExercisesActivity to views found by id and sends clicks on four of
 * them to its onViewClicked method. Each lookup uses ButterKnife's Utils, which fails with a
 * message naming the field if the view is missing or has the wrong type. unbind undoes all of this
 * exactly once.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class CourseExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as cleared.
   */
  private CourseExercisesActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tbIvReturnClick;

  private View llAddClick;

  private View btnKeepClick;

  private View btnReleaseClick;

  public CourseExercisesActivity_ViewBinding(CourseExercisesActivity target) {
    // Searches the window's decor view, so this constructor only finds the views after the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CourseExercisesActivity_ViewBinding(final CourseExercisesActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to the field's type, stored, and given a debouncing
    // listener that filters out rapid repeated clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only need to be looked up and type-checked.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
  }

  @Override
  public void unbind() {
    CourseExercisesActivity target = this.target;
    // A second call throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.tvTitleNum = null;
    target.recyclerView = null;
    target.llAdd = null;
    target.btnKeep = null;
    target.btnRelease = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    llAddClick.setOnClickListener(null);
    llAddClick = null;
    btnKeepClick.setOnClickListener(null);
    btnKeepClick = null;
    btnReleaseClick.setOnClickListener(null);
    btnReleaseClick = null;
  }
}
