/*
 * Wires an ExamAnalysisActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it and stores it in the activity's field. It also hooks the return,
 * last, next and over views to the activity's onViewClicked. unbind reverses this exactly once: it
 * clears the activity's fields and detaches the four listeners, and a second call throws. The four
 * View fields keep the clickable views so unbind can still reach them after the activity's own
 * references are nulled.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;

public class ExamAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExamAnalysisActivity target;

  /**
   * Untyped references to the clicked views, kept apart from the activity's typed fields so unbind
   * can remove their listeners.
   */
  private View tbIvReturnView;

  private View tvLastView;

  private View tvNextView;

  private View tvOverView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public ExamAnalysisActivity_ViewBinding(ExamAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamAnalysisActivity_ViewBinding(final ExamAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout missing one of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it. The debouncing base ignores a tap that arrives before the re-enable posted
    // after the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast; a view of another class
    // throws an exception naming the field.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tvQuestions'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScored = Utils.findRequiredViewAsType(source, R.id.tv_scored, "field 'tvScored'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAnalysisActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvQuestions = null;
    target.ivMore = null;
    target.tvType = null;
    target.tvTotalScore = null;
    target.tvTitle = null;
    target.viewpager = null;
    target.tvStatus = null;
    target.tvAnswer = null;
    target.tvAnalysis = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvOver = null;
    target.tvScored = null;

    // Detaching the listeners drops their hold on the activity before the view references
    // themselves are released.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
  }
}
