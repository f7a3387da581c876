/*
 * Connects MineFragment to its layout. The constructor looks up views by id under the source view,
 * writes fifteen of them into fragment fields, and attaches a separate debouncing click listener
 * to fifty views, all forwarding to the fragment's onViewClicked. Three views are both a field and
 * a click source; the other forty-seven click views live only in this binding's fields. unbind()
 * undoes this once: it nulls the fifteen fragment fields, then detaches each of the fifty
 * listeners and drops the binding's reference, in constructor order.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind() reads it and then sets it to null, so any later unbind() call
   * throws.
   */
  private MineFragment target;

  /**
   * This field and the forty-nine below each keep one click view. They are the only route unbind()
   * has to the forty-seven click views that the fragment holds no field for.
   */
  private View llLoginClickView;

  private View tvStatueClickView;

  private View fragmentMineNewContractStatusClickView;

  private View rlInfoClickView;

  private View llBalanceClickView;

  private View llFansClickView;

  private View llCommentClickView;

  private View llAnswersClickView;

  private View llRewardClickView;

  private View llPrivateLetterClickView;

  private View llBrowseClickView;

  private View llCollectionClickView;

  private View llThumbsUpClickView;

  private View llFollowClickView;

  private View llShareClickView;

  private View rlFinancialCenterClickView;

  private View rlInterviewRecordClickView;

  private View rlMineResumeClickView;

  private View llTrusteeshipClickView;

  private View rlMyCaseClickView;

  private View rlMineEmperorClickView;

  private View rlOaClickView;

  private View rlAccountSecurityClickView;

  private View rlGeneralSettingsClickView;

  private View rlAuthorityManagementClickView;

  private View rlMySchoolClickView;

  private View rlMyQaClickView;

  private View rlMyRinfoClickView;

  private View rlTutorialClickView;

  private View rlRevisionClickView;

  private View rlFreePicClickView;

  private View rlFreeClipClickView;

  private View rlDemandClickView;

  private View rlMyGhClickView;

  private View fragmentMineNewMyAboutClickView;

  private View rlFreePhotoClickView;

  private View fragmentMineNewStoreRegClickView;

  private View tvAnticollisionClickView;

  private View tvScoreClickView;

  private View tvExaminationClickView;

  private View rlTrafficClickView;

  private View layoutJsjClickView;

  private View fragmentMineTvTreasureClickView;

  private View fragmentMineNewTaobaoProductClickView;

  private View fragmentMineNewPinduoduoPluginClickView;

  private View fragmentMineNew1688GuojiToolsClickView;

  private View fragmentMineNewTiaomaoToolsClickView;

  private View fragmentMineNewTaobaoToolsClickView;

  private View fragmentMineNewJingdongToolsClickView;

  private View fragmentMineNew1688ToolsClickView;

  /**
   * Lookups run top to bottom. Each one throws if its id is absent or, for a typed lookup, if the
   * view has another type. A throw leaves earlier fragment fields assigned and earlier listeners
   * attached, with no binding object left to undo them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // llLogin is both a fragment field and a click source, so one findRequiredView result goes to
    // the field, to llLoginClickView and to the listener. No cast is made, so the field takes the
    // View as it is.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = view;
    llLoginClickView = view;
    // Every click source gets its own anonymous listener. Each one captures target, so the
    // fragment stays reachable from the view until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is how onViewClicked tells the fifty sources apart.
        target.onViewClicked(p0);
      }
    });
    // llInfo is field-only and gets no listener here; rl_info below is a separate click source.
    target.llInfo = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // castView checks that the found view is a TextView before assigning tvStatue. The description
    // string names both the field and the method, so a failure message shows each use.
    view = Utils.findRequiredView(source, R.id.tv_statue, "field 'tvStatue' and method 'onViewClicked'");
    target.tvStatue = Utils.castView(view, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    tvStatueClickView = view;
    // Butter Knife's debouncing listener shares its enabled state across all instances. After a
    // tap here, taps on every other bound view are ignored until the main thread runs the pending
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to ivletter the views are display fields only and get no listener.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTrusteeship = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship, "field 'tvTrusteeship'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    // The refresh layout and its header are bound as their library types, so the fragment field
    // types must be those types or supertypes of them.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.ivletter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivletter'", ImageView.class);
    // The id and the field name differ here; both appear in the message that a failed lookup or
    // cast would produce.
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_contract_status, "field 'mIvContractStatus' and method 'onViewClicked'");
    target.mIvContractStatus = Utils.castView(view, R.id.fragment_mine_new_contract_status, "field 'mIvContractStatus'", ImageView.class);
    fragmentMineNewContractStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From rl_info on, every lookup is click-only: the description string names just the method,
    // and the fragment gets no field for the view.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_balance takes the tap, while tvBalance above is only a TextView field; the two are
    // distinct ids.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click-only block repeats three steps: find the view, keep it in its binding field,
    // attach a listener. Adding a source needs a matching field above and a matching pair of lines
    // in unbind(); without that pair, its listener stays attached after unbind().
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answers, "method 'onViewClicked'");
    llAnswersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    llRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_private_letter is bound here as a click source only; ivletter above is a separate view
    // with its own id.
    view = Utils.findRequiredView(source, R.id.ll_private_letter, "method 'onViewClicked'");
    llPrivateLetterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browse, "method 'onViewClicked'");
    llBrowseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thumbs_up, "method 'onViewClicked'");
    llThumbsUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these blocks decides only the order of lookups and which missing id is reported
    // first. Clicks do not depend on it, since each listener acts alone.
    view = Utils.findRequiredView(source, R.id.rl_financial_center, "method 'onViewClicked'");
    rlFinancialCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interview_record, "method 'onViewClicked'");
    rlInterviewRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_resume, "method 'onViewClicked'");
    rlMineResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_trusteeship is clickable, while tvTrusteeship, bound earlier, is display-only. A tap
    // handled by this row reaches onViewClicked with this view as p0.
    view = Utils.findRequiredView(source, R.id.ll_trusteeship, "method 'onViewClicked'");
    llTrusteeshipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_case, "method 'onViewClicked'");
    rlMyCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_emperor, "method 'onViewClicked'");
    rlMineEmperorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_oa, "method 'onViewClicked'");
    rlOaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout that drops any of these ids makes the whole binding fail at that lookup, not just
    // that row.
    view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onViewClicked'");
    rlAccountSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_general_settings, "method 'onViewClicked'");
    rlGeneralSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_authority_management, "method 'onViewClicked'");
    rlAuthorityManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_school, "method 'onViewClicked'");
    rlMySchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_qa, "method 'onViewClicked'");
    rlMyQaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_rinfo, "method 'onViewClicked'");
    rlMyRinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tutorial, "method 'onViewClicked'");
    rlTutorialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_revision, "method 'onViewClicked'");
    rlRevisionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_free_pic, "method 'onViewClicked'");
    rlFreePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_free_clip, "method 'onViewClicked'");
    rlFreeClipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_demand, "method 'onViewClicked'");
    rlDemandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_gh, "method 'onViewClicked'");
    rlMyGhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment_mine_new_ ids are looked up under the same source view as the rest; the binding
    // needs one view tree that holds all fifty.
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_my_about, "method 'onViewClicked'");
    fragmentMineNewMyAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_free_photo, "method 'onViewClicked'");
    rlFreePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_store_reg, "method 'onViewClicked'");
    fragmentMineNewStoreRegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView returns these untyped, so no type is checked whatever their tv_ prefix
    // suggests.
    view = Utils.findRequiredView(source, R.id.tv_anticollision, "method 'onViewClicked'");
    tvAnticollisionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'onViewClicked'");
    tvScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination, "method 'onViewClicked'");
    tvExaminationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_traffic, "method 'onViewClicked'");
    rlTrafficClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_jsj is kept as a plain View like the other click-only sources; it only has to accept
    // a click listener.
    view = Utils.findRequiredView(source, R.id.layout_jsj, "method 'onViewClicked'");
    layoutJsjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last eight click sources are found the same way, and unbind() lists them in the same
    // order at its end.
    view = Utils.findRequiredView(source, R.id.fragment_mine_tv_treasure, "method 'onViewClicked'");
    fragmentMineTvTreasureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_taobao_product, "method 'onViewClicked'");
    fragmentMineNewTaobaoProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_pinduoduo_plugin, "method 'onViewClicked'");
    fragmentMineNewPinduoduoPluginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_1688_guoji_tools, "method 'onViewClicked'");
    fragmentMineNew1688GuojiToolsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_tiaomao_tools, "method 'onViewClicked'");
    fragmentMineNewTiaomaoToolsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_taobao_tools, "method 'onViewClicked'");
    fragmentMineNewTaobaoToolsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_jingdong_tools, "method 'onViewClicked'");
    fragmentMineNewJingdongToolsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final lookup; once it returns, all fifteen fields and fifty listeners are in place.
    view = Utils.findRequiredView(source, R.id.fragment_mine_new_1688_tools, "method 'onViewClicked'");
    fragmentMineNew1688ToolsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a repeat call would still be refused.
    this.target = null;

    // Only the fifteen fields set in the constructor are nulled; any other fragment fields are
    // untouched. Fragment code that reads these after unbind() sees null.
    target.llLogin = null;
    target.llInfo = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvStatue = null;
    target.tvBalance = null;
    target.tvTrusteeship = null;
    target.tvFansCount = null;
    target.tvFollowCount = null;
    target.tvCollectCount = null;
    target.tvLikeCount = null;
    target.smartrefreshlayout = null;
    target.storehouseheader = null;
    target.ivletter = null;
    target.mIvContractStatus = null;

    // Each click view loses its listener before its reference is dropped. Because the listener
    // held target, this ends the view's hold on the fragment. The order matches the constructor,
    // but nothing depends on it.
    llLoginClickView.setOnClickListener(null);
    llLoginClickView = null;
    tvStatueClickView.setOnClickListener(null);
    tvStatueClickView = null;
    fragmentMineNewContractStatusClickView.setOnClickListener(null);
    fragmentMineNewContractStatusClickView = null;
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
    llBalanceClickView.setOnClickListener(null);
    llBalanceClickView = null;
    llFansClickView.setOnClickListener(null);
    llFansClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llAnswersClickView.setOnClickListener(null);
    llAnswersClickView = null;
    llRewardClickView.setOnClickListener(null);
    llRewardClickView = null;
    llPrivateLetterClickView.setOnClickListener(null);
    llPrivateLetterClickView = null;
    llBrowseClickView.setOnClickListener(null);
    llBrowseClickView = null;
    llCollectionClickView.setOnClickListener(null);
    llCollectionClickView = null;
    llThumbsUpClickView.setOnClickListener(null);
    llThumbsUpClickView = null;
    llFollowClickView.setOnClickListener(null);
    llFollowClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    rlFinancialCenterClickView.setOnClickListener(null);
    rlFinancialCenterClickView = null;
    rlInterviewRecordClickView.setOnClickListener(null);
    rlInterviewRecordClickView = null;
    rlMineResumeClickView.setOnClickListener(null);
    rlMineResumeClickView = null;
    llTrusteeshipClickView.setOnClickListener(null);
    llTrusteeshipClickView = null;
    // Every binding field set in the constructor has its own pair of lines here; a field with no
    // pair would keep its listener after unbind().
    rlMyCaseClickView.setOnClickListener(null);
    rlMyCaseClickView = null;
    rlMineEmperorClickView.setOnClickListener(null);
    rlMineEmperorClickView = null;
    rlOaClickView.setOnClickListener(null);
    rlOaClickView = null;
    rlAccountSecurityClickView.setOnClickListener(null);
    rlAccountSecurityClickView = null;
    rlGeneralSettingsClickView.setOnClickListener(null);
    rlGeneralSettingsClickView = null;
    rlAuthorityManagementClickView.setOnClickListener(null);
    rlAuthorityManagementClickView = null;
    rlMySchoolClickView.setOnClickListener(null);
    rlMySchoolClickView = null;
    rlMyQaClickView.setOnClickListener(null);
    rlMyQaClickView = null;
    rlMyRinfoClickView.setOnClickListener(null);
    rlMyRinfoClickView = null;
    rlTutorialClickView.setOnClickListener(null);
    rlTutorialClickView = null;
    rlRevisionClickView.setOnClickListener(null);
    rlRevisionClickView = null;
    rlFreePicClickView.setOnClickListener(null);
    rlFreePicClickView = null;
    rlFreeClipClickView.setOnClickListener(null);
    rlFreeClipClickView = null;
    rlDemandClickView.setOnClickListener(null);
    rlDemandClickView = null;
    rlMyGhClickView.setOnClickListener(null);
    rlMyGhClickView = null;
    fragmentMineNewMyAboutClickView.setOnClickListener(null);
    fragmentMineNewMyAboutClickView = null;
    rlFreePhotoClickView.setOnClickListener(null);
    rlFreePhotoClickView = null;
    fragmentMineNewStoreRegClickView.setOnClickListener(null);
    fragmentMineNewStoreRegClickView = null;
    tvAnticollisionClickView.setOnClickListener(null);
    tvAnticollisionClickView = null;
    tvScoreClickView.setOnClickListener(null);
    tvScoreClickView = null;
    tvExaminationClickView.setOnClickListener(null);
    tvExaminationClickView = null;
    rlTrafficClickView.setOnClickListener(null);
    rlTrafficClickView = null;
    layoutJsjClickView.setOnClickListener(null);
    layoutJsjClickView = null;
    fragmentMineTvTreasureClickView.setOnClickListener(null);
    fragmentMineTvTreasureClickView = null;
    fragmentMineNewTaobaoProductClickView.setOnClickListener(null);
    fragmentMineNewTaobaoProductClickView = null;
    fragmentMineNewPinduoduoPluginClickView.setOnClickListener(null);
    fragmentMineNewPinduoduoPluginClickView = null;
    fragmentMineNew1688GuojiToolsClickView.setOnClickListener(null);
    fragmentMineNew1688GuojiToolsClickView = null;
    fragmentMineNewTiaomaoToolsClickView.setOnClickListener(null);
    fragmentMineNewTiaomaoToolsClickView = null;
    fragmentMineNewTaobaoToolsClickView.setOnClickListener(null);
    fragmentMineNewTaobaoToolsClickView = null;
    fragmentMineNewJingdongToolsClickView.setOnClickListener(null);
    fragmentMineNewJingdongToolsClickView = null;
    // Last pair; afterwards the binding holds no views and no fragment.
    fragmentMineNew1688ToolsClickView.setOnClickListener(null);
    fragmentMineNew1688ToolsClickView = null;
  }
}
