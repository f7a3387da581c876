/*
 * Connects SalesVolumeActivity's eleven view fields to its layout and sends taps on the back
 * arrow, the picture, the delete icon and the submit button to onViewClicked(View). The binding is
 * built once, after the layout exists, and unbind() later clears the fields and the four
 * listeners. Because the target is set to null during unbind(), calling it a second time throws
 * instead of silently doing nothing.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SalesVolumeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind(). Its null state is what marks the
   * bindings as cleared.
   */
  private SalesVolumeActivity target;

  private View tbIvReturnView;

  private View btnSubmitView;

  private View imageDelView;

  private View ivPictureView;

  public SalesVolumeActivity_ViewBinding(SalesVolumeActivity target) {
    // This single-argument form uses the decor view as the search root, so every id must be
    // present somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SalesVolumeActivity_ViewBinding(final SalesVolumeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, with the description naming the field
    // and handler that needed it.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Each handler calls the activity's single onViewClicked(View), so adding a clickable view
    // also means adding its id to that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTotalSale = Utils.findRequiredViewAsType(source, R.id.et_total_sale, "field 'etTotalSale'", EditText.class);
    // Each of these three text fields is looked up by its own id and cast to the class shown. A
    // layout that uses a different widget class for one of them fails here.
    target.etRoyalty = Utils.findRequiredViewAsType(source, R.id.et_royalty, "field 'etRoyalty'", TextView.class);
    target.etTotalRoyalty = Utils.findRequiredViewAsType(source, R.id.et_total_royalty, "field 'etTotalRoyalty'", EditText.class);
    // The picture and the delete icon both forward to onViewClicked(View), so the activity decides
    // from the view's id whether a tap picks or removes an image.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_del, "field 'imageDel' and method 'onViewClicked'");
    target.imageDel = Utils.castView(view, R.id.image_del, "field 'imageDel'", ImageView.class);
    imageDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMain and etBeforeSales are bound after the buttons. Order does not matter here because
    // each lookup is independent.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.etBeforeSales = Utils.findRequiredViewAsType(source, R.id.et_before_sales, "field 'etBeforeSales'", EditText.class);
  }

  @Override
  public void unbind() {
    SalesVolumeActivity target = this.target;
    // Guards against a double unbind(), which would otherwise call methods on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.etTotalSale = null;
    target.etRoyalty = null;
    target.etTotalRoyalty = null;
    target.ivPicture = null;
    target.imageDel = null;
    target.btnSubmit = null;
    target.llMain = null;
    target.etBeforeSales = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imageDelView.setOnClickListener(null);
    imageDelView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
  }
}
