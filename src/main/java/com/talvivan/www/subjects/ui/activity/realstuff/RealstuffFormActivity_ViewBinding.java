/*
 * Connects a RealstuffFormActivity to its layout. The constructor looks up thirty views by
 * resource ID and stores each in a field of the activity. Seventeen of them also get a debouncing
 * click listener, and every listener forwards to the activity's single onViewClicked method. Each
 * view that gets a listener is also kept in a private field here, so unbind can later detach it.
 * The binder must be built once the activity's views exist, and unbind must then be called exactly
 * once: a second call throws, and afterwards the activity's view fields are null.
 */
package com.talvivan.www.subjects.ui.activity.realstuff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.RichEditor;

/**
 * Holds the bound activity and the clickable views so that the binding can be undone; unbind from
 * Unbinder is the only way to release them.
 */
public class RealstuffFormActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released, which is what makes a second unbind fail.
   */
  private RealstuffFormActivity target;

  /**
   * Each of these keeps a view that received a click listener, separate from the activity field
   * that points at the same view. unbind nulls the activity fields first and still needs these
   * references to remove the listeners.
   */
  private View tbIvReturnView;
  private View tvTvBartextView;
  private View rlTowView;
  private View rlBgatView;
  private View rlAddcoverView;
  private View buttonImportView;
  private View buttonImageView;
  private View buttonBoldView;
  private View buttonUnderlineView;
  private View buttonListUlView;
  private View buttonListOlView;
  private View buttonRichUndoView;
  private View buttonRichDoView;
  private View buttonItalicView;
  private View buttonTextcolorView;
  private View buttonVideoView;
  private View rlPlatformView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be attached to the
   * window; any required ID not found under it makes a lookup throw.
   */
  public RealstuffFormActivity_ViewBinding(RealstuffFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each required lookup throws when the ID is missing or the
   * view has another type, and its message names the field, plus the method for clickable views. A
   * layout change that drops or retypes a view therefore fails here instead of as a later null
   * access.
   */
  public RealstuffFormActivity_ViewBinding(final RealstuffFormActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered in this binder and given a listener.
    View view;
    // Clickable views are looked up with findRequiredView and then castView, rather than in one
    // step. This keeps the uncast View for this binder's own field, while the activity field gets
    // the narrower type, here ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The anonymous
    // class captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same activity method with the clicked view. onViewClicked must
        // tell the sources apart from the view itself, for example v.getId() equal to
        // R.id.tb_IvReturn for this one.
        target.onViewClicked(v);
      }
    });
    // Views that need only a typed reference and no listener go through findRequiredViewAsType,
    // which finds and casts in one step and keeps no copy in this binder.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tvTvBartext' and method 'onViewClicked'");
    target.tvTvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    tvTvBartextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    // The listener goes on the rl_tow RelativeLayout; tvTow, bound just above, gets only a
    // reference and no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_tow, "field 'rlTow' and method 'onViewClicked'");
    target.rlTow = Utils.castView(view, R.id.rl_tow, "field 'rlTow'", RelativeLayout.class);
    rlTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBgat = Utils.findRequiredViewAsType(source, R.id.tv_bgat, "field 'tvBgat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bgat, "field 'rlBgat' and method 'onViewClicked'");
    target.rlBgat = Utils.castView(view, R.id.rl_bgat, "field 'rlBgat'", RelativeLayout.class);
    rlBgatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // rl_addcover is the clickable container here; ivCover and ivAdd above are bound only as
    // references.
    view = Utils.findRequiredView(source, R.id.rl_addcover, "field 'rlAddcover' and method 'onViewClicked'");
    target.rlAddcover = Utils.castView(view, R.id.rl_addcover, "field 'rlAddcover'", RelativeLayout.class);
    rlAddcoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // richeditor must be the app's RichEditor class; a view of any other class at this ID makes
    // the cast throw at bind time.
    target.richeditor = Utils.findRequiredViewAsType(source, R.id.richeditor, "field 'richeditor'", RichEditor.class);
    // The editor buttons from here on are all ImageViews wired to onViewClicked the same way, so
    // adding one means a lookup, a stored view, a listener and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.button_import, "field 'buttonImport' and method 'onViewClicked'");
    target.buttonImport = Utils.castView(view, R.id.button_import, "field 'buttonImport'", ImageView.class);
    buttonImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onViewClicked'");
    target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
    buttonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onViewClicked'");
    target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
    buttonBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onViewClicked'");
    target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
    buttonUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onViewClicked'");
    target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
    buttonListUlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onViewClicked'");
    target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
    buttonListOlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_undo, "field 'buttonRichUndo' and method 'onViewClicked'");
    target.buttonRichUndo = Utils.castView(view, R.id.button_rich_undo, "field 'buttonRichUndo'", ImageView.class);
    buttonRichUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_do, "field 'buttonRichDo' and method 'onViewClicked'");
    target.buttonRichDo = Utils.castView(view, R.id.button_rich_do, "field 'buttonRichDo'", ImageView.class);
    buttonRichDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llOperation and the two views after buttonItalic need no listener. Lookup order only decides
    // which missing view is reported first, since every lookup searches the same source.
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_italic, "field 'buttonItalic' and method 'onViewClicked'");
    target.buttonItalic = Utils.castView(view, R.id.button_italic, "field 'buttonItalic'", ImageView.class);
    buttonItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.button_textcolor, "field 'buttonTextcolor' and method 'onViewClicked'");
    target.buttonTextcolor = Utils.castView(view, R.id.button_textcolor, "field 'buttonTextcolor'", ImageView.class);
    buttonTextcolorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_video, "field 'buttonVideo' and method 'onViewClicked'");
    target.buttonVideo = Utils.castView(view, R.id.button_video, "field 'buttonVideo'", ImageView.class);
    buttonVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_platform, "field 'rlPlatform' and method 'onViewClicked'");
    target.rlPlatform = Utils.castView(view, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    rlPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field. The remaining steps can still reach the
   * activity, while this binder already counts as released.
   */
  @Override
  public void unbind() {
    RealstuffFormActivity target = this.target;
    // After a first call target is null, so a second call throws here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty activity fields set in the constructor are nulled, so activity code that reads
    // one of them after unbind gets a NullPointerException.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvTow = null;
    target.rlTow = null;
    target.tvBgat = null;
    target.rlBgat = null;
    target.ivCover = null;
    target.ivAdd = null;
    target.rlAddcover = null;
    target.etTitle = null;
    target.richeditor = null;
    target.buttonImport = null;
    target.buttonImage = null;
    target.buttonBold = null;
    target.buttonUnderline = null;
    target.buttonListUl = null;
    target.buttonListOl = null;
    target.buttonRichUndo = null;
    target.buttonRichDo = null;
    target.llOperation = null;
    target.buttonItalic = null;
    target.llMain = null;
    target.nestedscrollview = null;
    target.buttonTextcolor = null;
    target.buttonVideo = null;
    target.tvPlatform = null;
    target.rlPlatform = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // at this point. Without this step each view would keep its anonymous listener and, through
    // it, the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTvBartextView.setOnClickListener(null);
    tvTvBartextView = null;
    rlTowView.setOnClickListener(null);
    rlTowView = null;
    rlBgatView.setOnClickListener(null);
    rlBgatView = null;
    rlAddcoverView.setOnClickListener(null);
    rlAddcoverView = null;
    buttonImportView.setOnClickListener(null);
    buttonImportView = null;
    buttonImageView.setOnClickListener(null);
    buttonImageView = null;
    buttonBoldView.setOnClickListener(null);
    buttonBoldView = null;
    buttonUnderlineView.setOnClickListener(null);
    buttonUnderlineView = null;
    buttonListUlView.setOnClickListener(null);
    buttonListUlView = null;
    buttonListOlView.setOnClickListener(null);
    buttonListOlView = null;
    buttonRichUndoView.setOnClickListener(null);
    buttonRichUndoView = null;
    buttonRichDoView.setOnClickListener(null);
    buttonRichDoView = null;
    buttonItalicView.setOnClickListener(null);
    buttonItalicView = null;
    buttonTextcolorView.setOnClickListener(null);
    buttonTextcolorView = null;
    buttonVideoView.setOnClickListener(null);
    buttonVideoView = null;
    // rlPlatformView is the last of the seventeen stored views. Any view given a listener in the
    // constructor needs a field like this one, a null assignment in the block above and a detach
    // here.
    rlPlatformView.setOnClickListener(null);
    rlPlatformView = null;
  }
}
