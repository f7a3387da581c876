/*
 * Connects StoreRegisterDetailsActivity to its layout. The constructor looks up each bound view by
 * id in the given source view and stores it in the activity's fields. It also attaches a
 * debouncing click listener to the delete view that forwards clicks to onViewClicked. unbind
 * reverses this by nulling every field and removing the listener, and it may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class StoreRegisterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private StoreRegisterDetailsActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's field has been
   * nulled.
   */
  private View viewDel;

  public StoreRegisterDetailsActivity_ViewBinding(StoreRegisterDetailsActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreRegisterDetailsActivity_ViewBinding(final StoreRegisterDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mTvHireSn = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_sn, "field 'mTvHireSn'", TextView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_platform_name, "field 'mTvPlatformName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_money, "field 'mTvMoney'", TextView.class);
    target.mTvLinkInfo = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_link_info, "field 'mTvLinkInfo'", TextView.class);
    target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_person_info, "field 'mTvPersonInfo'", TextView.class);
    target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_iv_positive, "field 'mIvPositive'", ImageView.class);
    target.mIvReverse = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_iv_reverse, "field 'mIvReverse'", ImageView.class);
    target.mIvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_img, "field 'mIvUpdateInfo'", RoundedImageView.class);
    target.mTvWhy = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_why, "field 'mTvWhy'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_store_register_details_time, "field 'mTvTime'", TextView.class);
    // The delete view is looked up once and serves both as the mTvDel field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.activity_store_register_details_del, "field 'mTvDel' and method 'onViewClicked'");
    target.mTvDel = Utils.castView(view, R.id.activity_store_register_details_del, "field 'mTvDel'", TextView.class);
    viewDel = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a quick double tap sends one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreRegisterDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHireSn = null;
    target.mTvPlatformName = null;
    target.mTvMoney = null;
    target.mTvLinkInfo = null;
    target.mTvPersonInfo = null;
    target.mIvPositive = null;
    target.mIvReverse = null;
    target.mIvUpdateInfo = null;
    target.mTvWhy = null;
    target.mTvTime = null;
    target.mTvDel = null;

    // Removing the listener stops the view from calling back into the released activity.
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
