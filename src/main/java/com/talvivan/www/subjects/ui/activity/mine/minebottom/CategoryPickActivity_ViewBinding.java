/*
 * ButterKnife binding that fills the activity's tag flow and submit button fields from the layout
 * and routes submit clicks to onViewClicked; unbind clears them again.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the option flow and the submit button; submit goes to onViewClicked.
 */
public class CategoryPickActivity_ViewBinding implements Unbinder {
  private CategoryPickActivity target;

  private View btnSubmitView;

  @UiThread
  public CategoryPickActivity_ViewBinding(CategoryPickActivity target) {
    // Without an explicit root, views are looked up in the window's decor view. Every lookup is
    // required, so the content must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryPickActivity_ViewBinding(final CategoryPickActivity target, View source) {
    this.target = target;

    View view;
    target.tagflowCategory = Utils.findRequiredViewAsType(source, R.id.tagflow_category, "field 'tagflowCategory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The button is kept here as well, so unbind can still remove its click listener after the
    // activity's field is cleared.
    btnSubmitView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPickActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagflowCategory = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
