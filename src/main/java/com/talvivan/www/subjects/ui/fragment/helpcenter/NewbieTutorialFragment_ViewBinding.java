/*
 * Wires NewbieTutorialFragment's view fields by resource id and routes taps on the empty image to
 * onViewClicked, then undoes both on unbind.
 */
package com.talvivan.www.subjects.ui.fragment.helpcenter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class NewbieTutorialFragment_ViewBinding implements Unbinder {
  private NewbieTutorialFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's own
   * imgEmpty field has been nulled.
   */
  private View imgEmptyView;

  public NewbieTutorialFragment_ViewBinding(final NewbieTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first because it serves both the field and the click handler; the
    // cast then checks it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_empty, "field 'imgEmpty' and method 'onViewClicked'");
    target.imgEmpty = Utils.castView(view, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    imgEmptyView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a fast double tap
    // does not send two reload requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewbieTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgEmpty = null;
    target.smartrefreshlayout = null;

    // Removing the listener releases the anonymous class's reference to the fragment, so the view
    // no longer keeps it reachable.
    imgEmptyView.setOnClickListener(null);
    imgEmptyView = null;
  }
}
