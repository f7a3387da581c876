/*
 * Binds StudyActivity's views from its layout and routes their clicks to it. The constructor looks
 * up each required view by id and stores it in the activity's fields. It gives the return icon,
 * the full-screen area and the read and exam buttons a debounced click listener, and all four call
 * the activity's single onViewClicked. Those four clickable views are also kept here so unbind can
 * detach their listeners. unbind nulls the activity's view fields and listeners, and a second call
 * throws.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class StudyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private StudyActivity target;

  private View tbIvReturnView;

  private View viewIvFullScreen;

  private View viewBtnRead;

  private View viewBtnExam;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and this description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener filters out rapid repeat taps, so one tap gives one onViewClicked
    // call; the view is passed on so the activity can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onViewClicked'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", RelativeLayout.class);
    viewIvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rlNothing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    viewBtnRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam, "field 'btnExam' and method 'onViewClicked'");
    target.btnExam = Utils.castView(view, R.id.btn_exam, "field 'btnExam'", Button.class);
    viewBtnExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.rlWebgview = Utils.findRequiredViewAsType(source, R.id.rl_webgview, "field 'rlWebgview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity usable for clearing after the field is nulled to mark the
    // binding released.
    StudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.webView = null;
    target.ivFullScreen = null;
    target.rlNothing = null;
    target.btnRead = null;
    target.btnExam = null;
    target.tvNothing = null;
    target.rlWebgview = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, and
    // nulling the saved view releases it from this object.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
    viewBtnRead.setOnClickListener(null);
    viewBtnRead = null;
    viewBtnExam.setOnClickListener(null);
    viewBtnExam = null;
  }
}
