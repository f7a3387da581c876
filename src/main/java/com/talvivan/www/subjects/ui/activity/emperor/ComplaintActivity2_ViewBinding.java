/*
 * Binds ComplaintActivity2's title text, tab layout and ViewPager from its layout and wires the
 * return icon to the activity's no-argument onViewClicked. Views are found under a root view,
 * which defaults to the window's decor view. unbind clears the three fields and the click listener
 * and throws if it is called a second time.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;

public class ComplaintActivity2_ViewBinding implements Unbinder {
  private ComplaintActivity2 target;

  private View tbIvReturnView;

  public ComplaintActivity2_ViewBinding(ComplaintActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity2_ViewBinding(final ComplaintActivity2 target, View source) {
    this.target = target;

    View view;
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.materialTab = Utils.findRequiredViewAsType(source, R.id.materialTab, "field 'materialTab'", MaterialTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The return icon has no activity field, so the view is kept here only to let unbind remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "method 'onViewClicked'");
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvBarTitle = null;
    target.materialTab = null;
    target.viewpager = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
