/*
 * Looks up the views of MoreGroupMemberActivity's layout, stores them in the activity's fields,
 * and routes clicks on three of them to its one onViewClicked handler. References to the clicked
 * views are kept here so that unbind can later detach their listeners and null every field, which
 * it allows only once.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MoreGroupMemberActivity_ViewBinding implements Unbinder {
  private MoreGroupMemberActivity target;

  private View tbIvReturnView;

  private View ivClearView;

  private View btnQueryView;

  /**
   * The decor view is the search root, so the content view must already be set, or each required
   * lookup below throws.
   */
  public MoreGroupMemberActivity_ViewBinding(MoreGroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreGroupMemberActivity_ViewBinding(final MoreGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from the layout, so a broken layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.more_member_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.more_member_tv_no_data, "field 'tvNoData'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The clear icon and the query button get a listener but no activity field; each passes its
    // own view to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreGroupMemberActivity target = this.target;
    // Nulling target before anything else makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTvBartext = null;
    target.ivMore = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.edit = null;

    // Detaching the listeners stops these views, which may outlive the activity, from holding it
    // through the listener.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
