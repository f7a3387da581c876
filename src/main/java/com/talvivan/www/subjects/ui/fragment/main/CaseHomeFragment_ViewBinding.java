/*
 * Binds CaseHomeFragment's fields from its layout in one pass: twenty views are stored in fragment
 * fields, six of them also take clicks, and unbind() nulls the same twenty and detaches those six.
 * A single debouncing listener instance is shared by all six click views and forwards the clicked
 * view to onViewClicked.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

/**
 * Binds the older case feed's view fields and routes its six click sources to onViewClicked;
 * unbind() reverses both.
 */
public class CaseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings were already cleared.
   */
  private CaseHomeFragment target;

  /**
   * Kept for each of the six click views even though the fragment also holds them as fields, so
   * unbind() can still remove listeners after it has nulled the fragment's fields.
   */
  private View tbIvReturnView;

  private View tvTitleSearchView;

  private View tvTreasureView;

  private View rlNoticeView;

  private View llPrivateLetterView;

  private View rlTopView;

  public CaseHomeFragment_ViewBinding(final CaseHomeFragment target, View source) {
    this.target = target;

    View view;
    // One instance is enough because onViewClicked receives the clicked view. It captures target,
    // so the fragment stays reachable for as long as any of the six views holds it.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup throws if the id is absent under source or the view has another type; views
    // bound before the failing one stay assigned.
    target.tablayoutCase = Utils.findRequiredViewAsType(source, R.id.tablayout_case, "field 'tablayoutCase'", XTabLayout.class);
    target.xtablayoutCaseTop = Utils.findRequiredViewAsType(source, R.id.xtablayout_case_top, "field 'xtablayoutCaseTop'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.xtablayoutTop = Utils.findRequiredViewAsType(source, R.id.xtablayout_top, "field 'xtablayoutTop'", XTabLayout.class);
    // Clickable views are found once with findRequiredView, then castView checks the type for the
    // field; the same View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", RelativeLayout.class);
    tbIvReturnView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureView = view;
    view.setOnClickListener(click);
    // tvLetterNum, ivLetter and the other views found with findRequiredViewAsType are field-only
    // and get no listener.
    target.tvLetterNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvLetterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(click);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_private_letter, "field 'llPrivateLetter' and method 'onViewClicked'");
    target.llPrivateLetter = Utils.castView(view, R.id.ll_private_letter, "field 'llPrivateLetter'", RelativeLayout.class);
    llPrivateLetterView = view;
    view.setOnClickListener(click);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(click);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseHomeFragment target = this.target;
    // A second unbind() lands here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled in constructor order; fragment code that reads them after
    // this sees null.
    target.tablayoutCase = null;
    target.xtablayoutCaseTop = null;
    target.recyclerView = null;
    target.xtablayout = null;
    target.xtablayoutTop = null;
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.tvTreasure = null;
    target.tvLetterNum = null;
    target.rlNotice = null;
    target.ivLetter = null;
    target.llPrivateLetter = null;
    target.tvEnd = null;
    target.ivNothing = null;
    target.storehouseheader = null;
    target.smartrefreshlayout = null;
    target.nestedscrollview = null;
    target.llTop = null;
    target.rlTop = null;
    target.llScreenTop = null;

    // Listener removal goes through the binding's own references, because the fragment fields
    // holding the same views were nulled just above.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
    tvTreasureView.setOnClickListener(null);
    tvTreasureView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    llPrivateLetterView.setOnClickListener(null);
    llPrivateLetterView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
