/*
 * Each of the fifteen clickable views is found with findRequiredView, cast to its field's type,
 * and stored in both the activity and a field here. Each also gets a debouncing listener that
 * calls the activity's onViewClicked with the tapped view, so that one method tells them apart by
 * id. The other views are found and cast in one step. Any missing id or wrong view type throws
 * during construction, which stops binding partway with the earlier fields already set. unbind
 * nulls every activity field, then removes each of the fifteen listeners; it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the views of AddCaseActivity.java by id and its click handlers.
 */
public class AddCaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private AddCaseActivity target;

  /**
   * These fifteen view fields exist only for unbind. They keep the clickable views so their
   * listeners can be removed after the activity's fields are nulled.
   */
  private View rlChoseFinancingView;

  private View rlChoseCategoryView;

  private View btnKeepView;

  private View llCoverOperate2View;

  private View llCoverAddView;

  private View btnReleaseView;

  private View ivCoverView;

  private View tbIvReturnView;

  private View rlAddvideoView;

  private View llCoverOperate1View;

  private View llCoverOperate3View;

  private View llCoverOperate4View;

  private View llCoverOperate5View;

  private View rlChoseFieldView;

  private View rlChoseClassificationView;

  /**
   * Must run on the main thread. It uses the window's decor view as the root, so setContentView
   * must have run first.
   */
  @UiThread
  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is final because each anonymous listener below captures it.
   */
  @UiThread
  public AddCaseActivity_ViewBinding(final AddCaseActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable lookup; each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView is used here rather than the typed lookup, because the untyped view is
    // needed again for the listener and the unbind field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // castView throws if the view under this id is not an ImageView, and the text names the field
    // in that error.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing base class drops a tap that comes right after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here the return icon, which the activity reads by id.
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.tvChosePlate = Utils.findRequiredViewAsType(source, R.id.tv_chose_plate, "field 'tvChosePlate'", TextView.class);
    // Same pattern as the return icon: find, cast to RelativeLayout, remember, listen.
    view = Utils.findRequiredView(source, R.id.rl_chose_financing, "field 'rlChoseFinancing' and method 'onViewClicked'");
    target.rlChoseFinancing = Utils.castView(view, R.id.rl_chose_financing, "field 'rlChoseFinancing'", RelativeLayout.class);
    rlChoseFinancingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoseCategory = Utils.findRequiredViewAsType(source, R.id.tv_chose_category, "field 'tvChoseCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_category, "field 'rlChoseCategory' and method 'onViewClicked'");
    target.rlChoseCategory = Utils.castView(view, R.id.rl_chose_category, "field 'rlChoseCategory'", RelativeLayout.class);
    rlChoseCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs are bound as EditText, so the views under these ids must be EditText or a
    // subclass, or the lookup throws.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.infoLenght = Utils.findRequiredViewAsType(source, R.id.info_lenght, "field 'infoLenght'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The keep and release buttons both reach the same onViewClicked and are told apart only by
    // id.
    view = Utils.findRequiredView(source, R.id.btn_keep, "field 'btnKeep' and method 'onViewClicked'");
    target.btnKeep = Utils.castView(view, R.id.btn_keep, "field 'btnKeep'", Button.class);
    btnKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Release gets its own listener instance, like every other clickable view here.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // The cover image is both a bound field and a click target, so it takes the find-and-cast
    // path.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up typed in one step and need no unbind field.
    target.rlAddcover = Utils.findRequiredViewAsType(source, R.id.rl_addcover, "field 'rlAddcover'", RelativeLayout.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // Only the add-video container is clickable; ivAddVideo and ivVideo are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_addvideo, "field 'rlAddvideo' and method 'onViewClicked'");
    target.rlAddvideo = Utils.castView(view, R.id.rl_addvideo, "field 'rlAddvideo'", RelativeLayout.class);
    rlAddvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Order matters only in that the first missing id stops binding and is the one reported.
    target.llTakephoto = Utils.findRequiredViewAsType(source, R.id.ll_takephoto, "field 'llTakephoto'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rvWhole = Utils.findRequiredViewAsType(source, R.id.rv_whole, "field 'rvWhole'", RecyclerView.class);
    target.rvFrontTop = Utils.findRequiredViewAsType(source, R.id.rv_front_top, "field 'rvFrontTop'", RecyclerView.class);
    target.rvAfterTop = Utils.findRequiredViewAsType(source, R.id.rv_after_top, "field 'rvAfterTop'", RecyclerView.class);
    target.rvFrontTransaction = Utils.findRequiredViewAsType(source, R.id.rv_front_transaction, "field 'rvFrontTransaction'", RecyclerView.class);
    target.rvAfterTransaction = Utils.findRequiredViewAsType(source, R.id.rv_after_transaction, "field 'rvAfterTransaction'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.llArtEsigner = Utils.findRequiredViewAsType(source, R.id.ll_art_esigner, "field 'llArtEsigner'", LinearLayout.class);
    // The field and classification pickers follow the same clickable pattern.
    view = Utils.findRequiredView(source, R.id.rl_chose_field, "field 'rlChoseField' and method 'onViewClicked'");
    target.rlChoseField = Utils.castView(view, R.id.rl_chose_field, "field 'rlChoseField'", RelativeLayout.class);
    rlChoseFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chose_classification, "field 'rlChoseClassification' and method 'onViewClicked'");
    target.rlChoseClassification = Utils.castView(view, R.id.rl_chose_classification, "field 'rlChoseClassification'", RelativeLayout.class);
    rlChoseClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoseField = Utils.findRequiredViewAsType(source, R.id.tv_chose_field, "field 'tvChoseField'", TextView.class);
    target.tvChoseClassification = Utils.findRequiredViewAsType(source, R.id.tv_chose_classification, "field 'tvChoseClassification'", TextView.class);
    // The main and secondary operate titles are EditText inputs, each with its own tips TextView.
    target.etOpMainTitle = Utils.findRequiredViewAsType(source, R.id.et_op_main_title, "field 'etOpMainTitle'", EditText.class);
    target.etOpViceTitle = Utils.findRequiredViewAsType(source, R.id.et_op_vice_title, "field 'etOpViceTitle'", EditText.class);
    target.tvOpmainTitletips = Utils.findRequiredViewAsType(source, R.id.tv_opmain_titletips, "field 'tvOpmainTitletips'", TextView.class);
    target.tvOpviceTitletips = Utils.findRequiredViewAsType(source, R.id.tv_opvice_titletips, "field 'tvOpviceTitletips'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    // Bound as a RelativeLayout, so the view under ll_cover_add must be one, or castView throws,
    // whatever its id prefix suggests.
    view = Utils.findRequiredView(source, R.id.ll_cover_add, "field 'llCoverAdd' and method 'onViewClicked'");
    target.llCoverAdd = Utils.castView(view, R.id.ll_cover_add, "field 'llCoverAdd'", RelativeLayout.class);
    llCoverAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five operate entries are bound in the order 2, 1, 3, 4, 5. Each is a LinearLayout with
    // its own listener and unbind field.
    view = Utils.findRequiredView(source, R.id.ll_cover_operate2, "field 'llCoverOperate2' and method 'onViewClicked'");
    target.llCoverOperate2 = Utils.castView(view, R.id.ll_cover_operate2, "field 'llCoverOperate2'", LinearLayout.class);
    llCoverOperate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate1, "field 'llCoverOperate1' and method 'onViewClicked'");
    target.llCoverOperate1 = Utils.castView(view, R.id.ll_cover_operate1, "field 'llCoverOperate1'", LinearLayout.class);
    llCoverOperate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate3, "field 'llCoverOperate3' and method 'onViewClicked'");
    target.llCoverOperate3 = Utils.castView(view, R.id.ll_cover_operate3, "field 'llCoverOperate3'", LinearLayout.class);
    llCoverOperate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate4, "field 'llCoverOperate4' and method 'onViewClicked'");
    target.llCoverOperate4 = Utils.castView(view, R.id.ll_cover_operate4, "field 'llCoverOperate4'", LinearLayout.class);
    llCoverOperate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate5, "field 'llCoverOperate5' and method 'onViewClicked'");
    target.llCoverOperate5 = Utils.castView(view, R.id.ll_cover_operate5, "field 'llCoverOperate5'", LinearLayout.class);
    llCoverOperate5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cover and operate-title containers are plain lookups with no listener.
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.llOperateCover = Utils.findRequiredViewAsType(source, R.id.ll_operate_cover, "field 'llOperateCover'", LinearLayout.class);
    target.ivOperateCover = Utils.findRequiredViewAsType(source, R.id.iv_operate_cover, "field 'ivOperateCover'", ImageView.class);
    target.llLlOperateTitle = Utils.findRequiredViewAsType(source, R.id.ll_ll_operate_title, "field 'llLlOperateTitle'", LinearLayout.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCaseActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure further down still leaves this binding marked as used.
    this.target = null;

    // Nulling every field leaves the activity with no references to its views after unbind.
    target.toolbar = null;
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.tvChosePlate = null;
    target.rlChoseFinancing = null;
    target.tvChoseCategory = null;
    target.rlChoseCategory = null;
    target.etTitle = null;
    target.etInfo = null;
    target.infoLenght = null;
    target.recyclerView = null;
    target.btnKeep = null;
    target.btnRelease = null;
    target.ivAdd = null;
    target.ivCover = null;
    target.rlAddcover = null;
    target.ivAddVideo = null;
    target.ivVideo = null;
    target.rlAddvideo = null;
    target.llTakephoto = null;
    target.llMain = null;
    target.rvWhole = null;
    target.rvFrontTop = null;
    target.rvAfterTop = null;
    target.rvFrontTransaction = null;
    target.rvAfterTransaction = null;
    target.rvOther = null;
    target.llArtEsigner = null;
    target.rlChoseField = null;
    target.rlChoseClassification = null;
    target.tvChoseField = null;
    target.tvChoseClassification = null;
    target.etOpMainTitle = null;
    target.etOpViceTitle = null;
    target.tvOpmainTitletips = null;
    target.tvOpviceTitletips = null;
    target.llOperate = null;
    target.llCoverAdd = null;
    target.llCoverOperate2 = null;
    target.llCoverOperate1 = null;
    target.llCoverOperate3 = null;
    target.llCoverOperate4 = null;
    target.llCoverOperate5 = null;
    target.rlCover = null;
    target.llOperateCover = null;
    target.ivOperateCover = null;
    target.llLlOperateTitle = null;

    // Listeners come off in a different order from binding, which is harmless because each pair is
    // independent. Removing them drops the anonymous classes that still hold the activity.
    rlChoseFinancingView.setOnClickListener(null);
    rlChoseFinancingView = null;
    rlChoseCategoryView.setOnClickListener(null);
    rlChoseCategoryView = null;
    btnKeepView.setOnClickListener(null);
    btnKeepView = null;
    llCoverOperate2View.setOnClickListener(null);
    llCoverOperate2View = null;
    llCoverAddView.setOnClickListener(null);
    llCoverAddView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    // The return icon's listener is removed with the rest; until now it could still call into the
    // activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rlAddvideoView.setOnClickListener(null);
    rlAddvideoView = null;
    llCoverOperate1View.setOnClickListener(null);
    llCoverOperate1View = null;
    llCoverOperate3View.setOnClickListener(null);
    llCoverOperate3View = null;
    llCoverOperate4View.setOnClickListener(null);
    llCoverOperate4View = null;
    llCoverOperate5View.setOnClickListener(null);
    llCoverOperate5View = null;
    rlChoseFieldView.setOnClickListener(null);
    rlChoseFieldView = null;
    rlChoseClassificationView.setOnClickListener(null);
    // After this the binding holds no views and no activity.
    rlChoseClassificationView = null;
  }
}
