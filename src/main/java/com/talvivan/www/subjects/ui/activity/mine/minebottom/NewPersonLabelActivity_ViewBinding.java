/*
 * Connects NewPersonLabelActivity's view fields to the views in its layout and sends both button
 * clicks to its onViewClicked. unbind undoes all of this. The one-argument constructor searches
 * the window's decor view. The button views are kept so unbind can remove their listeners.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class NewPersonLabelActivity_ViewBinding implements Unbinder {
  private NewPersonLabelActivity target;

  private View btnSubmitView;

  private View btnDeleteView;

  public NewPersonLabelActivity_ViewBinding(NewPersonLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPersonLabelActivity_ViewBinding(final NewPersonLabelActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws IllegalStateException, and the
    // description string names the field in the message.
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPersonLabelActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and its view fields releases the activity's views once bindings end.
    this.target = null;

    target.etLabel = null;
    target.btnSubmit = null;
    target.btnDelete = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
