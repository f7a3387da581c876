/*
 * Binds QAAnswerActivity's view fields to views found under a root view, and sends clicks from
 * thirteen views to the activity's single onViewClicked handler. The constructor does all lookups
 * and attaches the listeners in one pass. It keeps its own references to the clickable views so
 * that unbind can detach them later. unbind then clears the nineteen activity fields and the
 * listeners, and it can succeed only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.NoScrollViewPager;

/**
 * Holds the activity until unbind runs. A null target marks the binding as already cleared.
 */
public class QAAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. The null check in unbind relies on this, so
   * a second unbind call fails instead of touching stale fields.
   */
  private QAAnswerActivity target;

  /**
   * Each of these fields holds a view that got a click listener. unbind needs them to detach the
   * listeners, and back and content are reachable only here because the activity has no fields for
   * them.
   */
  private View submitClickView;
  private View expressionClickView;
  private View videoClickView;
  private View picClickView;
  private View refileClickView;
  private View pic1ClickView;
  private View delPic1ClickView;
  private View pic2ClickView;
  private View delPic2ClickView;
  private View pic3ClickView;
  private View delPic3ClickView;
  private View backView;
  private View contentView;

  /**
   * Uses the window's decor view as the search root. Call it only after the activity's content
   * view is set, because findRequiredView throws when an id is absent from the hierarchy.
   */
  public QAAnswerActivity_ViewBinding(QAAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id used below. Any missing id, or a view of the wrong class, throws
   * IllegalStateException with the quoted description, and the rest of the binding is abandoned.
   */
  public QAAnswerActivity_ViewBinding(final QAAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the class check, for fields that need no
    // click listener.
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    View view;
    // Views that are both a field and a click source are looked up once as a plain View. The view
    // is then cast for the field and reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell the sources
    // apart by p0's id. The debouncing base class drops rapid repeat taps before doClick is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_expression, "field 'ivExpression' and method 'onViewClicked'");
    target.ivExpression = Utils.castView(view, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    expressionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refile, "field 'tvRefile' and method 'onViewClicked'");
    target.tvRefile = Utils.castView(view, R.id.tv_refile, "field 'tvRefile'", TextView.class);
    refileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    pic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delpic1, "field 'ivDelpic1' and method 'onViewClicked'");
    target.ivDelpic1 = Utils.castView(view, R.id.iv_delpic1, "field 'ivDelpic1'", ImageView.class);
    delPic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    pic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delpic2, "field 'ivDelpic2' and method 'onViewClicked'");
    target.ivDelpic2 = Utils.castView(view, R.id.iv_delpic2, "field 'ivDelpic2'", ImageView.class);
    delPic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    pic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delpic3, "field 'ivDelpic3' and method 'onViewClicked'");
    target.ivDelpic3 = Utils.castView(view, R.id.iv_delpic3, "field 'ivDelpic3'", ImageView.class);
    delPic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llChosePic and viewpager are plain field bindings, so they get no stored click view and need
    // no listener cleanup.
    target.llChosePic = Utils.findRequiredViewAsType(source, R.id.ll_chose_pic, "field 'llChosePic'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // back and content are bound only for clicks, with no field on the activity. backView and
    // contentView are therefore the only references unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "method 'onViewClicked'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings in a fixed order: take the target, mark the binding cleared, null the
   * activity's fields, then detach and drop each click view. The listeners capture the activity,
   * so detaching them removes the views' references back to it.
   */
  @Override
  public void unbind() {
    QAAnswerActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nineteen fields the constructor assigned, so the activity stops referring
    // to the views.
    target.etAnswer = null;
    target.tvSubmit = null;
    target.llMain = null;
    target.cbAnonymous = null;
    target.ivExpression = null;
    target.tvVideo = null;
    target.tvPic = null;
    target.tvFileName = null;
    target.tvRefile = null;
    target.llVideo = null;
    target.tvPicNum = null;
    target.ivPic1 = null;
    target.ivDelpic1 = null;
    target.ivPic2 = null;
    target.ivDelpic2 = null;
    target.ivPic3 = null;
    target.ivDelpic3 = null;
    target.llChosePic = null;
    target.viewpager = null;

    // Each listener is removed before its reference is dropped. Dropping only the field would
    // leave the anonymous listener, and through it the activity, attached to the view.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    expressionClickView.setOnClickListener(null);
    expressionClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    refileClickView.setOnClickListener(null);
    refileClickView = null;
    pic1ClickView.setOnClickListener(null);
    pic1ClickView = null;
    delPic1ClickView.setOnClickListener(null);
    delPic1ClickView = null;
    pic2ClickView.setOnClickListener(null);
    pic2ClickView = null;
    delPic2ClickView.setOnClickListener(null);
    delPic2ClickView = null;
    pic3ClickView.setOnClickListener(null);
    pic3ClickView = null;
    delPic3ClickView.setOnClickListener(null);
    delPic3ClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
