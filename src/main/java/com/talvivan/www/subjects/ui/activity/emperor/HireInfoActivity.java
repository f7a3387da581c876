/*
 * Shows one hire record and lets the user act on it. initData reads the hire id, an optional
 * record, a ruid and a service from the launching Intent, gives ruid and service to the presenter,
 * and asks it for the hire details. onRequestSuccess receives the response, builds a GrantFunction
 * from its auth codes when ruid is non-empty, and fills mBean from the response if the Intent gave
 * none. It then calls initView, which draws the header, wage figures and status badge and fills
 * the function grid. With an empty ruid the user sees every function; with a ruid, each grid entry
 * and each open* method is gated by a GrantFunction permission. onResume asks for the data again
 * once a first response has arrived.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireInfoRecordInfoData;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.HireInfoPresenter;
import com.talvivan.www.subjects.ui.activity.courtier.InitiateEvaluationListActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 雇佣管理
 */
public class HireInfoActivity extends ABaseActivity<IView, HireInfoPresenter> implements IView<GetHireInfoRecordInfoData> {

    /**
     * ButterKnife.bind in onCreate injects these view fields, so they stay null until that call
     * returns.
     */
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_employmentcycle)
    TextView tvEmploymentcycle;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_total_wages)
    TextView tvTotalWages;
    @BindView(R.id.ll_salary_details)
    LinearLayout llSalaryDetails;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.tv_fire)
    TextView tvFire;

    @BindView(R.id.rv_functions)
    RecyclerView rvFunctions;

    @BindView(R.id.tv_finance)
    TextView tvFinance;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_royalty_programme)
    TextView tvRoyaltyProgramme;
    @BindView(R.id.tv_royalty_money)
    TextView tvRoyaltyMoney;
    @BindView(R.id.tv_employment_mode)
    TextView tvEmploymentMode;
    @BindView(R.id.tv_employment_fund)
    TextView tvEmploymentFund;

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_wages_to_paid)
    TextView tvWagesToPaid;
    @BindView(R.id.tv_paid_wages)
    TextView tvPaidWages;
    @BindView(R.id.tv_apply_for_resignation)
    TextView tvApplyForResignation;
    @BindView(R.id.tv_my_work)
    TextView tvMyWork;
    @BindView(R.id.tv_demand)
    TextView tvDemand;
    @BindView(R.id.tv_presentation)
    TextView tvPresentation;
    @BindView(R.id.tv_stop_work)
    TextView tvStopWork;
    @BindView(R.id.tv_absence_from_duty)
    TextView tvAbsenceFromDuty;
    @BindView(R.id.tv_attendance)
    TextView tvAttendance;
    @BindView(R.id.tv_wages_to_paid_2)
    TextView tvWagesToPaid_2;
    @BindView(R.id.tv_apply_for_resignation_one)
    TextView tvApplyForResignationOne;
    @BindView(R.id.ll_paid_wages)
    LinearLayout llPaidWages;
    @BindView(R.id.tv_complaint_details)
    TextView tvComplaintDetails;
    @BindView(R.id.ll_complaint_details)
    LinearLayout llComplaintDetails;
    @BindView(R.id.ll_stop_work)
    LinearLayout llStopWork;
    @BindView(R.id.tv_gone)
    TextView tvGone;
    @BindView(R.id.tv_gone_2)
    TextView tvGone2;
    @BindView(R.id.tv_gone_3)
    TextView tvGone3;
    @BindView(R.id.tv_leave_record)
    TextView tvLeaveRecord;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    /**
     * The "data" Intent extra. It is the key for every presenter request and is passed on to most
     * child screens.
     */
    private String hireId;
    /**
     * A non-empty value puts the screen in shared mode: permissions are built and the grid comes
     * from setSharedGridView. An empty or missing value selects setMyGridView.
     */
    private String ruid;
    private String otherService;
    /**
     * The latest response, stored by initView. The open* methods read ids from it. onResume treats
     * non-null as a sign that the first load has finished.
     */
    private GetHireInfoRecordInfoData mdata;
    /**
     * Comes from the "info" extra, or is rebuilt from the first response in onRequestSuccess. It
     * is handed to the collaboration screen for grid entry 911.
     */
    private GetHireRecordInfoData mBean;

    /**
     * Stays null in own mode. Every open* check has the form "grantFunction != null &&
     * !permission", so a null value lets all actions through.
     */
    private GrantFunction grantFunction;
    /**
     * initView creates this on its first call, so it is null before the first successful response.
     */
    private GridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the view ids in
        // it.
        setContentView(R.layout.activity_hire_info);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("雇佣管理");

        initData();
    }

    public void initData() {
        hireId = getIntent().getStringExtra("data");
        mBean = (GetHireRecordInfoData) getIntent().getSerializableExtra("info");
        ruid = getIntent().getStringExtra("ruid");
        otherService = getIntent().getStringExtra("request_service");
        // ruid and service are set before onGetHireInfo, so the presenter already holds them when
        // the request starts.
        getPresenter().setRuid(ruid);
        getPresenter().setOtherService(otherService);
        getPresenter().onGetHireInfo(hireId);
    }

    /**
     * Builds the shared-mode grid. Flags come from dismissal_id, resign_id, status and sw_id, and
     * each entry also needs the matching permission. If grantFunction is null, the grid is made
     * visible but its data is left unchanged.
     */
    private void setSharedGridView(GetHireInfoRecordInfoData data) {
        rvFunctions.setVisibility(View.VISIBLE);
        boolean canResign = false;
        boolean canCancel = false;
        boolean canComplain = false;
        boolean canResignation = false;
        boolean canPause = false;
        String evaluateText = "查看评价";
        // A dismissal_id of "0" means the record has not been dismissed. Only then do resignation
        // state and plain status decide the flags.
        if (TextUtils.equals("0", data.getDismissal_id())) {
            if (!TextUtils.equals("0", data.getResign_id())) {
                canCancel = true;
                canComplain = true;
                // A record with a resignation shows its resignation details and allows complaints.
                // The evaluation label stays "查看评价" only for status "13".
                evaluateText = TextUtils.equals("13", data.getStatus()) ? "查看评价" : "发起评价";
            } else {
                switch (data.getStatus()) {
                    case "5":
                        canComplain = true;
                        canPause = true;
                        evaluateText = "发起评价";
                        break;
                    case "4":
                    case "2":
                    case "1":
                        canResign = true;
                        canComplain = true;
                        evaluateText = "发起评价";
                        break;
                    // There is no break here, so default falls through into "6". Any status other
                    // than 5, 4, 2 or 1 gets "发起评价" and complaints; for example, status "3" gives
                    // both. Status "6" only enables complaints and keeps "查看评价".
                    default:
                        evaluateText = "发起评价";
                    case "6":
                        canComplain = true;
                }
            }
        } else {
            // A dismissed record always offers dismissal details. It allows complaints and "发起评价"
            // unless the status is "5".
            canPause = true;
            if (!TextUtils.equals("5", data.getStatus())) {
                canComplain = true;
                evaluateText = "发起评价";
            }
        }
        // A non-empty sw_id other than "0" adds the suspension details entry.
        if (!TextUtils.isEmpty(data.getSw_id()) && !TextUtils.equals("0", data.getSw_id())) {
            canResignation = true;
        }
        // Entries are added in a fixed order, and that order is the order of the grid cells.
        List<Bean> list = new ArrayList<>();
        if (grantFunction != null) {
            if (grantFunction.grantSale()) {
                list.add(new Bean(901, "销售额", R.mipmap.icon_sales_volume));
            }
            if (grantFunction.grantLeave()) {
                list.add(new Bean(902, "我要请假", R.mipmap.icon_leave_record));
            }
            if (grantFunction.grantSuspend()) {
                // The evaluation entry, the suspension entry and openInitiateEvaluation are all
                // gated by grantSuspend.
                list.add(new Bean(910, evaluateText, R.mipmap.icon_evaluate));
            }
            if (canComplain && grantFunction.grantComplain()) {
                list.add(new Bean(909, "我的投诉", R.mipmap.icon_initiate_prosecution));
            }
            if (canResign && grantFunction.grantResign()) {
                list.add(new Bean(904, "申请辞职", R.mipmap.icon_resignation));
            }
            if (canCancel && grantFunction.grantResign()) {
                list.add(new Bean(907, "辞职详情", R.mipmap.icon_resignation));
            }
            if (canResignation && grantFunction.grantSuspend()) {
                list.add(new Bean(906, "暂停详情", R.mipmap.icon_stop_work));
            }
            if (canPause && grantFunction.grantAboutfire()) {
                list.add(new Bean(908, "解雇详情", R.mipmap.icon_fire));
            }
            gridAdapter.setNewData(list);

            // A true second argument is passed exactly when the permission is missing, which hides
            // the standalone shortcut.
            ViewTools.setGone(tvFinance, !grantFunction.grantFinance());
            // The report entry is hidden only when both the report permission and the task
            // permission are missing.
            ViewTools.setGone(tvPresentation, !grantFunction.grantReport() && !grantFunction.isGrantTask());
            ViewTools.setGone(tvAttendance, !grantFunction.canCheckattendace());
            ViewTools.setGone(tvAbsenceFromDuty, !grantFunction.canCheckabsence());

        }
    }

    /**
     * Builds the own-mode grid. It uses the same state rules as setSharedGridView but checks no
     * permissions. Sales, leave, evaluation and complaints are always listed. Example: dismissal
     * "0", resign "0", status "1" and sw_id "0" give 901, 902, 910 "发起评价", 909, 904 and 911.
     */
    private void setMyGridView(GetHireInfoRecordInfoData data) {
        // Makes the four shortcuts visible, since own mode grants everything.
        ViewTools.setGone(tvFinance, false);
        ViewTools.setGone(tvPresentation, false);
        ViewTools.setGone(tvAttendance, false);
        ViewTools.setGone(tvAbsenceFromDuty, false);
        rvFunctions.setVisibility(View.VISIBLE);

        List<Bean> list = new ArrayList<>(
                Arrays.asList(new Bean(901, "销售额", R.mipmap.icon_sales_volume),
                        new Bean(902, "我要请假", R.mipmap.icon_leave_record)
                ));
        boolean canResign = false;
        boolean canCancel = false;
        boolean canResignation = false;
        boolean canPause = false;
        String evaluateText = "查看评价";
        if (TextUtils.equals("0", data.getDismissal_id())) {
            if (!TextUtils.equals("0", data.getResign_id())) {
                canCancel = true;
                evaluateText = TextUtils.equals("13", data.getStatus()) ? "查看评价" : "发起评价";
            } else {
                switch (data.getStatus()) {
                    case "5":
                        canPause = true;
                        evaluateText = "发起评价";
                        break;
                    case "4":
                    case "2":
                    case "1":
                        canResign = true;
                        evaluateText = "发起评价";
                        break;
                    case "6":
                        break;
                    // Unlike the shared grid, this default does not fall through, and complaints
                    // are listed whatever the status. So status "6" only keeps the "查看评价" label.
                    default:
                        evaluateText = "发起评价";
                }
            }
        } else {
            canPause = true;
            if (!TextUtils.equals("5", data.getStatus())) {
                evaluateText = "发起评价";
            }
        }
        if (!TextUtils.isEmpty(data.getSw_id()) && !TextUtils.equals("0", data.getSw_id())) {
            canResignation = true;
        }
        list.add(new Bean(910, evaluateText, R.mipmap.icon_evaluate));
        list.add(new Bean(909, "我的投诉", R.mipmap.icon_initiate_prosecution));
        if (canResign) {
            list.add(new Bean(904, "申请辞职", R.mipmap.icon_resignation));
        }
        if (canCancel) {
            list.add(new Bean(907, "辞职详情", R.mipmap.icon_resignation));
        }
        if (canResignation) {
            list.add(new Bean(906, "暂停详情", R.mipmap.icon_stop_work));
        }
        if (canPause) {
            list.add(new Bean(908, "解雇详情", R.mipmap.icon_fire));
        }

        // initView calls this method only when ruid is empty, so on this path the collaboration
        // entry is always added.
        if (TextUtils.isEmpty(ruid)) {
            list.add(new Bean(911, "发起协作", R.mipmap.icon_collaboration));
        }
        gridAdapter.setNewData(list);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate has already started the first request, and mdata stays null until it answers.
        // This guard skips the first resume and reloads the data when the user returns from a
        // child screen.
        if (!TextUtils.isEmpty(hireId) && mdata != null) {
            getPresenter().onGetHireInfo(hireId);
        }
    }

    /**
     * Runs on every successful response. The first call creates the grid adapter and its click
     * routing; each call then redraws the views from the data. Some views are reset at the start
     * because a reload reuses them.
     */
    public void initView(GetHireInfoRecordInfoData data) {
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter();
            rvFunctions.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bean item = gridAdapter.getItem(position);
                    // Ids of zero or less are inert cells. GridAdapter also hides their icon.
                    if (item.getId() > 0) {
                        switch (item.getId()) {
                            case 901:
                                openVolume();
                                break;
                            case 902: {
                                openLeaveRecord();
                                break;
                            }
                            case 903: {
                                openWorkList();
                                break;
                            }
                            case 904:
                            case 907:
                                openResignation();
                                break;
                            case 906: {
                                openStopWorkInfo();
                                break;
                            }
                            case 908: {
                                openFireInfo();
                                break;
                            }
                            case 909: {
                                openComplaint();
                                break;
                            }
                            case 910:
                                String name = item.getName();
                                openInitiateEvaluation(name);
                                break;
                            case 911:
                                // Without a logged-in user, entry 911 opens the login screen
                                // instead.
                                if (getUserInfo() != null) {
                                    // Copies the name and portrait from the latest response onto
                                    // mBean, so the collaboration screen gets current values even
                                    // when mBean came from the Intent.
                                    if (mBean != null) {
                                        mBean.setNickname(mdata.getNickname());
                                        mBean.setHead_pic(mdata.getHead_pic());
                                    }
                                    ActivityUtils.startLaunchAssistActivity(HireInfoActivity.this, mBean);
                                } else {
                                    startActivity(new Intent(HireInfoActivity.this, LoginActivity.class));
                                }
                                break;
                        }
                    }
                }
            });
        }

        // These two sections are hidden first, then reopened below only when the current state
        // needs them, so a reload does not keep stale visibility.
        llStopWork.setVisibility(View.GONE);
        llComplaintDetails.setVisibility(View.GONE);

        //头像
        mdata = data;
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }
        //昵称
        tvUname.setText(data.getNickname());
        //平台
        tvPlatform.setText("平台:" + data.getBgap_name());
        //雇佣周期：2010.10.10-2018.10.10(2888天)
        tvEmploymentcycle.setText("雇佣周期：" + DateUtil.getTimestamp2CustomType(data.getProject_start_time(), "yyyy.MM.dd") + "-"
                + DateUtil.getTimestamp2CustomType(data.getProject_end_time(), "yyyy.MM.dd")
                + "(" + DateUtil.getDiffDaysDatetime(data.getProject_end_time(), data.getProject_start_time()) + "天)");
        //联系方式
        tvContact.setText("联系方式：" + data.getPhone());
        //使用店名
        if (!TextUtils.isEmpty(data.getShop_name())) {
            tvShopName.setText(data.getShop_name());
        }
        //累计提成
        tvRoyaltyMoney.setText(data.getLjtc());
        //提成方案
        tvRoyaltyProgramme.setText(data.getCommission() + "%");
        String set_method;
        // An empty set_method counts as "1". "2" gives the monthly-settlement label and any other
        // value gives the hosted label; for example, hire_type "2" with set_method "" shows
        // "定制*托管". A hire_type other than "1" or "2" leaves the mode text unchanged.
        set_method = TextUtils.isEmpty(data.getSet_method()) ? "1" : data.getSet_method();
        if (TextUtils.equals("1", data.getHire_type())) {
            //雇佣方式
            tvEmploymentMode.setText("包月");
            if (set_method.equals("2")) {
                tvEmploymentMode.setText("包月*月结");
            } else {
                tvEmploymentMode.setText("包月*托管");
            }
        } else if (TextUtils.equals("2", data.getHire_type())) {
            tvEmploymentMode.setText("定制");
            if (set_method.equals("2")) {
                tvEmploymentMode.setText("定制*月结");
            } else {
                tvEmploymentMode.setText("定制*托管");
            }
        }

        //雇佣费
        tvEmploymentFund.setText(data.getHire_price());
        //应付总额
        tvTotalWages.setText(data.getTotal_wages());
        //已付工资
        tvPaidWages.setText("" + data.getPaid_wages());
        //待付工资

        tvWagesToPaid.setText(data.getUnpaid_wages());
        String dismissal_id = data.getDismissal_id();
        // The dismissal button is shown whenever a dismissal_id other than "0" is present. The
        // status block below may set it again.
        if (!TextUtils.equals("0", dismissal_id)) {
            tvFire.setVisibility(View.VISIBLE);
        } else {
            tvFire.setVisibility(View.GONE);
        }
        //?是否辞职==已辞职的，变成"辞职详情"
        if (!TextUtils.equals("0", data.getResign_id())) {
            // When the record has not been dismissed, the main resignation button is relabelled
            // "辞职详情". When it has been dismissed, a second button inside the complaint section
            // carries that label and the section is shown.
            if (TextUtils.equals("0", dismissal_id)) {
                tvApplyForResignation.setText("辞职详情");
                llComplaintDetails.setVisibility(View.GONE);
                tvApplyForResignationOne.setVisibility(View.GONE);
            } else {
                tvApplyForResignation.setVisibility(View.GONE);
                tvApplyForResignationOne.setVisibility(View.VISIBLE);
                tvApplyForResignationOne.setText("辞职详情");
                llComplaintDetails.setVisibility(View.VISIBLE);
            }
        } else {
            tvApplyForResignationOne.setVisibility(View.GONE);
            llComplaintDetails.setVisibility(View.GONE);
        }

        // The grid is filled before the status block runs. The status block only changes the
        // standalone buttons and the badge.
        if (TextUtils.isEmpty(ruid)) {
            setMyGridView(data);
        } else {
            setSharedGridView(data);
        }

        //是否解雇
        if (!TextUtils.equals("0", dismissal_id)) {
            if (TextUtils.equals("5", data.getStatus())) {
                ivStatus.setImageResource(R.mipmap.ic_hirerecord_state5);
                tvApplyForResignation.setVisibility(View.GONE);
                tvMyWork.setVisibility(View.GONE);
                tvFire.setVisibility(View.VISIBLE);
                tvGone.setVisibility(View.VISIBLE);
                llComplaintDetails.setVisibility(View.GONE);
            } else {
                ivStatus.setImageResource(R.mipmap.ic_hirerecord_state5ing);
                tvApplyForResignation.setVisibility(View.GONE);
                tvFire.setVisibility(View.VISIBLE);
            }
        }
        //?是否辞职==已辞职的，变成"辞职详情"
        else if (!TextUtils.equals("0", data.getResign_id())) {
            // For a resignation, status "13" shows the finished badge and hides the work button.
            // Any other status shows the in-progress badge.
            if (TextUtils.equals("13", data.getStatus())) {
                ivStatus.setImageResource(R.mipmap.ic_hirerecord_state13);
                tvApplyForResignation.setVisibility(View.VISIBLE);
                tvMyWork.setVisibility(View.GONE);
                tvGone.setVisibility(View.VISIBLE);
                tvApplyForResignation.setText("辞职详情");
            } else {
                ivStatus.setImageResource(R.mipmap.ic_hirerecord_state13ing);
                tvApplyForResignation.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.equals(data.getSw_id(), "0") && TextUtils.equals("0", data.getSw_status())) {
            ivStatus.setImageResource(R.mipmap.ic_hirerecord_state3ing);
        } else {
            // A status not listed here, such as "8", leaves the badge image as it was.
            switch (data.getStatus()) {
                case "0":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state0);
                    break;
                case "1":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state1);
                    tvGone.setVisibility(View.GONE);
                    tvMyWork.setVisibility(View.VISIBLE);
                    tvApplyForResignation.setVisibility(View.VISIBLE);
                    tvApplyForResignation.setText("申请辞职");
                    break;
                case "2":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state2);
                    tvApplyForResignation.setVisibility(View.VISIBLE);
                    tvMyWork.setVisibility(View.GONE);
                    tvGone.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state3);
                    break;
                case "4":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state4);
                    // Status "4" opens the complaint section and its details button.
                    llComplaintDetails.setVisibility(View.VISIBLE);
                    tvComplaintDetails.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state5);
                    tvApplyForResignation.setVisibility(View.GONE);
                    tvMyWork.setVisibility(View.GONE);
                    tvGone.setVisibility(View.VISIBLE);
                    tvFire.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state6);
                    break;
                case "7":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state7);
                    break;
                case "9":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state9);
                    break;
                case "13":
                    ivStatus.setImageResource(R.mipmap.ic_hirerecord_state13);
                    break;
            }
        }
        // An empty demand is replaced by a placeholder sentence.
        tvDemand.setText(TextUtils.isEmpty(data.getDemand()) ? "雇主很懒没有填写需求" : data.getDemand());

        // When a suspension exists, the complaint container is shown for the suspension button and
        // the complaint details button inside it is hidden. Which spacer appears depends on the
        // second resignation button's visibility set earlier, so this step must run after that
        // block.
        if (TextUtils.isEmpty(data.getSw_id()) || TextUtils.equals("0", data.getSw_id())) {
            tvStopWork.setVisibility(View.GONE);
        } else {
            tvComplaintDetails.setVisibility(View.GONE);
            llComplaintDetails.setVisibility(View.VISIBLE);
            tvStopWork.setVisibility(View.VISIBLE);
            if (tvApplyForResignationOne.getVisibility() == View.VISIBLE) {
                tvGone2.setVisibility(View.VISIBLE);
                tvGone3.setVisibility(View.GONE);
            } else {
                tvGone2.setVisibility(View.GONE);
                tvGone3.setVisibility(View.VISIBLE);
            }
        }
        // These four calls run last and replace the values set earlier on the same views, so they
        // decide the figures shown on screen.
        tvEmploymentFund.setText(data.getTotal_wages());
        tvWagesToPaid.setText(data.getTrusteeship_wages());
        tvPaidWages.setText(data.getPaid_wages());
        tvTotalWages.setText(data.getHire_total_wages());
        ViewTools.setViewValue(tvWagesToPaid_2, data.getUnpaid_wages());
    }


    @Override
    protected HireInfoPresenter createPresenter() {
        return new HireInfoPresenter();
    }

    @Override
    public void onRequestSuccess(GetHireInfoRecordInfoData data) {
        if (!TextUtils.isEmpty(ruid)) {
            grantFunction = GrantFunction.createCaiWU(data.getAuthcodelist());
            grantFunction.setRuid(ruid);
            grantFunction.setHire_id(hireId);
            grantFunction.setAuth_head(getIntent().getStringExtra("auth_head"));
            grantFunction.setAuth_name(getIntent().getStringExtra("auth_name"));
        }
        if (mBean == null) {
            String json = new Gson().toJson(data);
            mBean = GsonUtil.jsonToBean(json, GetHireRecordInfoData.class);
        }
        initView(data);
    }

    @Override
    public void onRequestFailure(String message) {
        // A failed request only shows its message. Views and mdata keep their previous state.
        ToastUtil.myToast(message);
    }


    @OnClick({R.id.tv_sales_volume, R.id.ll_paid_wages, R.id.tv_finance, R.id.ll_salary_details,
            R.id.tb_IvReturn, R.id.tv_leave_record, R.id.tv_my_work, R.id.tv_apply_for_resignation,
            R.id.tv_stop_work, R.id.tv_fire, R.id.tv_tow, R.id.tv_presentation,
            R.id.tv_attendance, R.id.tv_absence_from_duty, R.id.tv_apply_for_resignation_one,
            R.id.tv_complaint_details})
    public void onViewClicked(View view) {
        // Without a logged-in user, a tap does nothing. The soft keyboard is hidden before any
        // navigation.
        if (getUserInfo() == null) {
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tv_finance:
            case R.id.ll_paid_wages:
                openFinance();
                break;
            case R.id.ll_salary_details:
                // The salary details screen gets the hire id and the permission object, which is
                // null in own mode.
                Intent intent = new Intent(this, SalaryDetailsActivity.class);
                intent.putExtra("data", hireId);
                intent.putExtra("grant", grantFunction);
                startActivity(intent);
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_leave_record:
                openLeaveRecord();
                break;
            case R.id.tv_my_work:
                openWorkList();
                break;
            case R.id.tv_apply_for_resignation:
            case R.id.tv_apply_for_resignation_one:
                openResignation();
                break;
            case R.id.tv_stop_work:
                openStopWorkInfo();
                break;
            case R.id.tv_fire:
                openFireInfo();
                break;
            case R.id.tv_presentation:
                openPresentation();
                break;
            case R.id.tv_attendance:
                openAttendance();
                break;
            case R.id.tv_absence_from_duty:
                openAbsence();
                break;
            case R.id.tv_complaint_details:
                openComplaint();
                break;
            case R.id.tv_sales_volume:
                openVolume();
                break;
        }
    }

    /**
     * This pattern repeats in each open* method: the permission check runs only in shared mode,
     * and the hire id and permission object are passed along. Here the sales id is sent as a
     * string and the commission is sent under "type".
     */
    void openVolume() {
        if (grantFunction != null && !grantFunction.grantSale()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, SalesVolumeActivity.class);
        intent.putExtra("data", hireId);
        intent.putExtra("id", "" + mdata.getSales_id());
        intent.putExtra("type", mdata.getCommission());
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    /**
     * Besides the id, sends the employee's nickname, portrait and project time range from the
     * latest response.
     */
    void openLeaveRecord() {
        if (grantFunction != null && !grantFunction.grantLeave()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, LeaveRecordActivity.class);
        intent.putExtra("id", hireId);
        intent.putExtra("jclStaff", mdata.getNickname());
        intent.putExtra("picure", mdata.getHead_pic());
        intent.putExtra("start_time", mdata.getProject_start_time());
        intent.putExtra("end_time", mdata.getProject_end_time());
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    void openWorkList() {
        if (grantFunction != null && !grantFunction.grantMyWork()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, MyWorkActivity.class);
        intent.putExtra("id", hireId);
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    /**
     * With no resignation ("0"), the whole record is passed so a new application can be filed.
     * Otherwise only the resignation id is passed, to show the existing one.
     */
    void openResignation() {
        if (grantFunction != null && !grantFunction.grantResign()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, ResignationActivity.class);
        if (TextUtils.equals(mdata.getResign_id(), "0")) {
            intent.putExtra("data", mdata);
        } else {
            intent.putExtra("id", mdata.getResign_id());
        }
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    private void openFinance() {
        if (grantFunction != null && !grantFunction.grantFinance()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, PaySalaryActivity.class);
        intent.putExtra("id", hireId);
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    private void openPresentation() {
        // Access is denied only when both the report permission and the task permission are
        // missing, as with the shortcut's visibility.
        if (grantFunction != null && !grantFunction.grantReport() && !grantFunction.isGrantTask()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, PresentationActivity.class);
        intent.putExtra("id", hireId);
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    void openAttendance() {
        if (grantFunction != null && !grantFunction.canCheckattendace()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, AttendanceActivity.class);
        intent.putExtra("id", hireId);
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    void openAbsence() {
        if (grantFunction != null && !grantFunction.canCheckabsence()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, AbsenceActivity.class);
        intent.putExtra("id", hireId);
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    /**
     * Passes the dismissal id, not the hire id. So the record must be dismissed for the target
     * screen to get a real id.
     */
    void openFireInfo() {
        if (grantFunction != null && !grantFunction.grantAboutfire()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, FireInfoActivity.class);
        intent.putExtra("id", mdata.getDismissal_id());
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    /**
     * key is the label of the tapped grid cell, so the next screen gets either "查看评价" or "发起评价".
     * Unlike the other screens, it gets no permission object.
     */
    void openInitiateEvaluation(String key) {
        if (grantFunction != null && !grantFunction.grantSuspend()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, InitiateEvaluationListActivity.class);
        intent.putExtra("Hire_id", hireId);
        intent.putExtra("key_key", key);
        startActivity(intent);
    }

    void openComplaint() {
        if (grantFunction != null && !grantFunction.grantComplain()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, ComplaintActivity2.class);
        // Uses the hire id from the response rather than the Intent value.
        intent.putExtra("id", mdata.getHire_id());
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    void openStopWorkInfo() {
        if (grantFunction != null && !grantFunction.grantSuspend()) {
            ToastUtil.myToast("暂无使用权限");
            return;
        }
        Intent intent = new Intent(this, StopWorkActivity.class);
        // Sends the suspension id under "data" rather than "id".
        intent.putExtra("data", mdata.getSw_id());
        intent.putExtra("grant", grantFunction);
        startActivity(intent);
    }

    /**
     * Grid cell adapter with a single layout. A cell shows its name always and its icon only when
     * the id is positive.
     */
    static class GridAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

        public GridAdapter() {
            super(R.layout.item_hire_grid_tiem_function);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean item) {
            helper.setVisible(R.id.icon, item.getId() > 0);
            helper.setText(R.id.text, item.getName());
            helper.setImageResource(R.id.icon, item.getIconRes());
        }
    }
}
