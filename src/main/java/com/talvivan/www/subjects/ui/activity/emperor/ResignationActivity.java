/*
 * Shows a resignation screen that either starts a new resignation from an employment record or
 * displays and acts on an existing one. initData reads the intent extras and picks the mode: with
 * no id it requests launch figures, and their success callback requests the reason options that
 * feed the picker. With an id it loads the resignation details and sets which buttons show from a
 * status string. Each action click checks a permission message from GrantFunction and a fast-click
 * guard, calls the presenter, and disables its button until the matching result callback
 * re-enables it or closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ChooseIsUseBean;
import com.talvivan.www.subjects.apiresult.emperor.GetHireInfoRecordInfoData;
import com.talvivan.www.subjects.apiresult.emperor.GetLaunchResignInfoData;
import com.talvivan.www.subjects.apiresult.emperor.GetResignationInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.ResignationPresenter;
import com.talvivan.www.subjects.ui.view.emperor.IResignationView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IResignationView, so the presenter reads the form through getamount, getreason and
 * getreason_type and reports each request back through the on... callbacks below.
 */
public class ResignationActivity extends ABaseActivity<IResignationView, ResignationPresenter> implements IResignationView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_quit_time)
    TextView tvQuitTime;
    @BindView(R.id.tv_cooperation_day)
    TextView tvCooperationDay;
    @BindView(R.id.tv_leave_day)
    TextView tvLeaveDay;
    @BindView(R.id.tv_stop_day)
    TextView tvStopDay;
    @BindView(R.id.tv_total_royalty)
    TextView tvTotalRoyalty;
    @BindView(R.id.tv_total_wages)
    TextView tvTotalWages;
    @BindView(R.id.tv_trusteeship_weges)
    TextView tvTrusteeshipWeges;
    @BindView(R.id.tv_unpaid_wages)
    TextView tvUnpaidWages;
    @BindView(R.id.tv_should_wages)
    TextView tvShouldWages;
    @BindView(R.id.tv_ask_for)
    TextView tvAskFor;
    @BindView(R.id.et_ask_for)
    EditText etAskFor;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rl_chose_reason)
    RelativeLayout rlChoseReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_intervention)
    Button btnIntervention;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cresignation_info)
    TextView tvCresignationInfo;
    @BindView(R.id.tv_cresignation_reason)
    TextView tvCresignationReason;
    @BindView(R.id.tv_cshould_wage)
    TextView tvCshouldWage;
    @BindView(R.id.tv_quit_type)
    TextView tvQuitType;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.activity_resignation_btn_undo)
    Button btnUndo;
    @BindView(R.id.rl_leave_day)
    RelativeLayout rlLeaveDay;
    @BindView(R.id.rl_stop_day)
    RelativeLayout rlStopDay;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.ll_initiate_resignation)
    LinearLayout llInitiateResignation;
    @BindView(R.id.ll_cancel_resignation)
    LinearLayout llCancelResignation;
    @BindView(R.id.activity_resignation_ll_service_results)
    View mLayoutServiceResults;
    private List<Bean> resignalist = new ArrayList<>();
    /**
     * Filled by onSendSuccessAllusion and read by the picker in ChooseReason. Entries are only
     * appended, never cleared, so every successful options response adds to the list.
     */
    private List<ChooseIsUseBean> reasonlist = new ArrayList<>();
    /**
     * reason_type stays null until a picker choice is made, which the submit check relies on.
     * resign_id comes from the "id" extra and is empty in launch mode.
     */
    private String reason_type, resign_id;
    /**
     * May be null when the "grant" extra is absent, in which case every guarded click skips its
     * permission check.
     */
    private GrantFunction grantFunction;
    /**
     * The employment record from the "data" extra; launch mode and submit read its hire id, and
     * the launch callback reads its resign id.
     */
    private GetHireInfoRecordInfoData mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("申请辞职");
        initData();
    }

    public void initData() {
        mdata = (GetHireInfoRecordInfoData) getIntent().getSerializableExtra("data");
        resign_id = getIntent().getStringExtra("id");
        grantFunction = getIntent().getParcelableExtra("grant");
        // The presenter gets the same grant object before any request is made.
        getPresenter().setGrantFunction(grantFunction);
        // The mode follows resign_id: for null or "" the label becomes "雇佣周期" and launch data is
        // requested for the record's hire id; any other value loads that resignation's details.
        if (TextUtils.isEmpty(resign_id)) {
            tvQuitType.setText("雇佣周期");
            getPresenter().onLaunchResign(mdata.getHire_id());
        } else {
            tvQuitType.setText("辞职时间");
            getPresenter().getResignInfo(resign_id);
        }
    }

    /**
     * A new picker is built on each call from the current reasonlist, so options that arrive later
     * appear the next time it opens.
     */
    public void ChooseReason() {//加载弹出框
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (reasonlist != null && reasonlist.size() != 0) {
                    // Only the first-level position options1 is used; it indexes reasonlist, so
                    // the displayed name and the stored id always come from the same entry.
                    tvReason.setText(reasonlist.get(options1).getName());
                    reason_type = reasonlist.get(options1).getId();
                }
            }
        }).setTitleText("辞职原因")
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        // If reasonlist is still empty the picker opens with no options, and the size guard above
        // stops any index access.
        pvOptions.setPicker(reasonlist);
        pvOptions.show();
    }

    @Override
    protected ResignationPresenter createPresenter() {
        return new ResignationPresenter();
    }

    @Override
    public String getamount() {
        // Trimmed, so input made only of spaces counts as empty in the submit check.
        return etAskFor.getText().toString().trim();
    }

    @Override
    public String getreason() {
        return etReason.getText().toString().trim();
    }

    @Override
    public String getreason_type() {
        return reason_type;
    }

    @Override
    public void onGetConfirmResult(boolean success, String info) {
        // The message is shown in both cases; failure re-enables submit, which the click handler
        // disabled when the request was sent.
        ToastUtil.myToast(info);
        if (success) {
            finish();
        } else {
            btnSubmit.setEnabled(true);
        }

    }

    @Override
    public void onGetCancelResult(boolean success, String info) {
        // Mirrors onGetConfirmResult for the withdraw request, re-enabling btnCancel on failure.
        ToastUtil.myToast(info);
        if (success) {
            finish();
        } else {
            btnCancel.setEnabled(true);
        }
    }

    @Override
    public void onGetResignSerivece(boolean success, String info) {
        // On success the details are reloaded with the same resign_id so the status display
        // refreshes, and the intervention screen is opened on top; the button is re-enabled in
        // both branches.
        if (success) {
            ToastUtil.myToast(info);
            getPresenter().getResignInfo(resign_id);
            startActivity(new Intent(this, ApplicationInterventionActivity.class));
            btnIntervention.setEnabled(true);
        } else {
            ToastUtil.myToast(info);
            btnIntervention.setEnabled(true);
        }
    }

    @Override
    public void onGetCancelPlatSerivece(boolean success, String info) {
        ToastUtil.myToast(info);
        // Re-enabled before the success check, so the button works again even when the screen
        // stays open.
        btnUndo.setEnabled(true);
        if (success) {
            finish();
        }
    }

    @Override
    public void onGetLaunchResignSuccess(GetLaunchResignInfoData info) {
        // The date range is written only when the record's resign id is "0"; otherwise tvQuitTime
        // keeps whatever text it already holds.
        if (TextUtils.equals(mdata.getResign_id(), "0")) {
            tvQuitTime.setText(DateUtil.getTimestamp2CustomType(info.getStart_time(), "yyyy-MM-dd") + "-" + DateUtil.getTimestamp2CustomType(info.getEnd_time(), "yyyy-MM-dd"));
        }
        tvCooperationDay.setText(info.getHire_days() + "天");
        tvLeaveDay.setText(info.getLeave_days() + "天");
        tvStopDay.setText(info.getSuspend_days() + "天");
        tvTotalRoyalty.setText(info.getLjtc() + "元");
        tvTotalWages.setText(info.getTotal_wages() + "元");
        tvTrusteeshipWeges.setText(info.getPay_wages() + "元");
        tvUnpaidWages.setText(info.getUnpaid_wages() + "元");
        tvShouldWages.setText(info.getShould_paid_wages() + "元");
        // Launch layout: intervention and cancel are hidden, the initiate section and the leave
        // and stop rows are shown, and the user info block is hidden.
        btnIntervention.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        llInitiateResignation.setVisibility(View.VISIBLE);
        llCancelResignation.setVisibility(View.GONE);
        rlUserInfo.setVisibility(View.GONE);
        rlLeaveDay.setVisibility(View.VISIBLE);
        rlStopDay.setVisibility(View.VISIBLE);
        // Reason options are requested only after launch data arrives, so until then the picker
        // has nothing to show.
        getPresenter().OnGetAllusionData();


    }

    @Override
    public void onGetLaunchResignFailure(String info) {
        ToastUtil.myToast(info);
    }

    @Override
    public void onSendSuccessAllusion(GetRetrievalBean info) {
        // Each reason id is turned into a string by prefixing "", so ChooseIsUseBean receives the
        // id as text.
        for (int i = 0; i < info.getInfo().getResign_reason_type().size(); i++) {
            reasonlist.add(new ChooseIsUseBean("" + info.getInfo().getResign_reason_type().get(i).getId(), info.getInfo().getResign_reason_type().get(i).getName()));
        }

    }

    @Override
    public void onSendFailureAllusion(String info) {
        ToastUtil.myToast(info);

    }

    @Override
    public void onRequestSuccess(GetResignationInfoData data) {
        LogUtil.error("获取辞职详情", "++++++++++onRequestSuccess++++++++++:" + data.getStatus());
            // Detail layout comes first (cancel section shown, initiate section hidden); the
            // status branches below then adjust individual buttons.
            llCancelResignation.setVisibility(View.VISIBLE);
            llInitiateResignation.setVisibility(View.GONE);
        // The undo button and the service results block are set with true here and switched with
        // false only in status "4".
        ViewTools.setGone(btnUndo, true);
        ViewTools.setGone(mLayoutServiceResults, true);
        rlUserInfo.setVisibility(View.VISIBLE);
        tvQuitType.setText("辞职时间");
        // add_time is shown as yyyy-MM-dd; the same timestamp drives the 24-hour check in status
        // "0".
        tvQuitTime.setText(DateUtil.getTimestamp2CustomType(data.getAdd_time(), "yyyy-MM-dd"));
        tvAskFor.setText(data.getBe_willing_accept_wages() + "元");
        tvCooperationDay.setText(data.getWork_days() + "天");
        rlLeaveDay.setVisibility(View.GONE);
        rlStopDay.setVisibility(View.GONE);
        tvTotalRoyalty.setText(data.getLjtc() + "元");
        tvTotalWages.setText(data.getTotal_wages() + "元");
        tvTrusteeshipWeges.setText(data.getPay_wages() + "元");
        tvUnpaidWages.setText(data.getUnpaid_wages() + "元");
        tvShouldWages.setText(data.getShould_paid_wages() + "元");
        // The amount to be paid appears twice, in the figures list and in the summary view.
        tvCshouldWage.setText(data.getShould_paid_wages() + "元");

        // An empty head_pic shows the default portrait; otherwise Glide loads the URL with that
        // same image as placeholder and error image.
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        tvName.setText(data.getNickname());
        // Statuses "0" to "6" each set their own button state; any other value leaves the buttons
        // as the layout and earlier calls left them.
        if (TextUtils.equals(data.getStatus(), "0")) {
            //等待确认中
            tvStatus.setText("等待确认中");
            ivStatus.setImageResource(R.mipmap.icon_status_application);
            btnSubmit.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            // The value returned for add_time is parsed as an integer, and intervention shows only
            // when it is strictly above 24: 24 hides the button, 25 shows it.
            String expire_time = DateUtil.getDiffHouthDate(Long.valueOf(data.getAdd_time()));
            if (Integer.valueOf(expire_time) > 24) {
                btnIntervention.setVisibility(View.VISIBLE);
            } else {
                btnIntervention.setVisibility(View.GONE);
            }

        } else if (TextUtils.equals(data.getStatus(), "1")) {
            //已通过
            tvStatus.setText("雇主已确认");
            // Once the employer has confirmed, the whole button row is hidden rather than single
            // buttons.
            llBtn.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.icon_status_approval);
            btnIntervention.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getStatus(), "2")) {
            //已拒绝
            tvStatus.setText("雇主已拒绝");
            ivStatus.setImageResource(R.mipmap.icon_status_refuse);
            // After a refusal the user may both ask for intervention and withdraw.
            btnIntervention.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getStatus(), "3")) {
            //放弃辞职
            tvStatus.setText("放弃辞职");
            btnIntervention.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getStatus(), "4")) {
            //申请后台审核
            tvStatus.setText("已申请后台审核");
            // Only this status reveals the undo button and the service results block, and it hides
            // the status icon.
            ivStatus.setVisibility(View.GONE);
            btnIntervention.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            ViewTools.setGone(btnUndo, false);
            ViewTools.setGone(mLayoutServiceResults, false);
        } else if (TextUtils.equals(data.getStatus(), "5")) {
            //后台同意辞职
            tvStatus.setText("后台同意辞职");
            ivStatus.setVisibility(View.GONE);
            btnIntervention.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getStatus(), "6")) {
            //后台不同意辞职
            tvStatus.setText("后台不同意辞职");
            ivStatus.setVisibility(View.GONE);
            btnIntervention.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
        // Reason text and reason type name are filled for every status, including unknown ones.
        tvCresignationInfo.setText(data.getReason());
        tvCresignationReason.setText(data.getReason_type_name());
    }

    @Override
    public void onRequestFailure(String info) {
        ToastUtil.myToast(info);
    }

    @OnClick({R.id.tb_IvReturn, R.id.rl_chose_reason, R.id.btn_submit, R.id.btn_cancel, R.id.btn_intervention, R.id.activity_resignation_btn_undo})
    public void onViewClicked(View view) {

        // The soft keyboard is hidden before any click is handled, using the title view's window
        // token.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_chose_reason:
                ChooseReason();
                break;
            case R.id.btn_submit:   //确认辞职
                // A non-empty message from canAddResign blocks the action and is shown as is. This
                // check runs before the fast-click guard, so a blocked user sees the message even
                // on rapid taps.
                if (grantFunction != null&& !TextUtils.isEmpty(grantFunction.canAddResign())){
                    ToastUtil.myToast(grantFunction.canAddResign());
                    return;
                }
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Only the amount and the reason type are required; the free-text reason in
                // etReason may be empty.
                if (TextUtils.isEmpty(getamount())) {
                    ToastUtil.myToast("请输入索要金额");
                    return;
                }
                if (TextUtils.isEmpty(getreason_type())) {
                    ToastUtil.myToast("请选择辞职原因");
                    return;
                }
                // The request uses the record's hire id; the button stays disabled until
                // onGetConfirmResult re-enables it on failure or closes the screen.
                getPresenter().getConfirmResign(mdata.getHire_id());
                btnSubmit.setEnabled(false);
                break;
            case R.id.btn_cancel:   //撤回申请
                if (grantFunction != null&& !TextUtils.isEmpty(grantFunction.canCancelResign())){
                    ToastUtil.myToast(grantFunction.canCancelResign());
                    return;
                }
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Withdraws by resign_id; btnCancel stays disabled until onGetCancelResult
                // answers.
                getPresenter().getCancelResign(resign_id);
                btnCancel.setEnabled(false);
                break;

            case R.id.btn_intervention: //申请平台介入
                if (grantFunction != null&& !TextUtils.isEmpty(grantFunction.canResignservice())){
                    ToastUtil.myToast(grantFunction.canResignservice());
                    return;
                }
                if (MyUtils.isFastClick()) {
                    return;
                }
                // btnIntervention is re-enabled by onGetResignSerivece whatever the result.
                getPresenter().getResignServiceIntervene(resign_id);
                btnIntervention.setEnabled(false);
                break;
            case R.id.activity_resignation_btn_undo://撤销申请

                // Undo has no permission check, only the fast-click guard, and it is re-enabled in
                // onGetCancelPlatSerivece.
                if (MyUtils.isFastClick()) {
                    return;
                }
                getPresenter().getCancelPlatIntervene(resign_id);
                btnUndo.setEnabled(false);
                break;
        }
    }
}
