/*
 * Connects CreateGroupChatActivity's fields to views found by id under the window's decor view or
 * a given root. Clicks on four of them (return, clear, query, submit) go to onViewClicked through
 * debounced listeners. Those four views are also kept here so unbind can remove their listeners.
 * unbind clears every bound field and throws if it is called a second time.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class CreateGroupChatActivity_ViewBinding implements Unbinder {
  private CreateGroupChatActivity target;

  private View tbIvReturnView;
  private View ivClearView;
  private View btnQueryView;
  private View btnSubmitView;

  /**
   * Uses the activity's decor view as the root for all lookups.
   */
  public CreateGroupChatActivity_ViewBinding(CreateGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupChatActivity_ViewBinding(final CreateGroupChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", TextView.class);
    tbIvReturnView = view;
    // ButterKnife's debouncing listener ignores extra clicks that come straight after one already
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    // The clear view is bound as a plain View, so it needs no cast.
    target.ivClear = view;
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", TextView.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", LinearLayout.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recySelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'recySelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateGroupChatActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.edit = null;
    target.ivClear = null;
    target.btnQuery = null;
    target.recyclerView = null;
    target.btnText = null;
    target.btnSubmit = null;
    target.recySelect = null;

    // Removing the listeners stops the kept views from holding references back to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
