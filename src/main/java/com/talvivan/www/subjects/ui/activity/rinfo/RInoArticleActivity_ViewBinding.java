/*
 * Binds the article editing activity to its layout by finding twenty-seven views under a root view
 * and storing each in a field of the activity. Sixteen of them also get a click listener, and
 * every listener forwards to the same onViewClicked method on the activity. These sixteen are the
 * return icon, the title text, three relative layouts and eleven editor buttons. All lookups run
 * in the constructor, and a missing id or a wrong widget type stops construction with an
 * exception. unbind reverses the work: it nulls every field, then removes each listener, and it
 * throws if it is called a second time.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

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

public class RInoArticleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind and is the only guard against unbinding
   * twice.
   */
  private RInoArticleActivity target;

  /**
   * One field per view that receives a listener, sixteen in all, each held so unbind can detach
   * its listener; without that, the views would keep the activity reachable through the captured
   * target.
   */
  private View tbIvReturnClick;
  private View tvTvBartextClick;
  private View rlTowClick;
  private View rlBgatClick;
  private View rlAddcoverClick;
  private View buttonImportClick;
  private View buttonImageClick;
  private View buttonBoldClick;
  private View buttonUnderlineClick;
  private View buttonItalicClick;
  private View buttonTextcolorClick;
  private View buttonListUlClick;
  private View buttonListOlClick;
  private View buttonRichUndoClick;
  private View buttonRichDoClick;
  private View buttonVideoClick;

  /**
   * Uses the window's decor view as the lookup root, which requires setContentView to have run
   * before this constructor.
   */
  public RInoArticleActivity_ViewBinding(RInoArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RInoArticleActivity_ViewBinding(final RInoArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with the quoted description if the id is
    // not under source, and castView throws if the found view is not the requested class.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClick = view;
    // Every clickable view shares this handler, so onViewClicked must switch on the clicked view's
    // id to decide which of the sixteen actions to take.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    // Unlike tbTvBarTitle just above, which is only stored, tvTvBartext is both a field and a
    // click source in this activity.
    view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tvTvBartext' and method 'onViewClicked'");
    target.tvTvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    tvTvBartextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvTow and tvBgat are stored without listeners; for those rows only rlTow and rlBgat are
    // wired for clicks.
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tow, "field 'rlTow' and method 'onViewClicked'");
    target.rlTow = Utils.castView(view, R.id.rl_tow, "field 'rlTow'", RelativeLayout.class);
    rlTowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBgat = Utils.findRequiredViewAsType(source, R.id.tv_bgat, "field 'tvBgat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bgat, "field 'rlBgat' and method 'onViewClicked'");
    target.rlBgat = Utils.castView(view, R.id.rl_bgat, "field 'rlBgat'", RelativeLayout.class);
    rlBgatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivCover and ivAdd are stored only; the click for this area is taken by rlAddcover below.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_addcover, "field 'rlAddcover' and method 'onViewClicked'");
    target.rlAddcover = Utils.castView(view, R.id.rl_addcover, "field 'rlAddcover'", RelativeLayout.class);
    rlAddcoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // findRequiredViewAsType fails unless the view with this id is a RichEditor or a subclass of
    // it.
    target.richeditor = Utils.findRequiredViewAsType(source, R.id.richeditor, "field 'richeditor'", RichEditor.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    // Each editor button follows the same steps: find it, cast it to ImageView, remember it for
    // unbind and attach a listener. A new button needs a field, a block here and matching lines in
    // unbind, or its listener is never detached.
    view = Utils.findRequiredView(source, R.id.button_import, "field 'buttonImport' and method 'onViewClicked'");
    target.buttonImport = Utils.castView(view, R.id.button_import, "field 'buttonImport'", ImageView.class);
    buttonImportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_image, "field 'buttonImage' and method 'onViewClicked'");
    target.buttonImage = Utils.castView(view, R.id.button_image, "field 'buttonImage'", ImageView.class);
    buttonImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bold, "field 'buttonBold' and method 'onViewClicked'");
    target.buttonBold = Utils.castView(view, R.id.button_bold, "field 'buttonBold'", ImageView.class);
    buttonBoldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_underline, "field 'buttonUnderline' and method 'onViewClicked'");
    target.buttonUnderline = Utils.castView(view, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
    buttonUnderlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_italic, "field 'buttonItalic' and method 'onViewClicked'");
    target.buttonItalic = Utils.castView(view, R.id.button_italic, "field 'buttonItalic'", ImageView.class);
    buttonItalicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_textcolor, "field 'buttonTextcolor' and method 'onViewClicked'");
    target.buttonTextcolor = Utils.castView(view, R.id.button_textcolor, "field 'buttonTextcolor'", ImageView.class);
    buttonTextcolorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ul, "field 'buttonListUl' and method 'onViewClicked'");
    target.buttonListUl = Utils.castView(view, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
    buttonListUlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_list_ol, "field 'buttonListOl' and method 'onViewClicked'");
    target.buttonListOl = Utils.castView(view, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
    buttonListOlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_undo, "field 'buttonRichUndo' and method 'onViewClicked'");
    target.buttonRichUndo = Utils.castView(view, R.id.button_rich_undo, "field 'buttonRichUndo'", ImageView.class);
    buttonRichUndoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rich_do, "field 'buttonRichDo' and method 'onViewClicked'");
    target.buttonRichDo = Utils.castView(view, R.id.button_rich_do, "field 'buttonRichDo'", ImageView.class);
    buttonRichDoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two layouts are stored without listeners; their place between the redo and video
    // buttons has no effect, since each lookup is independent.
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_video, "field 'buttonVideo' and method 'onViewClicked'");
    target.buttonVideo = Utils.castView(view, R.id.button_video, "field 'buttonVideo'", ImageView.class);
    buttonVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RInoArticleActivity target = this.target;
    // Nulling target before the other work means a repeat call fails at once instead of
    // dereferencing released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads any of the twenty-seven view fields gets
    // null, so handlers must not run after unbind.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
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
    target.nestedscrollview = null;
    target.buttonImport = null;
    target.buttonImage = null;
    target.buttonBold = null;
    target.buttonUnderline = null;
    target.buttonItalic = null;
    target.buttonTextcolor = null;
    target.buttonListUl = null;
    target.buttonListOl = null;
    target.buttonRichUndo = null;
    target.buttonRichDo = null;
    target.llOperation = null;
    target.llMain = null;
    target.buttonVideo = null;

    // Listeners are removed in the order they were attached. Each removal needs its field to be
    // non-null, which holds only after the constructor has run to the end.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    tvTvBartextClick.setOnClickListener(null);
    tvTvBartextClick = null;
    rlTowClick.setOnClickListener(null);
    rlTowClick = null;
    rlBgatClick.setOnClickListener(null);
    rlBgatClick = null;
    rlAddcoverClick.setOnClickListener(null);
    rlAddcoverClick = null;
    buttonImportClick.setOnClickListener(null);
    buttonImportClick = null;
    buttonImageClick.setOnClickListener(null);
    buttonImageClick = null;
    buttonBoldClick.setOnClickListener(null);
    buttonBoldClick = null;
    buttonUnderlineClick.setOnClickListener(null);
    buttonUnderlineClick = null;
    buttonItalicClick.setOnClickListener(null);
    buttonItalicClick = null;
    buttonTextcolorClick.setOnClickListener(null);
    buttonTextcolorClick = null;
    buttonListUlClick.setOnClickListener(null);
    buttonListUlClick = null;
    buttonListOlClick.setOnClickListener(null);
    buttonListOlClick = null;
    buttonRichUndoClick.setOnClickListener(null);
    buttonRichUndoClick = null;
    buttonRichDoClick.setOnClickListener(null);
    buttonRichDoClick = null;
    // This is the last of the sixteen listener views, so after this line the binding holds no
    // references to either the activity or its views.
    buttonVideoClick.setOnClickListener(null);
    buttonVideoClick = null;
  }
}
