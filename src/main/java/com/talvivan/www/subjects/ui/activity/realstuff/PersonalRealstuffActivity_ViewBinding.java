/*
 * Wires the views of a PersonalRealstuffActivity's layout to that activity's fields and sends
 * clicks on seven of them to its onViewClicked(View), then undoes all of it in unbind. The
 * constructor looks up each view by resource id under the given root and casts it to the field's
 * type, failing at once when a view is absent or of the wrong class. The views that take clicks
 * are also kept in this object's own fields, so unbind can detach their listeners after it clears
 * the activity's references. Call unbind at most once per instance.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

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

public class PersonalRealstuffActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set once by the constructor and set to null by unbind, which uses
   * that null to tell that it has already run.
   */
  private PersonalRealstuffActivity target;

  /**
   * Each clickable view is held here only so unbind can remove the listener installed on it; the
   * activity's own field for the same view is cleared separately.
   */
  private View clickRlReturn;

  private View clickRivTopPortrait;

  private View clickTvToolbarFocuse;

  private View clickTvToolbarCollect;

  private View clickRivPortrait;

  private View clickTvChoseType;

  private View clickRlTop;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PersonalRealstuffActivity_ViewBinding(PersonalRealstuffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRealstuffActivity_ViewBinding(final PersonalRealstuffActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent
    // under source, so a layout missing any bound view fails here rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    clickRlReturn = view;
    // Each listener passes on the clicked view itself, so onViewClicked must tell the seven
    // sources apart by view id. The debouncing base class drops further clicks on any debounced
    // view until the main thread runs the re-enable step posted by the first click, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
    target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    clickRivTopPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by this binding.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse' and method 'onViewClicked'");
    target.tvToolbarFocuse = Utils.castView(view, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
    clickTvToolbarFocuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_collect, "field 'tvToolbarCollect' and method 'onViewClicked'");
    target.tvToolbarCollect = Utils.castView(view, R.id.tv_toolbar_collect, "field 'tvToolbarCollect'", ImageView.class);
    clickTvToolbarCollect = view;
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
    clickRivPortrait = view;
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
    clickTvChoseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    // The scroll container is cast to the app's ObservableScrollView, so the layout must declare
    // that class at this id.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    clickRlTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
    target.toolbarShare = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbarShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    PersonalRealstuffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads any of these view fields gets null, so nothing
    // may touch them after unbind.
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvToolbarFocuse = null;
    target.tvToolbarCollect = null;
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
    target.tvEnd = null;
    target.rlTop = null;
    target.tvTypeTips = null;
    target.toolbarShare = null;

    // Removes each listener before dropping the reference, because the listener's inner class
    // holds the activity and would otherwise keep it reachable from the view.
    clickRlReturn.setOnClickListener(null);
    clickRlReturn = null;
    clickRivTopPortrait.setOnClickListener(null);
    clickRivTopPortrait = null;
    clickTvToolbarFocuse.setOnClickListener(null);
    clickTvToolbarFocuse = null;
    clickTvToolbarCollect.setOnClickListener(null);
    clickTvToolbarCollect = null;
    clickRivPortrait.setOnClickListener(null);
    clickRivPortrait = null;
    clickTvChoseType.setOnClickListener(null);
    clickTvChoseType = null;
    clickRlTop.setOnClickListener(null);
    clickRlTop = null;
  }
}
