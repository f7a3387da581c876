/*
 * Drives the account tab: it shows a logged-out placeholder or, once getUserInfo() returns a user,
 * asks MinePresenter for center data and paints counts, name, avatar, amounts, verification badge
 * and contract icon from the returned MineUserInfoData. initUI decides which of the two states
 * applies, and onCreateView, onResume, pull-to-refresh, visibility changes and the login-cancel
 * hook all route through it, while the presenter callbacks stop the refresh spinner. Identity
 * verification runs as a chain: a badge tap or a one-time dialog asks the presenter for a token,
 * getauthenticaSuccess hands it to RPVerify, and a pass result is reported back to the presenter.
 * The badge can also change through an EventBus event, and clicks fan out to many screens, most of
 * them gated on the user being logged in.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.presenter.main.MinePresenter;
import com.talvivan.www.subjects.ui.activity.authmanage.AddedCourtierListActivity;
import com.talvivan.www.subjects.ui.activity.demand.MyDemandActivity;
import com.talvivan.www.subjects.ui.activity.freeclip.FreeVideoClipListActivity;
import com.talvivan.www.subjects.ui.activity.freerevision.FreeRevisionListActivity;
import com.talvivan.www.subjects.ui.activity.freeshoot.FreeSootListActivity;
import com.talvivan.www.subjects.ui.activity.helpcenter.HelpCenterActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.GrossProfitActivity;
import com.talvivan.www.subjects.ui.activity.main.MyRInfoActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.FinancialCenterActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.InterviewRecordActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.MyCaseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.MyResumeActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.TransaActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.security.AccountSecurityActivity;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.setting.SettingActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyFocusActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyShareActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.SessionListActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.ThumbsUpActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.MyCommentActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.MyFansActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.MyWalletActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.QuestionsActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.UserInfoActivity;
import com.talvivan.www.subjects.ui.activity.oa.OAActivity;
import com.talvivan.www.subjects.ui.activity.oa.anticollision.PotentialUsersActivity;
import com.talvivan.www.subjects.ui.activity.oa.examination.ExamHomeActivity;
import com.talvivan.www.subjects.ui.activity.oa.score.ScoreHomeActivity;
import com.talvivan.www.subjects.ui.activity.qa.MyQAActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.MyRealStuffActivity;
import com.talvivan.www.subjects.ui.activity.school.MySchoolActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.MyHireActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyRewardActivity;
import com.talvivan.www.subjects.ui.view.main.IMineView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.StatisticUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IMineView so MinePresenter can hand results back, and OnRefreshListener so the
 * pull-down gesture reloads through initUI.
 */
public class MineFragment extends ALazyLoadBaseFragment<IMineView, MinePresenter> implements IMineView, OnRefreshListener {

