/*
 * Links LunarknotActivity's bound fields to their views and sends clicks on four views to its
 * onViewClicked. The constructor looks up every view under the given root, and unbind later clears
 * those fields and the click listeners. unbind can run only once per instance.
 */
package com.talvivan.www.subjects.ui.activity.lunarknot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.MarqueeTextView;

public class LunarknotActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LunarknotActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View cancelView;

  private View titleView;

  private View searchView;

  private View topTipCloseView;

  public LunarknotActivity_ViewBinding(LunarknotActivity target) {
    // With only the activity given, the window's decor view is the root used for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LunarknotActivity_ViewBinding(final LunarknotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is not in the layout, so a
    // missing view fails at bind time rather than later.
    target.lunarknotOpen = Utils.findRequiredView(source, R.id.lunarknot_open, "field 'lunarknotOpen'");
    target.lunarknotNotopen = Utils.findRequiredView(source, R.id.lunarknot_notopen, "field 'lunarknotNotopen'");
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.activity_lunarknor_material_header, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lunarknotCondition = Utils.findRequiredViewAsType(source, R.id.lunarknot_condition, "field 'lunarknotCondition'", TextView.class);
    target.lunarknotBusinessVolume = Utils.findRequiredViewAsType(source, R.id.lunarknot_business_volume, "field 'lunarknotBusinessVolume'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.layoutTopTip = Utils.findRequiredView(source, R.id.layout_top_tip, "field 'layoutTopTip'");
    target.layoutTopTipTxt = Utils.findRequiredViewAsType(source, R.id.layout_top_tip_txt, "field 'layoutTopTipTxt'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.lunarkont_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before
    // forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lunarknot_tv_title, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top_tip_close, "method 'onViewClicked'");
    topTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LunarknotActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lunarknotOpen = null;
    target.lunarknotNotopen = null;
    target.smartrefreshlayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.lunarknotCondition = null;
    target.lunarknotBusinessVolume = null;
    target.etSearch = null;
    target.ivNothing = null;
    target.tvEnd = null;
    target.layoutTopTip = null;
    target.layoutTopTipTxt = null;

    // Each listener captures the activity, so removing them lets the activity be freed once its
    // views are released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    topTipCloseView.setOnClickListener(null);
    topTipCloseView = null;
  }
}
