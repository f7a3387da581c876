/*
 * Connects the views of a course release screen to the fields of a CourseReleaseActivity and sends
 * taps on fifteen of them to its single onViewClicked handler. The constructor looks up each view
 * by id under a source view. It stores each view in its target field, and for the clickable ones
 * it attaches a debouncing listener and keeps its own reference to the view. unbind must be called
 * at most once, after construction. It clears every target field and detaches every listener, so
 * the activity no longer holds the view tree and the listeners no longer reach the activity.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Implements Unbinder so the owner can release the bindings through one call without knowing which
 * views were bound.
 */
public class CourseReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that bindings
   * were already cleared.
   */
  private CourseReleaseActivity target;

  /**
   * Each of the fifteen View fields below holds a clickable view so unbind can detach its listener
   * later, including the two views that have no field on the target.
   */
  private View tbIvReturnView;

  private View rlChoseGenreView;

  private View rlChoseCategoryView;

  private View rlPicView;

  private View tvAddChapterView;

  private View tvSortView;

  private View btnKeepView;

  private View btnReleaseView;

  private View llCoverOperate1View;

  private View llCoverOperate2View;

  private View llCoverOperate3View;

  private View llCoverOperate4View;

  private View llCoverOperate5View;

  private View rlCoverUpView;

  private View llCoverAddView;

  public CourseReleaseActivity_ViewBinding(CourseReleaseActivity target) {
    // Searches the whole window through the decor view, so this must run after the activity's
    // content view is set; otherwise the required ids are absent and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted field or method description in the message, instead of leaving a null field for later.
   */
  public CourseReleaseActivity_ViewBinding(final CourseReleaseActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, which is both cast into a target field and
    // remembered locally before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap on any bound view calls onViewClicked once; v tells the
    // handler which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read or updated by the activity are bound in one typed lookup and get no
    // listener or local reference.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tvGenre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_genre, "field 'rlChoseGenre' and method 'onViewClicked'");
    target.rlChoseGenre = Utils.castView(view, R.id.rl_chose_genre, "field 'rlChoseGenre'", RelativeLayout.class);
    rlChoseGenreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_category, "field 'rlChoseCategory' and method 'onViewClicked'");
    target.rlChoseCategory = Utils.castView(view, R.id.rl_chose_category, "field 'rlChoseCategory'", RelativeLayout.class);
    rlChoseCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvIntroduceNum = Utils.findRequiredViewAsType(source, R.id.tv_introduce_num, "field 'tvIntroduceNum'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivPicAdd = Utils.findRequiredViewAsType(source, R.id.iv_pic_add, "field 'ivPicAdd'", ImageView.class);
    // The id suggests a linear layout, but the view is cast to RelativeLayout, so the layout
    // element and the target field must both be of that type or the cast throws.
    target.llPiced = Utils.findRequiredViewAsType(source, R.id.ll_piced, "field 'llPiced'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'onViewClicked'");
    target.rlPic = Utils.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    rlPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_chapter, "field 'tvAddChapter' and method 'onViewClicked'");
    target.tvAddChapter = Utils.castView(view, R.id.tv_add_chapter, "field 'tvAddChapter'", TextView.class);
    tvAddChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the empty-state image are bound together; the activity decides which one to
    // show.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    // The keep and release buttons share the same handler as every other clickable view, so
    // onViewClicked must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_keep, "field 'btnKeep' and method 'onViewClicked'");
    target.btnKeep = Utils.castView(view, R.id.btn_keep, "field 'btnKeep'", Button.class);
    btnKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.etOpMainTitle = Utils.findRequiredViewAsType(source, R.id.et_op_main_title, "field 'etOpMainTitle'", EditText.class);
    target.etOpViceTitle = Utils.findRequiredViewAsType(source, R.id.et_op_vice_title, "field 'etOpViceTitle'", EditText.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    // The five cover-operation rows are bound one by one with identical handling; adding a sixth
    // means a new field here, a new block, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_cover_operate1, "field 'llCoverOperate1' and method 'onViewClicked'");
    target.llCoverOperate1 = Utils.castView(view, R.id.ll_cover_operate1, "field 'llCoverOperate1'", LinearLayout.class);
    llCoverOperate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate2, "field 'llCoverOperate2' and method 'onViewClicked'");
    target.llCoverOperate2 = Utils.castView(view, R.id.ll_cover_operate2, "field 'llCoverOperate2'", LinearLayout.class);
    llCoverOperate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate3, "field 'llCoverOperate3' and method 'onViewClicked'");
    target.llCoverOperate3 = Utils.castView(view, R.id.ll_cover_operate3, "field 'llCoverOperate3'", LinearLayout.class);
    llCoverOperate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate4, "field 'llCoverOperate4' and method 'onViewClicked'");
    target.llCoverOperate4 = Utils.castView(view, R.id.ll_cover_operate4, "field 'llCoverOperate4'", LinearLayout.class);
    llCoverOperate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_operate5, "field 'llCoverOperate5' and method 'onViewClicked'");
    target.llCoverOperate5 = Utils.castView(view, R.id.ll_cover_operate5, "field 'llCoverOperate5'", LinearLayout.class);
    llCoverOperate5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tip texts and the cover image for the cover editor are plain references without listeners.
    target.tvOpmainTitletips = Utils.findRequiredViewAsType(source, R.id.tv_opmain_titletips, "field 'tvOpmainTitletips'", TextView.class);
    target.tvOpviceTitletips = Utils.findRequiredViewAsType(source, R.id.tv_opvice_titletips, "field 'tvOpviceTitletips'", TextView.class);
    target.ivOperateCover = Utils.findRequiredViewAsType(source, R.id.iv_operate_cover, "field 'ivOperateCover'", ImageView.class);
    // This view has no field on the target; it is looked up only to receive clicks, so the
    // reference kept here is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.rl_cover_up, "method 'onViewClicked'");
    rlCoverUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the block above, bound only for its click listener and reachable later only through the
    // field set here.
    view = Utils.findRequiredView(source, R.id.ll_cover_add, "method 'onViewClicked'");
    llCoverAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up; after this the activity's view fields are null, so
   * code running later, such as a delayed callback, must not use them.
   */
  @Override
  public void unbind() {
    CourseReleaseActivity target = this.target;
    // Guards against a second call: the first call nulls the target field, so a repeat fails
    // loudly rather than dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so the guard above trips even if a later step throws.
    this.target = null;

    // All thirty-four target fields set in the constructor are nulled, both the plain lookups and
    // the clickable views.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.tvGenre = null;
    target.rlChoseGenre = null;
    target.tvCategory = null;
    target.rlChoseCategory = null;
    target.etTitle = null;
    target.tvTitleNum = null;
    target.etIntroduce = null;
    target.tvIntroduceNum = null;
    target.ivPic = null;
    target.ivPicAdd = null;
    target.llPiced = null;
    target.rlPic = null;
    target.tvAddChapter = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.btnKeep = null;
    target.btnRelease = null;
    target.llMain = null;
    target.etOpMainTitle = null;
    target.etOpViceTitle = null;
    target.rlCover = null;
    target.llCoverOperate1 = null;
    target.llCoverOperate2 = null;
    target.llCoverOperate3 = null;
    target.llCoverOperate4 = null;
    target.llCoverOperate5 = null;
    target.tvOpmainTitletips = null;
    target.tvOpviceTitletips = null;
    target.ivOperateCover = null;

    // Each listener is detached before the reference is dropped. A view that outlives the activity
    // could otherwise still call onViewClicked on the released activity and keep it in memory.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rlChoseGenreView.setOnClickListener(null);
    rlChoseGenreView = null;
    rlChoseCategoryView.setOnClickListener(null);
    rlChoseCategoryView = null;
    rlPicView.setOnClickListener(null);
    rlPicView = null;
    tvAddChapterView.setOnClickListener(null);
    tvAddChapterView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    btnKeepView.setOnClickListener(null);
    btnKeepView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    llCoverOperate1View.setOnClickListener(null);
    llCoverOperate1View = null;
    llCoverOperate2View.setOnClickListener(null);
    llCoverOperate2View = null;
    llCoverOperate3View.setOnClickListener(null);
    llCoverOperate3View = null;
    llCoverOperate4View.setOnClickListener(null);
    llCoverOperate4View = null;
    llCoverOperate5View.setOnClickListener(null);
    llCoverOperate5View = null;
    rlCoverUpView.setOnClickListener(null);
    rlCoverUpView = null;
    // Last of the fifteen detachments, matching the last listener attached in the constructor; any
    // view added there needs its pair of lines here too.
    llCoverAddView.setOnClickListener(null);
    llCoverAddView = null;
  }
}
