/*
 * Connects CityPickerActivity2's view fields and click handlers to views found under a source
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the source. The clear, back and search buttons all forward to onViewClicked with the clicked
 * view, so the activity tells them apart by id. unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.zaaach.citypicker.view.SideIndexBar;

public class CityPickerActivity2_ViewBinding implements Unbinder {
  private CityPickerActivity2 target;

  private View clearAllView;

  private View tbIvReturnView;

  private View btnSearchView;

  public CityPickerActivity2_ViewBinding(CityPickerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerActivity2_ViewBinding(final CityPickerActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent, and names the quoted field in the
    // message; the AsType form also checks the view's class.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.etSearchBox = Utils.findRequiredViewAsType(source, R.id.edit_search_box, "field 'etSearchBox'", EditText.class);
    // The clear icon serves both as a field and as a click target, so a single lookup feeds the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onViewClicked'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", ImageView.class);
    // The raw view is kept so unbind can still detach its listener after the activity field has
    // been nulled.
    clearAllView = view;
    // The debouncing listener ignores a click that follows too closely after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    target.cityRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerview'", RecyclerView.class);
    target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'sideIndexBar'", SideIndexBar.class);
    target.cpEmptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'cpEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "method 'onViewClicked'");
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerActivity2 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvBarTitle = null;
    target.etSearchBox = null;
    target.clearAll = null;
    target.llSearchView = null;
    target.cityRecyclerview = null;
    target.tvOverlay = null;
    target.sideIndexBar = null;
    target.cpEmptyView = null;

    // Detaching the listeners drops the references back to the activity that the click lambdas
    // hold.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