    @BindView(R.id.ll_login)
    View llLogin;
    @BindView(R.id.ll_info)
    View llInfo;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_trusteeship)
    TextView tvTrusteeship;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    /**
     * Refresh is enabled only while a user is logged in, and both presenter callbacks end by
     * calling finishRefresh so the spinner stops.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.iv_letter)
    ImageView ivletter;
    /**
     * Image chosen from mContractStatus in initView; it is also a click target that routes by
     * contract id and status.
     */
    @BindView(R.id.fragment_mine_new_contract_status)
    ImageView mIvContractStatus;

    /**
     * Mirrors the last initUI decision: true when getUserInfo() returned a user.
     */
    private boolean isLogin;
    private String type_notice = "0";
    private DrawerViewModel drawerViewModel;
    /**
     * Set to "0" or "1" by initView or by the certification event and null until one of them runs;
     * the verification prompt only appears while it equals "0".
     */
    private String status_authentication;
    /**
     * Holds the latest setUserVisibleHint value so initView can show the verification prompt when
     * data arrives after the tab is already visible.
     */
    private Boolean isvisible = false;
    /**
     * Last contract status from the server, kept for the contract icon click, where 6 selects a
     * different screen.
     */
    private int mContractStatus;
    /**
     * Most recent data passed to initView; the contract and badge click cases read it later.
     */
    private MineUserInfoData mdata;

    public MineFragment() {
    }

    /**
     * Stores the given string in the arguments Bundle under "info", so it survives fragment
     * recreation like any argument.
     */
    public static MineFragment newInstance(String  info) {

        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    private int cscs=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        // Binding must come before initUI, which touches the bound views right after.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so the two calls must stay paired per view lifecycle.
        EventBus.getDefault().register(this);
        initUI();
        // Scoped to the host activity rather than this fragment, so the same DrawerViewModel
        // instance is shared with the activity and its other fragments; the treasure click opens
        // the drawer through it.
        drawerViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class);

        // Sets the refresh header colors, then registers this fragment so a pull calls onRefresh.
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        // These two rows are forced visible whatever the layout's default is.
        view.findViewById(R.id.rl_tutorial).setVisibility(View.VISIBLE);
        view.findViewById(R.id.rl_authority_management).setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        if (isVisibleToUser && getUserInfo() == null) {
            initUI();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.error("是否可见", "显示");
        if (isVisibleToUser) {
            LogUtil.error("是否可见", "可见");
            isvisible = true;
            SharedPreferences preferences = getContext().getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // -1 is the default for a missing key and never matches 0, so the prompt needs the key
            // to be stored explicitly as 0.
            if (preferences.getInt("isonline", -1) == 0) {
                if (TextUtils.equals("0", status_authentication)) {
                    AlertDialog RenewalDialog = new AlertDialog(getContext()).builder();
                    // Not cancelable, so the user must pick a button; both buttons store
                    // "isonline" as 1, which stops this check and the one in initView from firing
                    // again while that value stays.
                    RenewalDialog.setGone().setTitle("实名认证").setMsg("您还未认证身份信息,为方便您使用与享受更多特权服务，请前去认证身份,完善资料").setPositiveButton("立即实名", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts the verification chain; the presenter's token result arrives
                            // in getauthenticaSuccess or getauthenticaFailure.
                            getPresenter().onAuthenticaToken();
                            SharedPreferences preferences = getContext().getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("isonline", 1);
                            // commit writes synchronously, so the new value is in place before any
                            // later visibility change reads it.
                            editor.commit();
                        }
                    }).setNegativeButton("下次验证", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences preferences = getContext().getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("isonline", 1);
                            editor.commit();
                            RenewalDialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
            }
        } else {
            isvisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 调用数据，刷新信息
        initUI();
    }

    public void setIv_push(String x) {
    }

    public void setType(String type) {
        type_notice = type;
    }

    /**
     * Chooses between the two states from getUserInfo(). Logged in: shows the info panel, hides
     * the login row, enables pull-to-refresh and asks the presenter for center data, whose result
     * arrives in onRequestSuccess or onRequestFailure. Logged out: resets the avatar, both amounts
     * and all four counts to placeholders, swaps the panels, then stops and disables refresh so a
     * spinner that is already running does not hang.
     */
    private void initUI() {
        if (getUserInfo() != null) {
            isLogin = true;
            llInfo.setVisibility(View.VISIBLE);
            // Asynchronous; the views keep their current values until the presenter calls back.
            getPresenter().onGetCenterInfo(getContext());
            llLogin.setVisibility(View.GONE);
            smartrefreshlayout.setEnableRefresh(true);
        } else {
            isLogin = false;

            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            tvBalance.setText("0.00");
            tvTrusteeship.setText("0.00");
            ViewTools.setViewValue(tvFansCount, "0");
            ViewTools.setViewValue(tvFollowCount, "0");
            ViewTools.setViewValue(tvCollectCount, "0");
            ViewTools.setViewValue(tvLikeCount, "0");

            llInfo.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);

            // Stops any active refresh before disabling it, since onRefresh can reach this branch
            // after the user has logged out.
            smartrefreshlayout.finishRefresh();
            smartrefreshlayout.setEnableRefresh(false);
        }
    }

    /**
     * Paints the screen from one server response. A null response changes nothing, and a response
     * without userinfo updates only the four counts. Otherwise it sets the name, avatar, balance,
     * trusteeship amount, verification badge, possibly the verification prompt, and the contract
     * icon, in that order.
     */
    public void initView(MineUserInfoData data) {
        if (data == null) {
            return;
        }
        // Saved before the userinfo check, so the click handler reads this response even when it
        // lacks userinfo.
        mdata = data;

        ViewTools.setViewValue(tvFansCount, String.valueOf(data.getFans_count()));
        ViewTools.setViewValue(tvFollowCount, String.valueOf(data.getFocus_count()));
        ViewTools.setViewValue(tvCollectCount, String.valueOf(data.getCollect_count()));
        ViewTools.setViewValue(tvLikeCount, String.valueOf(data.getLike_count()));
        MineUserInfoData.UserinfoBean userinfo = mdata.getUserinfo();
        if (userinfo == null) {
            return;
        }

        // A non-empty prefix replaces the nickname as the displayed name.
        if (TextUtils.isEmpty(data.getUserinfo().getPrefixes())) {
            tvName.setText(data.getUserinfo().getNickname());
        } else {
            tvName.setText(data.getUserinfo().getPrefixes());
        }


        // Without a head picture the avatar follows sex: "0" gives the boy icon and any other
        // value the girl icon, replacing the default image set just before.
        if (TextUtils.isEmpty(data.getUserinfo().getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
            if (userinfo.getSex().equals("0")) {
                rivPortrait.setImageResource(R.mipmap.icon_boy);
            } else {
                rivPortrait.setImageResource(R.mipmap.icon_girl);
            }
        } else {
            // GlideUtil gets the default head image as its placeholder argument.
            GlideUtil.loadImage(data.getUserinfo().getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }


        // An empty amount leaves tvBalance with its previous text. The split point is the first
        // '.', or the length when there is none: "12.5" gives index 2, so "12" is drawn at 20dp
        // and ".5" at 12dp; "300" gives index 3, which leaves the 12dp span empty.
        if (!TextUtils.isEmpty(data.getUserinfo().getUser_money())) {
            SpannableString ss = new SpannableString(data.getUserinfo().getUser_money());
            final int indexOf = data.getUserinfo().getUser_money().indexOf(".") < 0 ? data.getUserinfo().getUser_money().length() : data.getUserinfo().getUser_money().indexOf(".");
            ss.setSpan(new AbsoluteSizeSpan(20, true), 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), indexOf, data.getUserinfo().getUser_money().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBalance.setText(ss);
        }

        // Falls back to "0.00" when empty; an amount with no '.' is drawn whole at 20dp. Same sizing as the balance:
        // "8.50" gives "8" at 20dp and ".50" at 12dp.
        SpannableString s = new SpannableString("0.00");
        if (!TextUtils.isEmpty(data.getUserinfo().getTrusteeship_amount())) {
            s = new SpannableString(data.getUserinfo().getTrusteeship_amount());
        }
        final int in = s.toString().indexOf(".") < 0 ? s.length() : s.toString().indexOf(".");
        s.setSpan(new AbsoluteSizeSpan(20, true), 0, in, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(12, true), in, s.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTrusteeship.setText(s);

        // The badge is set from the status string. "0" enables tap-to-verify and records "0"; "1"
        // disables the tap and records "1". The two text statuses (under review, verification
        // failed) show the server text directly and leave status_authentication unchanged, and
        // only the failed one stays tappable. Any other value leaves the badge as it was.
        if (TextUtils.equals("0", data.getAuthent_status())) {
            tvStatue.setBackgroundResource(R.drawable.bg_mine_statue_unauthentication);
            tvStatue.setText("未认证");
            tvStatue.setEnabled(true);
            status_authentication = "0";
        } else if (TextUtils.equals("1", data.getAuthent_status())) {
            tvStatue.setBackgroundResource(R.drawable.card_f8f8f8_3dp);
            tvStatue.setText("已认证");
            tvStatue.setEnabled(false);
            status_authentication = "1";
        } else if (TextUtils.equals("审核中", data.getAuthent_status())) {
            tvStatue.setBackgroundResource(R.drawable.bg_mine_statue_unauthentication);
            tvStatue.setText(data.getAuthent_status());
            tvStatue.setEnabled(false);
        } else if (TextUtils.equals("认证失败", data.getAuthent_status())) {
            tvStatue.setBackgroundResource(R.drawable.bg_mine_statue_unauthentication);
            tvStatue.setText(data.getAuthent_status());
            tvStatue.setEnabled(true);
        }

        // Covers the tab that was already visible before data loaded: setUserVisibleHint saw a
        // null status then, so the same prompt is checked again here with the freshly set status.
        if (isvisible) {
            LogUtil.error("是否可见", "11");
            SharedPreferences preferences = getContext().getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (preferences.getInt("isonline", -1) == 0) {
                LogUtil.error("是否可见", "111");
                if (TextUtils.equals("0", status_authentication)) {
                    LogUtil.error("是否可见", "1111");
                    AlertDialog RenewalDialog = new AlertDialog(getContext()).builder();
                    RenewalDialog.setGone().setTitle("实名认证").setMsg("您还未认证身份信息,为方便您使用与享受更多特权服务，请前去认证身份,完善资料").setPositiveButton("立即实名", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPresenter().onAuthenticaToken();
                            SharedPreferences preferences = getContext().getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("isonline", 1);
                            editor.commit();
                        }
                    }).setNegativeButton("下次验证", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences preferences = getContext().getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("isonline", 1);
                            editor.commit();
                            RenewalDialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
            }
        }

        // 签约状态
        mContractStatus = mdata.getContract_status();
        // A status above 0 passes false to ViewTools.setGone and picks one of seven images for 1
        // to 7; a positive value outside that range keeps whatever image the view already had.
        // Zero or negative passes true.
        if (mContractStatus > 0) {
            ViewTools.setGone(mIvContractStatus, false);
            switch (mContractStatus) {
                case 1:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_1);
                    break;
                case 2:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_2);
                    break;
                case 3:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_3);
                    break;
                case 4:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_4);
                    break;
                case 5:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_5);
                    break;
                case 6:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_6);
                    break;
                case 7:
                    mIvContractStatus.setImageResource(R.mipmap.icon_contract_status_7);
                    break;
            }

        } else {
            ViewTools.setGone(mIvContractStatus, true);
        }

    }


    /**
     * Delivered on the main thread, so views are updated directly. Only "event_certification" is
     * handled: content "-1" resets the badge to unverified and the status to "0", and "1" marks it
     * verified with status "1"; any other content or event id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        switch (event.getId()) {
            case "event_certification":
                if ("-1".equals(event.getContent())) {//未认证

                    tvStatue.setBackgroundResource(R.drawable.bg_mine_statue_unauthentication);
                    tvStatue.setText("未认证");
                    tvStatue.setEnabled(true);
                    status_authentication = "0";
                } else if ("1".equals(event.getContent())) {

                    // This path uses bg_mine_statue_authentication for the verified state, while
                    // initView uses card_f8f8f8_3dp for it.
                    tvStatue.setBackgroundResource(R.drawable.bg_mine_statue_authentication);
                    tvStatue.setText("已认证");
                    tvStatue.setEnabled(false);
                    status_authentication = "1";
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the per-view registration in onCreateView, so a recreated view can register
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * One handler for every listed view id. About, settings, the drawer and seven tool screens
     * open for anyone. Every other id first checks getUserInfo() and sends a logged-out user to
     * LoginActivity, so a newly listed id lands behind that gate unless it gets its own outer
     * case.
     */
    @OnClick({R.id.ll_login, R.id.rl_info, R.id.ll_balance, R.id.ll_fans, R.id.ll_comment, R.id.ll_answers,
            R.id.ll_reward, R.id.ll_private_letter, R.id.ll_browse, R.id.ll_collection, R.id.ll_thumbs_up,
            R.id.ll_follow, R.id.ll_share, R.id.rl_financial_center, R.id.rl_interview_record, R.id.rl_mine_resume,
            R.id.ll_trusteeship, R.id.rl_my_case, R.id.rl_mine_emperor, R.id.rl_oa, R.id.rl_account_security,
            R.id.rl_general_settings, R.id.rl_authority_management, R.id.tv_statue, R.id.rl_my_school, R.id.rl_my_qa,
            R.id.rl_my_rinfo, R.id.rl_tutorial, R.id.rl_revision, R.id.rl_free_pic, R.id.rl_free_clip, R.id.rl_demand,
            R.id.rl_my_gh, R.id.fragment_mine_new_contract_status, R.id.fragment_mine_new_my_about, R.id.rl_free_photo,
            R.id.fragment_mine_new_store_reg, R.id.tv_anticollision, R.id.tv_score, R.id.tv_examination,
            R.id.rl_traffic, R.id.layout_jsj, R.id.fragment_mine_tv_treasure, R.id.fragment_mine_new_taobao_product,
            R.id.fragment_mine_new_pinduoduo_plugin, R.id.fragment_mine_new_1688_guoji_tools,
            R.id.fragment_mine_new_tiaomao_tools, R.id.fragment_mine_new_taobao_tools,
            R.id.fragment_mine_new_jingdong_tools, R.id.fragment_mine_new_1688_tools})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fragment_mine_new_my_about:
                ActivityUtils.startAboutActivity(getActivity());
                break;

            case R.id.rl_general_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.fragment_mine_tv_treasure:
                // Opens the drawer through the activity-scoped view model instead of starting a
                // screen.
                drawerViewModel.open();
                break;

            case R.id.fragment_mine_new_1688_guoji_tools:
                ActivityUtils.startTools1688GuojiActivity(getContext());
                break;

            case R.id.fragment_mine_new_1688_tools:
                ActivityUtils.startTools1688Activity(getContext());
                break;

            case R.id.fragment_mine_new_pinduoduo_plugin:
                ActivityUtils.startPinduoduoPluginActivity(getContext());
                break;

            case R.id.fragment_mine_new_jingdong_tools:
                ActivityUtils.startToolsJingdongActivity(getContext());
                break;


            case R.id.fragment_mine_new_taobao_product:
                ActivityUtils.startTaobaoProductActivity(getContext());
                break;

            case R.id.fragment_mine_new_taobao_tools:
                ActivityUtils.startToolsTaobaoActivity(getContext());
                break;

            case R.id.fragment_mine_new_tiaomao_tools:
                ActivityUtils.startToolsTianmaoActivity(getContext());
                break;

            // Login gate for all remaining ids; an id with no inner case does nothing while logged
            // in.
            default:
                if (getUserInfo() != null) {
                    switch (view.getId()) {
                        case R.id.fragment_mine_new_contract_status:
                            // With no contract yet (id empty or "0"), status 6 opens the
                            // service-provider screen and any other status opens the first signing
                            // step, both with the current id. A real id, for example "42", goes to
                            // the audit list instead. This reads mdata, which is set once initView
                            // has run.
                            if (TextUtils.isEmpty(mdata.getContract_id())
                                    || mdata.getContract_id().equals("0")) {
                                if (mContractStatus == 6) {
                                    ActivityUtils.startServiceProviderInActivity(getContext(), mdata.getContract_id(), null);
                                } else {
                                    ActivityUtils.startLaborContractSigningOneActivity(getContext(), mdata.getContract_id());
                                }
                            } else {
                                ActivityUtils.startLaborContractAuditListActivity(getContext());
                            }
                            break;
                        case R.id.fragment_mine_new_store_reg:
                            ActivityUtils.startMyStoreRegisterListActivity(getActivity());
                            break;
                        case R.id.ll_answers:
                            startActivity(new Intent(getContext(), QuestionsActivity.class));
                            break;

                        case R.id.layout_jsj:
                            startActivity(new Intent(getActivity(), GrossProfitActivity.class));
                            break;

                        case R.id.rl_my_rinfo:
                            startActivity(new Intent(getContext(), MyRInfoActivity.class));
                            break;
                        case R.id.tv_anticollision:
                            startActivity(new Intent(getActivity(), PotentialUsersActivity.class));
                            break;
                        case R.id.tv_examination:
                            startActivity(new Intent(getActivity(), ExamHomeActivity.class));
                            break;
                        case R.id.tv_score:
                            startActivity(new Intent(getActivity(), ScoreHomeActivity.class));
                            break;


                        // Reached only when logged in; logged-out taps reach the same screen
                        // through the outer else.
                        case R.id.ll_login:
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            break;
                        case R.id.ll_info:
                            if (getUserInfo() != null) {
                                ActivityUtils.startSystemMessagesNewActivity(getContext());
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            break;
                        case R.id.ll_private_letter:

                            startActivity(new Intent(getActivity(), SessionListActivity.class));
                            break;
                        case R.id.tv_statue:
                            // Routes by the badge text, not by status_authentication: the
                            // unverified and failed texts request a verification token, and any
                            // other text does nothing.
                            if (mdata != null) {
                                switch (tvStatue.getText().toString().trim()) {
                                    case "未认证":
                                        getPresenter().onAuthenticaToken();
                                        break;
                                    case "认证失败":
                                        getPresenter().onAuthenticaToken();
                                        break;
                                    default:
                                }
                            }
                            break;
                        case R.id.rl_my_school:
                            startActivity(new Intent(getActivity(), MySchoolActivity.class));
                            break;
                        case R.id.rl_oa:
                            startActivity(new Intent(getContext(), OAActivity.class));
                            break;

                        //我的问答
                        case R.id.rl_my_qa:
                            startActivity(new Intent(getContext(), MyQAActivity.class));
                            break;

                        //我的秀场
                        case R.id.rl_my_case:
                            startActivity(new Intent(getContext(), MyCaseActivity.class));
                            break;

                        case R.id.rl_financial_center:
                            startActivity(new Intent(getActivity(), FinancialCenterActivity.class));
                            break;

                        //我的需求
                        case R.id.rl_demand:
                            startActivity(new Intent(getActivity(), MyDemandActivity.class));
                            break;

                        //通知
                        case R.id.rl_notice:
                            if (getUserInfo() != null) {
                                ActivityUtils.startSystemMessagesNewActivity(getContext());
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            break;

                        //流量资源
                        case R.id.rl_traffic:
                            ActivityUtils.startTrafficResourceActivity(getContext());
                            break;

                        case R.id.rl_revision:
                            startActivity(new Intent(getContext(), FreeRevisionListActivity.class));
                            break;

                        //免费视频剪辑
                        case R.id.rl_free_clip:
                            startActivity(new Intent(getContext(), FreeVideoClipListActivity.class));
                            break;

                        //面试记录
                        case R.id.rl_interview_record:
                            startActivity(new Intent(getActivity(), InterviewRecordActivity.class));
                            break;

                        //权限管理
                        case R.id.rl_authority_management:
                            startActivity(new Intent(getActivity(), AddedCourtierListActivity.class));
                            break;

                        //新手教程
                        case R.id.rl_tutorial:
                            startActivity(new Intent(getContext(), HelpCenterActivity.class));
                            break;

                        //个人资料
                        case R.id.rl_info:
                            Intent intent1 = new Intent(getContext(), UserInfoActivity.class);
                            intent1.putExtra("id", "0");
                            startActivity(intent1);
                            break;

                        //免费图片
                        case R.id.rl_free_pic:
                            startActivity(new Intent(getContext(), FreeSootListActivity.class));
                            break;

                        //免费拍照
                        case R.id.rl_free_photo:
                            ActivityUtils.startFreePhotoListActivity(getActivity());
                            break;

                        case R.id.rl_my_gh:
                            startActivity(new Intent(getActivity(), MyRealStuffActivity.class));
                            break;

                        //简历中心
                        case R.id.rl_mine_resume:
                            startActivity(new Intent(getActivity(), MyResumeActivity.class));
                            break;

                        //我的帝皇直招
                        case R.id.rl_mine_emperor:
                            startActivity(new Intent(getContext(), MyHireActivity.class));
                            break;

                        //浏览记录
                        case R.id.ll_browse:
                            startActivity(new Intent(getActivity(), MyBrowseActivity.class));
                            break;

                        case R.id.ll_collection:
                            startActivity(new Intent(getActivity(), MyCollectActivity.class));
                            break;
                        //我的评论
                        case R.id.ll_comment:
                            startActivity(new Intent(getContext(), MyCommentActivity.class));
                            break;

                        //我的点赞
                        case R.id.ll_thumbs_up:
                            startActivity(new Intent(getActivity(), ThumbsUpActivity.class));
                            break;

                        case R.id.ll_share:
                            startActivity(new Intent(getContext(), MyShareActivity.class));
                            break;

                        //账户安全
                        case R.id.rl_account_security:
                            startActivity(new Intent(getContext(), AccountSecurityActivity.class));
                            break;

                        //粉丝
                        case R.id.ll_fans:
                            startActivity(new Intent(getActivity(), MyFansActivity.class));
                            break;

                        case R.id.ll_follow:
                            startActivity(new Intent(getContext(), MyFocusActivity.class));
                            break;

                        case R.id.ll_balance:
                            startActivity(new Intent(getContext(), MyWalletActivity.class));
                            break;

                        //悬赏
                        case R.id.ll_reward:
                            startActivity(new Intent(getActivity(), MyRewardActivity.class));
                            break;
                        case R.id.ll_trusteeship:
                            Intent intent = new Intent(getContext(), TransaActivity.class);
                            intent.putExtra("type", "hire");
                            startActivity(intent);
                            break;
                        default:
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }


    //成功
    @Override
    public void onRequestSuccess(MineUserInfoData data) {
        // Paints the data before stopping the spinner, then records a log-index statistic with
        // getUserId_2().
        initView(data);
        smartrefreshlayout.finishRefresh();
        StatisticUtil.countLogIndex(MyApplication.getContext(), getUserId_2());
    }

    //失败
    @Override
    public void onRequestFailure(String str) {
        // Shows the error text and stops the spinner; the values drawn earlier stay on screen.
        ToastUtil.myToast(str);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initUI();
    }


    @Override
    public void getauthenticaSuccess(GetAuthenticaInfoData data) {
        RPVerify.start(getContext(), data.getVerifyToken(), new RPEventListener() {
            @Override
            public void onFinish(RPResult auditStatus, String code, String auditing) {
                if (auditStatus == RPResult.AUDIT_PASS) {

                    getPresenter().onAuthenticaSuccess();
                    LogUtil.error("认证信息", "认证成功" + code + "s1:" + auditing);
                } else if (auditStatus == RPResult.AUDIT_FAIL) {
                    LogUtil.error("认证信息", "认证失败" + code + "s1:" + auditing);

                } else if (auditStatus == RPResult.AUDIT_NOT) {
                    LogUtil.error("认证信息", "认证AUDIT_NOT" + code + "s1:" + auditing);
                }
            }
        });
    }

    @Override
    public void getauthenticaFailure(String str) {
        // The token request failed, so the message is shown and no verification starts.
        ToastUtil.myToast(str);
    }

    @Override
    public void getauthenticaedSuccess(GetAuthenticaInfoData data) {
        if (data.getVerifyStatus() == -1) {
            ToastUtil.myToast("未认证通过");
        } else if (data.getVerifyStatus() == 1) {
            ToastUtil.myToast("认证成功");
        } else if (data.getVerifyStatus() == 2) {
            ToastUtil.myToast("认证未通过");
        }
    }

    @Override
    public void getauthenticaedFailure(String str) {
        ToastUtil.myToast(str);
    }

    @Override
    protected void onCancelLogin() {
        super.onCancelLogin();
        smartrefreshlayout.finishRefresh();
        initUI();
    }

    @Override
    protected void onConfirmLogin() {
        super.onConfirmLogin();
        smartrefreshlayout.finishRefresh();
    }
}
