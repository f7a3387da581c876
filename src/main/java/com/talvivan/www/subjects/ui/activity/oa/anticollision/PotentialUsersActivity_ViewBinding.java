/*
 * Connects PotentialUsersActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view by id in source and casts
 * it to the field's type. For the seven click ids it also sets a DebouncingOnClickListener that
 * passes the clicked view to onViewClicked, which then switches on the view's id. Those seven
 * views are kept in their own fields so unbind can detach the listeners later. Lookups use
 * findRequiredView, so a layout missing one of these ids makes binding fail instead of leaving a
 * field null.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PotentialUsersActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PotentialUsersActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View tbIvReturnClick;

  private View btnSubmitClick;

  private View tvSearchClick;

  private View rlAddClick;

  private View ivClearClick;

  private View ivVideoClick;

  private View tvChoseTypeClick;

  /**
   * Binds against the window's decor view, so setContentView must have run first; onCreate calls
   * ButterKnife.bind after it.
   */
  public PotentialUsersActivity_ViewBinding(PotentialUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PotentialUsersActivity_ViewBinding(final PotentialUsersActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    // btnSubmit and rlAdd are declared as plain View, so they are stored without a cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = view;
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = view;
    rlAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    tvChoseTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivEtClear is also a plain View and gets no click listener here.
    target.ivEtClear = Utils.findRequiredView(source, R.id.iv_et_clear, "field 'ivEtClear'");
  }

  @Override
  public void unbind() {
    PotentialUsersActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity holds no view references after
    // unbinding.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.rvHistorySearch = null;
    target.btnSubmit = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;
    target.tvSearch = null;
    target.rlAdd = null;
    target.ivClear = null;
    target.ivVideo = null;
    target.tvChoseType = null;
    target.ivEtClear = null;

    // Listeners are also removed from the stored views, since each listener holds the activity
    // through its onViewClicked call.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    rlAddClick.setOnClickListener(null);
    rlAddClick = null;
    ivClearClick.setOnClickListener(null);
    ivClearClick = null;
    ivVideoClick.setOnClickListener(null);
    ivVideoClick = null;
    tvChoseTypeClick.setOnClickListener(null);
    tvChoseTypeClick = null;
  }
}
