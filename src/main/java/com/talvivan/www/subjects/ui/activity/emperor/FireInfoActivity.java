/*
 * Shows a firing record loaded by id and lets the employer refuse or accept it. initData reads the
 * "id" and "grant" extras, gives the permission object to FirePresenter, and requests the record.
 * onRequestSuccess fills the header, status and money fields. The status code decides whether the
 * status icon and the bottom buttons stay visible. Each button first checks permission, then
 * checks for a fast click, then sends its request and disables itself. The matching result
 * callback shows the message and either closes the screen or re-enables that button.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetFireInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.FirePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IFireView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

public class FireInfoActivity extends ABaseActivity<IFireView, FirePresenter> implements IFireView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_hire_cycle)
    TextView tvHireCycle;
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
    @BindView(R.id.tv_should_pay_wages)
    TextView tvShouldPayWages;
    @BindView(R.id.tv_reason_type)
    TextView tvReasonType;
    @BindView(R.id.tv_cresignation_info)
    TextView tvCresignationInfo;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_should_wages)
    TextView tvShouldWages;
    @BindView(R.id.tv_unpaid_wages)
    TextView tvUnpaidWages;
    @BindView(R.id.btn_revokeintervention)
    Button btnRevokeintervention;
    @BindView(R.id.btn_irevoke)
    Button btnIrevoke;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Record id taken from the intent. It is used both for the detail request and for the refuse
     * and accept requests.
     */
    private String id;

    /**
     * May be null when no "grant" extra was passed. In that case both button permission checks are
     * skipped.
     */
    private GrantFunction grantFunction;// 权限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_info);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("解雇详情");

        initData();
    }


    public void initData() {
        id = getIntent().getStringExtra("id");//id

        //权限
        grantFunction = getIntent().getParcelableExtra("grant");
        // The presenter gets the same permission object before the first request is made.
        getPresenter().setGrantFunction(grantFunction);

        // The record is requested at once; the screen is filled only when onRequestSuccess runs.
        getPresenter().onGetFireInfo(id);
    }

    @Override
    protected FirePresenter createPresenter() {
        return new FirePresenter();
    }

    /**
     * Result of accepting the firing. The server message is shown in either case.
     */
    @Override
    public void onGetAgreeFireResult(boolean result, String msg) {
        ToastUtil.myToast(msg);
        if (result) {
            finish();
        } else {
            // Only the accept button is re-enabled, because only it was disabled when the request
            // was sent.
            btnIrevoke.setEnabled(true);
        }

    }

    /**
     * Result of refusing the firing, handled the same way as the accept result but for the other
     * button.
     */
    @Override
    public void onGetRefuseFireResult(boolean result, String msg) {
        ToastUtil.myToast(msg);
        if (result) {
            finish();
        } else {
            btnRevokeintervention.setEnabled(true);
        }
    }

    @Override
    public void onRequestSuccess(GetFireInfoData data) {
        // An empty head_pic shows the default portrait directly. Otherwise the same default is
        // passed to GlideUtil for both the placeholder and the error image.
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        // Status codes are compared as strings; TextUtils.equals treats null as unequal to each
        // code. With "0" the buttons stay available. With "1" and "2" the icon is changed and the
        // buttons are hidden. With "3" to "6" both the icon and the buttons are hidden. An
        // unmatched or null status leaves the layout's default text and visibility.
        if (TextUtils.equals(data.getStatus(), "0")) {
            tvStatus.setText("等待同意");
            ivStatus.setImageResource(R.mipmap.icon_status_application);
        } else if (TextUtils.equals(data.getStatus(), "1")) {
            tvStatus.setText("已同意解雇");
            llBtn.setVisibility(View.GONE);//隐藏底部按钮
            ivStatus.setImageResource(R.mipmap.icon_status_approval);
        } else if (TextUtils.equals(data.getStatus(), "2")) {
            tvStatus.setText("员工已拒绝解雇");
            llBtn.setVisibility(View.GONE);//隐藏底部按钮
            ivStatus.setImageResource(R.mipmap.icon_status_refuse);
        } else if (TextUtils.equals(data.getStatus(), "3")) {
            tvStatus.setText("雇主放弃解雇");
            ivStatus.setVisibility(View.GONE);//隐藏状态图片
            llBtn.setVisibility(View.GONE);//隐藏底部按钮
        } else if (TextUtils.equals(data.getStatus(), "4")) {
            tvStatus.setText("已申请后台审核");
            ivStatus.setVisibility(View.GONE);//隐藏状态图片
            llBtn.setVisibility(View.GONE);//隐藏底部按钮
        } else if (TextUtils.equals(data.getStatus(), "5")) {
            tvStatus.setText("后台同意解雇");
            ivStatus.setVisibility(View.GONE);//隐藏状态图片
            llBtn.setVisibility(View.GONE);//隐藏底部按钮
        } else if (TextUtils.equals(data.getStatus(), "6")) {
            tvStatus.setText("后台不同意解雇");
            ivStatus.setVisibility(View.GONE);//隐藏状态图片
            llBtn.setVisibility(View.GONE);//隐藏底部按钮
        }
        tvName.setText(data.getNickname());//名称
        // The hire-cycle field shows add_time converted to a string and formatted with the given
        // pattern by DateUtil.
        tvHireCycle.setText(DateUtil.getTimestamp2CustomType(data.getAdd_time() + "", "yyyy-MM-dd HH:mm:ss"));//雇佣周期
        // Day counts and money amounts are written with a unit suffix. A null getter value would
        // appear as the text "null" followed by the unit.
        tvCooperationDay.setText(data.getWork_days() + "天");//合作天数
        tvLeaveDay.setText(data.getLeave_days() + "天");//休假天数
        tvStopDay.setText(data.getSuspend_days() + "天");//停用天数
        tvTotalRoyalty.setText(data.getLjtc() + "元");//累计提成
        tvTotalWages.setText(data.getTotal_wages() + "元");//总工资
        tvTrusteeshipWeges.setText(data.getPay_wages() + "元");//托管工资
        tvShouldWages.setText(data.getShould_paid_wages() + "元");//应付工资
        tvShouldPayWages.setText(data.getBe_willing_paid_wages() + "元");//愿意支付的工资
        tvReasonType.setText(data.getReason_type_name()); //解雇原因类型
        tvCresignationInfo.setText(data.getReason());//辞退原因
        tvUnpaidWages.setText(data.getUnpaid_wages() + "元");//未结算工资
    }

    @Override
    public void onRequestFailure(String data) {
        ToastUtil.myToast(data);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_revokeintervention, R.id.btn_irevoke})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any click is handled, using the title's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            // The permission check comes before the fast-click check. A non-empty text from
            // canRejectFire is treated as a denial message: it is shown and the request is not
            // sent.
            case R.id.btn_revokeintervention:
                //雇主不同意解雇
                //权限
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canRejectFire())) {
                    ToastUtil.myToast(grantFunction.canRejectFire());
                    return;
                }
                // When MyUtils.isFastClick reports true, the tap is dropped without sending
                // anything.
                if (MyUtils.isFastClick()) {
                    return;
                }
                getPresenter().onGetRefuseFire(id);
                // Stays disabled until onGetRefuseFireResult reports failure or closes the screen.
                btnRevokeintervention.setEnabled(false);
                break;
            // Same order of checks as the refuse button, but using canAgreeFire and
            // onGetAgreeFire.
            case R.id.btn_irevoke:
                //雇主同意解雇
                //权限
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAgreeFire())) {
                    ToastUtil.myToast(grantFunction.canAgreeFire());
                    return;
                }
                if (MyUtils.isFastClick()) {
                    return;
                }
                getPresenter().onGetAgreeFire(id);
                // Re-enabled by onGetAgreeFireResult on failure. On success the screen closes
                // instead.
                btnIrevoke.setEnabled(false);
                break;

        }
    }
}
