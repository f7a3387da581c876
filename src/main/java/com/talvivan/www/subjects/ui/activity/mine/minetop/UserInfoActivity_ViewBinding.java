/*
 * Binds the views of a UserInfoActivity layout into the activity's fields and sends clicks on six
 * of them to one handler, onViewClicked(View). The constructor looks up each view by id under a
 * root view and casts it to the field's type. Views that get a click listener are also kept in
 * private fields, so unbind can detach them later. unbind nulls every bound field and removes each
 * listener. Once unbind has run, the binding is spent and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and a null here means the
   * bindings are already cleared.
   */
  private UserInfoActivity target;

  /**
   * This field and the five ...ClickView fields after it hold the views that received listeners,
   * so unbind can detach the listeners after it has nulled the activity's own fields.
   */
  private View tbIvReturnClickView;

  private View rlPortraitClickView;

  private View rlSexClickView;

  private View rlBirthClickView;

  private View rlCityClickView;

  private View btnSubmitClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * window and the content view must already be set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent,
    // and castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    // All six listeners call the same onViewClicked(View), so the activity must tell the source
    // apart by view id; the debouncing base class ignores a second click that arrives before the
    // first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_portrait, "field 'rlPortrait' and method 'onViewClicked'");
    target.rlPortrait = Utils.castView(view, R.id.rl_portrait, "field 'rlPortrait'", RelativeLayout.class);
    rlPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onViewClicked'");
    target.rlBirth = Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
    rlBirthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two length counters are bound as plain fields with no click handling.
    target.mTvNickNameLenght = Utils.findRequiredViewAsType(source, R.id.activity_user_info_nickname_lenght, "field 'mTvNickNameLenght'", TextView.class);
    target.mTvNameLenght = Utils.findRequiredViewAsType(source, R.id.activity_user_info_name_lenght, "field 'mTvNameLenght'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated call finds null and throws
    // instead of clearing twice.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.rlPortrait = null;
    target.etNickname = null;
    target.etName = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvBirth = null;
    target.rlBirth = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etWeixin = null;
    target.etQq = null;
    target.btnSubmit = null;
    target.mTvNickNameLenght = null;
    target.mTvNameLenght = null;

    // Removing each listener breaks the link from a view back to the activity through the
    // anonymous listener.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    rlPortraitClickView.setOnClickListener(null);
    rlPortraitClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlBirthClickView.setOnClickListener(null);
    rlBirthClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
