/*
 * Binds ExamHomeActivity's four ButterKnife fields to views found under a source view and wires
 * the back icon to onViewClicked; unbind clears those fields and the listener and can succeed only
 * once.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

public class ExamHomeActivity_ViewBinding implements Unbinder {
  private ExamHomeActivity target;

  private View tbIvReturnView;

  /**
   * Uses the window's decor view as the source, so views anywhere in the activity's layout are
   * found.
   */
  public ExamHomeActivity_ViewBinding(ExamHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamHomeActivity_ViewBinding(final ExamHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ExamHomeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.dropDownMenu = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
