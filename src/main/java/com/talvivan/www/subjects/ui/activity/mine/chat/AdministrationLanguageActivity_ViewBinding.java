/*
 * Connects AdministrationLanguageActivity's annotated fields to its layout and routes clicks on
 * the return icon, the done text and the add text to onViewClicked, which tells them apart by view
 * id. Each lookup fails fast, with a message naming the field, when a view is missing or of the
 * wrong type. The three clickable views are kept so that unbind can remove their listeners.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class AdministrationLanguageActivity_ViewBinding implements Unbinder {
  private AdministrationLanguageActivity target;

  private View tbIvReturnView;

  private View tvTvBartextView;

  private View tvAddView;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs;
   * onCreate calls ButterKnife.bind after setContentView.
   */
  public AdministrationLanguageActivity_ViewBinding(AdministrationLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdministrationLanguageActivity_ViewBinding(final AdministrationLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.tb_IvReturn is absent from the layout, and castView throws
    // if that view is not an ImageView.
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
    view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tvTvBartext' and method 'onViewClicked'");
    target.tvTvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    tvTvBartextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Plain field lookups have no click listener, so no view needs to be stored for unbind.
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdministrationLanguageActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.tvAdd = null;

    // Each stored view loses its listener, which holds target, so the views no longer reach the
    // activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTvBartextView.setOnClickListener(null);
    tvTvBartextView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
