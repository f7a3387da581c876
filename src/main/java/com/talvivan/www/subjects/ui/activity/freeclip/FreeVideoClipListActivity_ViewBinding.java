/*
 * ButterKnife binding for the list screen. The constructor looks up four views by id into the
 * activity's fields and wires the submit button to onViewClicked, and unbind clears all of it.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class FreeVideoClipListActivity_ViewBinding implements Unbinder {
  private FreeVideoClipListActivity target;

  private View btnSubmitClickView;

  public FreeVideoClipListActivity_ViewBinding(FreeVideoClipListActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FreeVideoClipListActivity_ViewBinding(final FreeVideoClipListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", LinearLayout.class);
    btnSubmitClickView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so rapid taps do not
    // open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreeVideoClipListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.smartrefreshlayout = null;
    target.empty = null;

    // The button reference is kept only so that its listener can be removed here.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
