/*
 * Binds MyComplainFragment2's view fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it, stores it in the fragment's field, and
 * gives four views click listeners that forward to onViewClicked. Those four views are also kept
 * here so unbind can later detach their listeners. unbind clears the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MyComplainFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private MyComplainFragment2 target;

  private View ivUploadFileView;
  private View tvUploadFileView;
  private View ivDeleteView;
  private View btnSubmitView;

  @UiThread
  public MyComplainFragment2_ViewBinding(final MyComplainFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.appendixRv = Utils.findRequiredViewAsType(source, R.id.appendix_rv, "field 'appendixRv'", RecyclerView.class);
    View view;
    // The view is looked up once and used both as a field and as a click source. btn_submit below
    // has no field and is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_upload_file, "field 'ivUploadFile' and method 'onViewClicked'");
    target.ivUploadFile = Utils.castView(view, R.id.iv_upload_file, "field 'ivUploadFile'", ImageView.class);
    ivUploadFileView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding, so one tap cannot
    // run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    tvUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version, so these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field once lets the null check and the clearing act on the same reference.
    MyComplainFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.appendixRv = null;
    target.ivUploadFile = null;
    target.tvUploadFile = null;
    target.ivDelete = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it alive.
    ivUploadFileView.setOnClickListener(null);
    ivUploadFileView = null;
    tvUploadFileView.setOnClickListener(null);
    tvUploadFileView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
