/*
 * Shows one hire invitation and lets the user accept or refuse it. onCreate binds the views, reads
 * the invitation id from the intent extra "id" and asks the presenter to load it. The presenter
 * answers through onRequestSuccess or onRequestFailure, which fill the card or show a toast.
 * Accept and refuse send the same id through the presenter, and the matching callback either
 * notifies EmployerObserver and closes the screen or re-enables the button.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetInviteCompanyInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.emperor.InvitationPresenter;
import com.talvivan.www.subjects.ui.view.emperor.IInvitationView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import org.base.app.observer.EmployerObserver;

/**
 * 雇佣邀请: an employer's offer of a hire, accepted or refused. The employer lists hear of the
 * answer through EmployerObserver.
 */
public class InvitationActivity extends ABaseActivity<IInvitationView, InvitationPresenter> implements IInvitationView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_employmentcycle)
    TextView tvEmploymentcycle;
    @BindView(R.id.tv_demand)
    TextView tvDemand;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;

    /**
     * Read once in onCreate and reused for the load, accept and refuse calls; it is null if the
     * intent has no "id" extra.
     */
    private String hid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        // Must follow setContentView, because binding looks views up in the inflated layout;
        // tbTvBarTitle is only usable after this call.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("雇佣邀请");
        hid = getIntent().getStringExtra("id");
        getPresenter().GetInvitationInfo(hid);
    }

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    /**
     * Only an offer still waiting (status "10", as in the employer lists) can be answered.
     */
    @Override
    public void onRequestSuccess(GetInviteCompanyInfoData data) {
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // The default head image is both placeholder and error image, so a failed download
            // looks the same as an empty head_pic.
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        tvName.setText(data.getNickname());
        tvShopName.setText(data.getShop_name());
        tvPlatform.setText(data.getBgap_name());
        tvJob.setText(data.getTow_name());
        // The price gets the yuan sign appended; for example, a hire_price of 3000 shows as
        // "3000元".
        tvSalary.setText(data.getHire_price() + "元");
        // Both timestamps are formatted as yyyy.MM.dd and joined by a hyphen into one start-end
        // range.
        tvEmploymentcycle.setText(DateUtil.getTimestamp2CustomType(data.getProject_start_time(), "yyyy.MM.dd")
                + "-" + DateUtil.getTimestamp2CustomType(data.getProject_end_time(), "yyyy.MM.dd"));
        tvDemand.setText(TextUtils.isEmpty(data.getDemand()) ? "雇主很懒没有填写需求" : data.getDemand());
        // TextUtils.equals is null-safe, so a missing status hides the buttons just as any value
        // other than "10" does.
        llBtn.setVisibility(TextUtils.equals("10", data.getStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onGetReceiveInvite(boolean isSuccess, String message) {
        ToastUtil.myToast(message);
        if (isSuccess) {
            // Accept and refuse notify EmployerObserver differently: accept calls
            // onChangeRefresh(false), while refuse passes the invitation id to
            // onRefusedStateChange.
            EmployerObserver.getInstance().onChangeRefresh(false);
            finish();
        } else {
            // Undoes the disable done in onViewClicked so the user can retry after a failure.
            btnAccept.setEnabled(true);
        }
    }

    @Override
    public void onGetRefuseInvite(boolean isSuccess, String message) {
        ToastUtil.myToast(message);
        if (isSuccess) {
            EmployerObserver.getInstance().onRefusedStateChange(hid);
            finish();
        } else {
            btnRefuse.setEnabled(true);
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_accept, R.id.btn_refuse})
    public void onViewClicked(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_accept:
                if (MyUtils.isFastClick()) {
                    return;
                }
                getPresenter().OnReceiveInvite(hid);
                // Disabled only after the request is sent; a failed response re-enables it, and a
                // successful one finishes the activity instead.
                btnAccept.setEnabled(false);
                break;
            case R.id.btn_refuse:
                if (MyUtils.isFastClick()) {
                    return;
                }
                getPresenter().OnRefuseInvite(hid);
                btnRefuse.setEnabled(false);
                break;
        }
    }
}
