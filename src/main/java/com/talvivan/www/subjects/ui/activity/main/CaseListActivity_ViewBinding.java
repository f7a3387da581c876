/*
 * Binds the case-list screen's views into CaseListActivity and clears them again. The constructor
 * finds each view by resource ID under the source view, casts it to the field's type and stores it
 * in the activity. Eight of those views also get a debounced click listener that forwards to
 * target.onViewClicked, and this object keeps its own reference to each of them. unbind nulls the
 * activity's fields, removes those eight listeners and may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

public class CaseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect a second call.
   */
  private CaseListActivity target;

  /**
   * These eight fields hold the clickable views apart from the activity's fields. unbind clears
   * the activity's fields first and still needs these references to detach the listeners.
   */
  private View tbIvReturnView;

  private View tvTitleSearchView;

  private View rlNoticeView;

  private View tvTreasureView;

  private View rlTopView;

  private View llPrivateLetterView;

  private View rlModelTypeView;

  private View rlModelTypeTopView;

  /**
   * Searches from the window's decor view, so it must run after setContentView; before that the
   * required lookups below find nothing and throw.
   */
  public CaseListActivity_ViewBinding(CaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing ID throws IllegalStateException naming the field from its
   * description string, and a view of the wrong class fails in castView, so the layout must
   * contain all these IDs with matching types.
   */
  public CaseListActivity_ViewBinding(final CaseListActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable view in four steps: find it, cast it into the
    // activity field, keep it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // All eight clickable views call the same target.onViewClicked, which gets the clicked view
    // and must tell them apart itself, for example by ID. The debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned to the activity. No second reference is kept
    // for them, because unbind only has to null the activity's fields.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.tblPlatform = Utils.findRequiredViewAsType(source, R.id.tbl_platform, "field 'tblPlatform'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.tvLetterNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvLetterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_private_letter, "field 'llPrivateLetter' and method 'onViewClicked'");
    target.llPrivateLetter = Utils.castView(view, R.id.ll_private_letter, "field 'llPrivateLetter'", RelativeLayout.class);
    llPrivateLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModelType = Utils.findRequiredViewAsType(source, R.id.tv_model_type, "field 'tvModelType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_model_type, "field 'rlModelType' and method 'onViewClicked'");
    target.rlModelType = Utils.castView(view, R.id.rl_model_type, "field 'rlModelType'", RelativeLayout.class);
    rlModelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.smallLabelTop = Utils.findRequiredViewAsType(source, R.id.smallLabel_top, "field 'smallLabelTop'", TabLayout.class);
    target.tvModelTypeTop = Utils.findRequiredViewAsType(source, R.id.tv_model_type_top, "field 'tvModelTypeTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_model_type_top, "field 'rlModelTypeTop' and method 'onViewClicked'");
    target.rlModelTypeTop = Utils.castView(view, R.id.rl_model_type_top, "field 'rlModelTypeTop'", RelativeLayout.class);
    rlModelTypeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view tree be released while the activity object itself may
    // still be referenced.
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.storehouseheader = null;
    target.tblPlatform = null;
    target.recyclerView = null;
    target.tvEnd = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.smartrefreshlayout = null;
    target.rlTop = null;
    target.ivLetter = null;
    target.tvLetterNum = null;
    target.llPrivateLetter = null;
    target.tvModelType = null;
    target.rlModelType = null;
    target.llTop = null;
    target.smallLabelTop = null;
    target.tvModelTypeTop = null;
    target.rlModelTypeTop = null;
    target.llScreenTop = null;

    // The anonymous listeners capture target, so a view that outlives this binding would keep the
    // activity reachable until its listener is removed. These fields are only non-null once the
    // constructor has completed.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    tvTreasureView.setOnClickListener(null);
    tvTreasureView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    llPrivateLetterView.setOnClickListener(null);
    llPrivateLetterView = null;
    rlModelTypeView.setOnClickListener(null);
    rlModelTypeView = null;
    rlModelTypeTopView.setOnClickListener(null);
    rlModelTypeTopView = null;
  }
}
