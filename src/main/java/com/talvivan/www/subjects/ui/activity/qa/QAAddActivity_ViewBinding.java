/*
 * Binds a QAAddActivity form layout to the activity's fields and routes clicks from fourteen views
 * to one onViewClicked handler, reversing both in unbind. The constructor resolves each id under a
 * source view. Views that are only displayed or edited are fetched typed in one step. Clickable
 * ones are fetched untyped, cast for the field and given a debouncing listener. Every clickable
 * view is also stored in a binding field, because unbind needs those references to remove the
 * listeners after the activity's fields are nulled. Binding happens once per instance, and unbind
 * may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.qa;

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

public class QAAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it first, and a null value means the bindings were
   * already cleared.
   */
  private QAAddActivity target;

  /**
   * The view fields below mirror the clickable views one to one and exist only so unbind can
   * detach their listeners.
   */
  private View viewTbIvReturn;

  private View viewRlPlatform;

  private View viewRlColumns;

  private View viewRlCategory;

  private View viewTvPic;

  private View viewTvVideo;

  private View viewRlRefile;

  /**
   * The three picture slots each pair an image view with a delete view; all six share the single
   * handler, which must use v's id to know which slot and action was tapped.
   */
  private View viewIvPic1;

  private View viewIvDelpic1;

  private View viewIvPic2;

  private View viewIvDelpic2;

  private View viewIvPic3;

  private View viewIvDelpic3;

  private View viewTvSubmit;

  public QAAddActivity_ViewBinding(QAAddActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this runs, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public QAAddActivity_ViewBinding(final QAAddActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description ends up in the exception message when the id is missing, which is
    // the only clue to the failing field and method.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    viewTbIvReturn = view;
    // The debouncing listener drops taps that arrive before its shared gate reopens, so a quick
    // double tap on return or submit triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and no binding field; unbind clears them only on the
    // activity.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    // The row rl_platform is the click target, while tv_platform beside it is a separate field
    // without a listener.
    view = Utils.findRequiredView(source, R.id.rl_platform, "field 'rlPlatform' and method 'onViewClicked'");
    target.rlPlatform = Utils.castView(view, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    viewRlPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvColumns = Utils.findRequiredViewAsType(source, R.id.tv_columns, "field 'tvColumns'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_columns, "field 'rlColumns' and method 'onViewClicked'");
    target.rlColumns = Utils.castView(view, R.id.rl_columns, "field 'rlColumns'", RelativeLayout.class);
    viewRlColumns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    viewRlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both text inputs are bound only as fields; any listening to their input is left to the
    // activity.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    // tv_pic and tv_video are both fields and click targets, so one lookup feeds the cast, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    viewTvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_refile shows text, and clicks go to the surrounding rl_refile row bound next.
    target.tvRefile = Utils.findRequiredViewAsType(source, R.id.tv_refile, "field 'tvRefile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_refile, "field 'rlRefile' and method 'onViewClicked'");
    target.rlRefile = Utils.castView(view, R.id.rl_refile, "field 'rlRefile'", RelativeLayout.class);
    viewRlRefile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing slot id throws here and leaves the bindings after it unset, so each slot's image
    // and delete views must both stay in the layout.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    viewIvPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delpic1, "field 'ivDelpic1' and method 'onViewClicked'");
    target.ivDelpic1 = Utils.castView(view, R.id.iv_delpic1, "field 'ivDelpic1'", ImageView.class);
    viewIvDelpic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    viewIvPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delpic2, "field 'ivDelpic2' and method 'onViewClicked'");
    target.ivDelpic2 = Utils.castView(view, R.id.iv_delpic2, "field 'ivDelpic2'", ImageView.class);
    viewIvDelpic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    viewIvPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delpic3, "field 'ivDelpic3' and method 'onViewClicked'");
    target.ivDelpic3 = Utils.castView(view, R.id.iv_delpic3, "field 'ivDelpic3'", ImageView.class);
    viewIvDelpic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers and labels are fields only; no listener is attached, so they need no entry
    // in unbind's listener cleanup.
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.llChosePic = Utils.findRequiredViewAsType(source, R.id.ll_chose_pic, "field 'llChosePic'", LinearLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // The submit view gets the same shared handler, so submit is told apart from other clicks only
    // by v inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llMain and tvTvBartext are bound last; a missing id here throws after every earlier field
    // and listener is already set.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
  }

  @Override
  public void unbind() {
    QAAddActivity target = this.target;
    // Reading target into a local, checking, then nulling the field makes any second unbind fail
    // fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; the views keep their
    // listeners until the steps below.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvPlatform = null;
    target.rlPlatform = null;
    target.tvColumns = null;
    target.rlColumns = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.etTitle = null;
    target.etInfo = null;
    target.tvPic = null;
    target.tvVideo = null;
    target.tvRefile = null;
    target.rlRefile = null;
    target.ivPic1 = null;
    target.ivDelpic1 = null;
    target.ivPic2 = null;
    target.ivDelpic2 = null;
    target.ivPic3 = null;
    target.ivDelpic3 = null;
    target.tvPicNum = null;
    target.llChosePic = null;
    target.tvFileName = null;
    target.llVideo = null;
    target.tvSubmit = null;
    target.llMain = null;
    target.tvTvBartext = null;

    // Each listener captures target, so clearing it keeps these views from holding the activity
    // after unbind.
    viewTbIvReturn.setOnClickListener(null);
    viewTbIvReturn = null;
    viewRlPlatform.setOnClickListener(null);
    viewRlPlatform = null;
    viewRlColumns.setOnClickListener(null);
    viewRlColumns = null;
    viewRlCategory.setOnClickListener(null);
    viewRlCategory = null;
    viewTvPic.setOnClickListener(null);
    viewTvPic = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewRlRefile.setOnClickListener(null);
    viewRlRefile = null;
    viewIvPic1.setOnClickListener(null);
    viewIvPic1 = null;
    viewIvDelpic1.setOnClickListener(null);
    viewIvDelpic1 = null;
    viewIvPic2.setOnClickListener(null);
    viewIvPic2 = null;
    viewIvDelpic2.setOnClickListener(null);
    viewIvDelpic2 = null;
    viewIvPic3.setOnClickListener(null);
    viewIvPic3 = null;
    viewIvDelpic3.setOnClickListener(null);
    viewIvDelpic3 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
