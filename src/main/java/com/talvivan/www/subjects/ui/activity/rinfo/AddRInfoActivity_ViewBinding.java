/*
 * Looks up the views of an AddRInfoActivity layout by id and stores each in the matching activity
 * field. Five of them (the return icon, rlTow, rlBgat, rlAddcover and tvSubmit) are also wired to
 * the activity's single onViewClicked(View) handler. The constructor must finish before the
 * activity reads those fields. unbind reverses the work once: it nulls the fields, detaches the
 * five listeners and refuses a second call.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class AddRInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private AddRInfoActivity target;

  /**
   * Click-target views are kept here as well as in the target, so unbind can still detach their
   * listeners after the target's fields have been nulled.
   */
  private View tbIvReturnView;

  private View rlTowView;

  private View rlBgatView;

  private View rlAddcoverView;

  private View tvSubmitView;

  /**
   * Searches the window's decor view, so it must run after the content view is set; otherwise the
   * required lookups find nothing and fail.
   */
  public AddRInfoActivity_ViewBinding(AddRInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; a missing view or one of the wrong class fails here
   * with a message naming the field.
   */
  public AddRInfoActivity_ViewBinding(final AddRInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id says which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on, which lets the one handler tell the five click targets
        // apart.
        target.onViewClicked(clicked);
      }
    });
    // Views with no handler are found and cast in one call and are not kept in a private field.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tow, "field 'rlTow' and method 'onViewClicked'");
    target.rlTow = Utils.castView(view, R.id.rl_tow, "field 'rlTow'", RelativeLayout.class);
    rlTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBgat = Utils.findRequiredViewAsType(source, R.id.tv_bgat, "field 'tvBgat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bgat, "field 'rlBgat' and method 'onViewClicked'");
    target.rlBgat = Utils.castView(view, R.id.rl_bgat, "field 'rlBgat'", RelativeLayout.class);
    rlBgatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_addcover, "field 'rlAddcover' and method 'onViewClicked'");
    target.rlAddcover = Utils.castView(view, R.id.rl_addcover, "field 'rlAddcover'", RelativeLayout.class);
    rlAddcoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llMain is bound but gets no listener, so unbind does not touch it beyond nulling the field.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddRInfoActivity target = this.target;
    // A second unbind, or one after a failed construction left target null, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.tvTow = null;
    target.rlTow = null;
    target.tvBgat = null;
    target.rlBgat = null;
    target.etTitle = null;
    target.etInfo = null;
    target.ivCover = null;
    target.ivAdd = null;
    target.rlAddcover = null;
    target.tvSubmit = null;
    target.llMain = null;

    // Each listener captures the activity, so clearing it stops the view tree from keeping the
    // activity reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rlTowView.setOnClickListener(null);
    rlTowView = null;
    rlBgatView.setOnClickListener(null);
    rlBgatView = null;
    rlAddcoverView.setOnClickListener(null);
    rlAddcoverView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
