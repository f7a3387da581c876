/*
 * Binds the views of an inflated RecruitFragment layout to 23 fragment fields and sends clicks on
 * six of them to the fragment's one onViewClicked(View). The constructor looks up each view by id,
 * checks its class through ButterKnife's Utils, and attaches a debounced listener wherever a click
 * method is bound, keeping its own handle to each clickable view. unbind() must come after
 * construction. It nulls every fragment field, detaches the six listeners, and throws
 * IllegalStateException if called again.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.PopWindowTextView;

import org.base.app.widget.smartrefresh.layout.SmartRefreshLayout;

/**
 * Held by the fragment as an Unbinder, so releasing the view references takes a single unbind()
 * call.
 */
public class RecruitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and unbind() uses null to detect a repeated call.
   */
  private RecruitFragment target;

  /**
   * The six ...ClickView fields hold the views with listeners independently of the fragment's
   * fields, which unbind() nulls before it removes the listeners.
   */
  private View tvTitleSearchClickView;

  private View tvTreasureClickView;

  private View rlTopClickView;

  private View tvRecommendClickView;

  private View tvNewsClickView;

  private View tvChoseTypeClickView;

  /**
   * Any id absent from source, or any view of an unexpected class, makes Utils throw
   * IllegalStateException naming the field from the description string, so the layout must contain
   * every id bound here.
   */
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    // A view with a click method is found untyped first, then cast for the fragment field, because
    // the untyped reference is what receives the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchClickView = view;
    // Each debounced listener ignores a click arriving while a previous debounced click is in
    // progress. Every listener in this class calls the same onViewClicked, so that method chooses
    // its action from v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSmartTab = Utils.findRequiredViewAsType(source, R.id.layout_smartTab, "field 'layoutSmartTab'", TabLayout.class);
    // The main filter row and the ...Screen... row are bound as separate views of matching types,
    // so the fragment holds both sets at once.
    target.pwtvNature = Utils.findRequiredViewAsType(source, R.id.pwtv_nature, "field 'pwtvNature'", PopWindowTextView.class);
    target.rlNature = Utils.findRequiredViewAsType(source, R.id.rl_nature, "field 'rlNature'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // rlCity is bound as a plain View with no class check, unlike rlScreenCity, which must be a
    // RelativeLayout.
    target.rlCity = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.pwtvScreen = Utils.findRequiredViewAsType(source, R.id.pwtv_screen, "field 'pwtvScreen'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutScreenSmartTab = Utils.findRequiredViewAsType(source, R.id.layout_screen_smartTab, "field 'layoutScreenSmartTab'", TabLayout.class);
    target.pwtvScreenNature = Utils.findRequiredViewAsType(source, R.id.pwtv_screen_nature, "field 'pwtvScreenNature'", PopWindowTextView.class);
    target.rlScreenNature = Utils.findRequiredViewAsType(source, R.id.rl_screen_nature, "field 'rlScreenNature'", RelativeLayout.class);
    target.tvScreenCity = Utils.findRequiredViewAsType(source, R.id.tv_screen_city, "field 'tvScreenCity'", TextView.class);
    target.rlScreenCity = Utils.findRequiredViewAsType(source, R.id.rl_screen_city, "field 'rlScreenCity'", RelativeLayout.class);
    target.pwtvScreenScreen = Utils.findRequiredViewAsType(source, R.id.pwtv_screen_screen, "field 'pwtvScreenScreen'", RelativeLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    // The field smartrefreshlayout reads the id fragment_recruit_smartrefreshlayout, and the view
    // under it must be the SmartRefreshLayout from org.base.app.widget, or castView throws.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_recruit_smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // Three more click targets follow rlMain. A new click target added here also needs a case in
    // onViewClicked for its id, or its clicks do nothing there.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    tvChoseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears this.target before touching any field, so a repeated call throws at once and does no
   * further work.
   */
  @Override
  public void unbind() {
    RecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 23 bound fields is reset, so the fragment holds no reference to this view tree
    // after unbinding.
    target.tvTitleSearch = null;
    target.tvTreasure = null;
    target.layoutSmartTab = null;
    target.pwtvNature = null;
    target.rlNature = null;
    target.tvCity = null;
    target.rlCity = null;
    target.pwtvScreen = null;
    target.llTop = null;
    target.recyclerView = null;
    target.layoutScreenSmartTab = null;
    target.pwtvScreenNature = null;
    target.rlScreenNature = null;
    target.tvScreenCity = null;
    target.rlScreenCity = null;
    target.pwtvScreenScreen = null;
    target.llScreenTop = null;
    target.smartrefreshlayout = null;
    target.rlTop = null;
    target.rlMain = null;
    target.tvRecommend = null;
    target.tvNews = null;
    target.tvChoseType = null;

    // Detaching the listeners drops their capture of the fragment from the old views, and clearing
    // the ...ClickView fields releases this binder's own hold on those views.
    tvTitleSearchClickView.setOnClickListener(null);
    tvTitleSearchClickView = null;
    tvTreasureClickView.setOnClickListener(null);
    tvTreasureClickView = null;
    rlTopClickView.setOnClickListener(null);
    rlTopClickView = null;
    tvRecommendClickView.setOnClickListener(null);
    tvRecommendClickView = null;
    tvNewsClickView.setOnClickListener(null);
    tvNewsClickView = null;
    tvChoseTypeClickView.setOnClickListener(null);
    tvChoseTypeClickView = null;
  }
}
