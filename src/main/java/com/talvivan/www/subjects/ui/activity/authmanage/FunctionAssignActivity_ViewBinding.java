/*
 * Binds the views of FunctionAssignActivity with ButterKnife and stores nine of them in its
 * fields. Four of them, the back icon, cancel, save and the ll_more row, forward taps to the
 * single onViewClicked(View), which must separate them by view id. ivMore and tvMore are only
 * stored, with no listener. llMore is typed as a plain View, so any kind of view in the layout
 * fits. unbind() reverses all of this and may run only once; after it the fields are null.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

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

public class FunctionAssignActivity_ViewBinding implements Unbinder {
  private FunctionAssignActivity target;

  /**
   * These four fields keep the clickable views so that unbind() can later remove their listeners.
   */
  private View tbIvReturnView;

  private View llMoreView;

  private View btnCancelView;

  private View btnSaveView;

  public FunctionAssignActivity_ViewBinding(FunctionAssignActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionAssignActivity_ViewBinding(final FunctionAssignActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A missing id, or a view of the wrong type, throws
    // IllegalStateException at bind time, with the field named in the message.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Debouncing ignores a repeated tap that lands before the main thread has let the first one
    // through, so a fast double tap on cancel gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The same debouncing applies to save, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    // View.class accepts any view, so this line can fail only when the id is missing.
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", View.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionAssignActivity target = this.target;
    // Guards against unbinding twice; target stays null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.ivMore = null;
    target.tvMore = null;
    target.llMore = null;

    // Dropping each listener releases the reference it holds to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
