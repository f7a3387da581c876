/*
 * Wires CourseChapterSortActivity's annotated fields to views found under a root view, and sends
 * clicks on the return, keep and release views to onViewClicked. A missing id or a view of the
 * wrong type makes the lookup fail with the quoted field description. unbind undoes all of this by
 * clearing the activity's fields and removing the three click listeners, and it can run only once.
 */
package com.talvivan.www.subjects.presenter.school;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 *@description：课程/章节排序
 *
 */

public class CourseChapterSortActivity_ViewBinding implements Unbinder {
  private CourseChapterSortActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View tbIvReturnView;

  private View btnKeepView;

  private View btnReleaseView;

  /**
   * The root is the window's decor view, so this must run after setContentView.
   */
  public CourseChapterSortActivity_ViewBinding(CourseChapterSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseChapterSortActivity_ViewBinding(final CourseChapterSortActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_keep, "field 'btnKeep' and method 'onViewClicked'");
    target.btnKeep = Utils.castView(view, R.id.btn_keep, "field 'btnKeep'", Button.class);
    btnKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseChapterSortActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnKeep = null;
    target.btnRelease = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnKeepView.setOnClickListener(null);
    btnKeepView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
