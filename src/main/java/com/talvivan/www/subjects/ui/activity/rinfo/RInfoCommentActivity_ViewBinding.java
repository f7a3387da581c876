/*
 * Binds the views of a RInfoCommentActivity to its nineteen fields, routes clicks on three views
 * to its onViewClicked, and undoes both in unbind. Each lookup runs under one root view. It fails
 * at bind time if an id is missing or has the wrong type, and the message quotes the field or
 * method name. The views that carry listeners are held in this object's own fields, so unbind can
 * still reach them after it clears the activity's fields. After unbind the instance keeps no
 * reference to the activity or its views, and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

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

public class RInfoCommentActivity_ViewBinding implements Unbinder {
  private RInfoCommentActivity target;

  private View tvSubmitView;

  private View backView;

  private View contentView;

  /**
   * Looks views up under the window's decor view, so ids anywhere in the activity's window
   * resolve.
   */
  public RInfoCommentActivity_ViewBinding(RInfoCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RInfoCommentActivity_ViewBinding(final RInfoCommentActivity target, View source) {
    this.target = target;

    View view;
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // tv_submit is both a field and a click source, so one untyped lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Every listener calls the same onViewClicked, which switches on the clicked view's id. The
    // debouncing base class drops a click that arrives in the same frame as one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.ivExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvRefile = Utils.findRequiredViewAsType(source, R.id.tv_refile, "field 'tvRefile'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.ivDelpic1 = Utils.findRequiredViewAsType(source, R.id.iv_delpic1, "field 'ivDelpic1'", ImageView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivDelpic2 = Utils.findRequiredViewAsType(source, R.id.iv_delpic2, "field 'ivDelpic2'", ImageView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivDelpic3 = Utils.findRequiredViewAsType(source, R.id.iv_delpic3, "field 'ivDelpic3'", ImageView.class);
    target.llChosePic = Utils.findRequiredViewAsType(source, R.id.ll_chose_pic, "field 'llChosePic'", LinearLayout.class);
    // Each field bound here must exist in the layout with a matching type, or binding throws,
    // whether or not the activity ever reads the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // back and content have no activity field. backView and contentView hold them only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "method 'onViewClicked'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RInfoCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail at the check above.
    this.target = null;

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

    // Listeners are detached through this object's fields, because the activity's tvSubmit was
    // nulled above.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
