/*
 * Connects MyQAActivity's annotated fields and its onViewClicked handler to the views found under
 * a source view, and undoes that in unbind. The constructor looks up each required id and casts it
 * to the field's type. It attaches DebouncingOnClickListeners to the return and release views that
 * forward to target.onViewClicked, and keeps those two views so unbind can detach them. unbind
 * nulls the fields and listeners and throws IllegalStateException if it is called a second time.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

public class MyQAActivity_ViewBinding implements Unbinder {
  private MyQAActivity target;

  private View tbIvReturnView;

  private View tvReleaseView;

  public MyQAActivity_ViewBinding(MyQAActivity target) {
    // With no source given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyQAActivity_ViewBinding(final MyQAActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent, naming the field and method from this
    // description string.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", Button.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so a repeated unbind hits the exception above.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.dropDownMenu = null;
    target.tvRelease = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
