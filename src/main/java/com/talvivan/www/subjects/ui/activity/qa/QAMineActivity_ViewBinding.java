/*
 * Connects QAMineActivity's annotated fields and its onViewClicked handler to views. The
 * constructor looks up each id in source (the window's decor view by default) and casts it to the
 * field's type. For six clickable views it installs a debouncing listener that forwards to
 * onViewClicked and keeps a reference to that view. unbind() nulls every bound field on the
 * activity, removes those six listeners, and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

public class QAMineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null here is how a second unbind is detected.
   */
  private QAMineActivity target;

  /**
   * The clickable views are kept only so unbind() can remove their listeners.
   */
  private View rlReturnClickView;
  private View rivTopPortraitClickView;
  private View tvToolbarCollectClickView;
  private View tvToolbarFocuseClickView;
  private View rivPortraitClickView;
  private View tvChoseTypeClickView;

  public QAMineActivity_ViewBinding(QAMineActivity target) {
    // Searching from the decor view lets every id in the activity's content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public QAMineActivity_ViewBinding(final QAMineActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the id is not in source, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    // Checks that the found view has the declared type before assigning it, and reports the field
    // name if it does not.
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
    target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    rivTopPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast; no listener is attached and none
    // is removed in unbind().
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_collect, "field 'tvToolbarCollect' and method 'onViewClicked'");
    target.tvToolbarCollect = Utils.castView(view, R.id.tv_toolbar_collect, "field 'tvToolbarCollect'", ImageView.class);
    tvToolbarCollectClickView = view;
    // This listener is also wired, but onViewClicked has no case for this id, so a click falls to
    // the default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse' and method 'onViewClicked'");
    target.tvToolbarFocuse = Utils.castView(view, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
    tvToolbarFocuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_portrait, "field 'rivPortrait' and method 'onViewClicked'");
    target.rivPortrait = Utils.castView(view, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    rivPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvQaNum = Utils.findRequiredViewAsType(source, R.id.tv_qa_num, "field 'tvQaNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFocuseNum = Utils.findRequiredViewAsType(source, R.id.tv_focuse_num, "field 'tvFocuseNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvQaTips = Utils.findRequiredViewAsType(source, R.id.tv_qa_tips, "field 'tvQaTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    tvChoseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QAMineActivity target = this.target;
    // A second unbind() call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that later calls see the bindings as already released.
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvToolbarCollect = null;
    target.tvToolbarFocuse = null;
    target.tbTvBarTitle = null;
    target.rlToolbar = null;
    target.llStatusBar = null;
    target.tvName = null;
    target.tvWorkExperience = null;
    target.tvStyle = null;
    target.rivPortrait = null;
    target.ivSex = null;
    target.tvCollectNum = null;
    target.tvQaNum = null;
    target.tvFansNum = null;
    target.tvFocuseNum = null;
    target.llTop = null;
    target.tvQaTips = null;
    target.tvChoseType = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.swipeRefreshLayout = null;

    // Each listener refers back to the activity, so removing it breaks the link from the view to
    // the activity.
    rlReturnClickView.setOnClickListener(null);
    rlReturnClickView = null;
    rivTopPortraitClickView.setOnClickListener(null);
    rivTopPortraitClickView = null;
    tvToolbarCollectClickView.setOnClickListener(null);
    tvToolbarCollectClickView = null;
    tvToolbarFocuseClickView.setOnClickListener(null);
    tvToolbarFocuseClickView = null;
    rivPortraitClickView.setOnClickListener(null);
    rivPortraitClickView = null;
    tvChoseTypeClickView.setOnClickListener(null);
    tvChoseTypeClickView = null;
  }
}
