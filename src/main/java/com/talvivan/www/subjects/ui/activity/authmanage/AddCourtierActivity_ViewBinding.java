/*
 * Binds AddCourtierActivity's toolbar, search box, list, refresh layout and empty image, and
 * routes taps on the return icon and the query button to onViewClicked(View). That method tells
 * the two apart by view id. Both click views are kept so unbind can detach their listeners after
 * clearing the activity's fields. A missing or wrongly typed view fails binding at once, and
 * unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class AddCourtierActivity_ViewBinding implements Unbinder {
  private AddCourtierActivity target;

  private View tbIvReturnClickView;

  private View btnQueryClickView;

  public AddCourtierActivity_ViewBinding(AddCourtierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCourtierActivity_ViewBinding(final AddCourtierActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    // Debounced: repeat taps arriving before the first is handled are dropped, and the tapped view
    // is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.editWord = Utils.findRequiredViewAsType(source, R.id.edit_word, "field 'editWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", TextView.class);
    btnQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddCourtierActivity target = this.target;
    // Clearing target first means a second unbind throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.editWord = null;
    target.btnQuery = null;
    target.recyclerView = null;
    target.smartrefreshlayout = null;
    target.empty = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // already set to null above.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    btnQueryClickView.setOnClickListener(null);
    btnQueryClickView = null;
  }
}
