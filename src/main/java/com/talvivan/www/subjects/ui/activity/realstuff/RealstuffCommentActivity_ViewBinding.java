/*
 * Binds the views of RealstuffCommentActivity's layout to that activity's fields and sends clicks
 * on the submit, back and content views to its onViewClicked(View). Lookups start from a root
 * view, cast each view found to its field's type, and throw at once if one is absent or of the
 * wrong type. The three clickable views are also held here so unbind can remove their listeners.
 * unbind clears the activity's fields and may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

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

public class RealstuffCommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null here means the bindings have already been
   * cleared.
   */
  private RealstuffCommentActivity target;

  /**
   * Kept only so unbind can detach the listener; back and content have no activity field, so these
   * references are the only ones held for them.
   */
  private View clickTvSubmit;

  private View clickBack;

  private View clickContent;

  /**
   * Searches the whole window from its decor view, so setContentView must run before this
   * constructor.
   */
  public RealstuffCommentActivity_ViewBinding(RealstuffCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealstuffCommentActivity_ViewBinding(final RealstuffCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // not found under source.
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    clickTvSubmit = view;
    // The listener passes the clicked view through, and onViewClicked switches on its id to choose
    // back, content or submit handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // Back and content are bound for clicks only, so the description names just the method and no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    clickBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "method 'onViewClicked'");
    clickContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealstuffCommentActivity target = this.target;
    // Guards against a second call: the target is set to null right after this check, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing each listener drops the anonymous listener's hold on the activity, which the views
    // would otherwise keep alive.
    clickTvSubmit.setOnClickListener(null);
    clickTvSubmit = null;
    clickBack.setOnClickListener(null);
    clickBack = null;
    clickContent.setOnClickListener(null);
    clickContent = null;
  }
}
