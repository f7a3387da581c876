/*
 * Shows one work suspension request and lets the user agree to it or refuse it. onCreate binds the
 * views and reads the request id and a permission object from the intent, then asks
 * StopWorkPresenter for the details. The presenter reports back through onRequestSuccess or
 * onRequestFailure. Agree or refuse first passes a permission check and a fast-click check, then
 * sends the decision and disables the tapped button. onGetSuspendResult then either closes the
 * screen or turns both buttons back on.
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
import com.talvivan.www.subjects.apiresult.emperor.GetSuspendWorkInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.StopWorkPresenter;
import com.talvivan.www.subjects.ui.view.emperor.IStopWorkView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 暂停详情: a work suspension that the employer asked for, agreed to or refused while it waits.
 */
public class StopWorkActivity extends ABaseActivity<IStopWorkView, StopWorkPresenter> implements IStopWorkView {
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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;

    /**
     * The suspension's id from the "data" extra. It is reused for the detail request and for both
     * decision requests.
     */
    private String id;
    /**
     * May be null when the "grant" extra is absent. In that case both permission checks in
     * onViewClicked are skipped.
     */
    private GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_work);
        // Must follow setContentView, because binding looks the ids up in the layout that was just
        // set.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("暂停详情");
        initData();
    }

    public void initData() {
        id = getIntent().getStringExtra("data");
        grantFunction = getIntent().getParcelableExtra("grant");
        // The presenter gets the permission object before the first request is sent.
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().GetStopWorkInfo(id);
    }

    @Override
    protected StopWorkPresenter createPresenter() {
        return new StopWorkPresenter();
    }

    /**
     * Status "0" waits for the answer and keeps the buttons; "1" agreed and "2" refused hide them.
     */
    @Override
    public void onRequestSuccess(GetSuspendWorkInfoData data) {
        // An empty or null picture address shows the default head image directly. Otherwise Glide
        // uses that same image while loading and again if the load fails.
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        tvName.setText(data.getNickname());
        // A status other than "0", "1" or "2" falls through all branches. The status text and the
        // button row then keep whatever the layout gave them.
        if (TextUtils.equals("0", data.getStatus())) {
            tvStatus.setText("等待同意");
            llBtn.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("1", data.getStatus())) {
            tvStatus.setText("已同意暂停");
            llBtn.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", data.getStatus())) {
            tvStatus.setText("已拒绝暂停");
            llBtn.setVisibility(View.GONE);
        }
        // The creation time is shown with seconds, while the start and end times are shown as
        // dates only.
        tvTime.setText(DateUtil.getTimestamp2CustomType(data.getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
        tvBeginTime.setText(DateUtil.getTimestamp2CustomType(data.getStart_time(), "yyyy-MM-dd"));
        tvEndTime.setText(DateUtil.getTimestamp2CustomType(data.getEnd_time(), "yyyy-MM-dd"));
        tvReason.setText(data.getReason());
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onGetSuspendResult(Boolean isSuccess, String message) {
        ToastUtil.myToast(message);
        // On failure both buttons are turned back on, even though only the tapped one was
        // disabled, so the user can try again.
        if (isSuccess) {
            finish();
        } else {
            btnAgree.setEnabled(true);
            btnRefuse.setEnabled(true);
        }
    }

    /**
     * First hides the soft keyboard, using the title's window token. The agree and refuse branches
     * each check permissions first: a non-empty message from GrantFunction means the action is not
     * allowed, and that message is shown instead.
     */
    @OnClick({R.id.tb_IvReturn, R.id.btn_agree, R.id.btn_refuse})
    public void onViewClicked(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_agree:
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAgreeSuspend())) {
                    ToastUtil.myToast(grantFunction.canAgreeSuspend());
                    return;
                }
                // A tap that MyUtils.isFastClick() reports as too soon after the last one sends
                // nothing and leaves the button enabled.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // "1" asks to agree and "2" asks to refuse, the same codes that onRequestSuccess
                // reads back as the request's status.
                getPresenter().GetSuspendOperation(id, "1");
                // The button is disabled only after the request is sent. It stays disabled until
                // onGetSuspendResult reports a failure.
                btnAgree.setEnabled(false);
                break;
            case R.id.btn_refuse:
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canRejectSuspend())) {
                    ToastUtil.myToast(grantFunction.canRejectSuspend());
                    return;
                }
                if (MyUtils.isFastClick()) {
                    return;
                }
                getPresenter().GetSuspendOperation(id, "2");
                btnRefuse.setEnabled(false);
                break;
        }
    }
}
