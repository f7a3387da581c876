/*
 * Shows one leave request and lets the user cancel it or ask for it again, with LeaveInfoPresenter
 * making the requests. onCreate binds the views and calls initData, which reads the "id" and
 * "grant" extras, gives the grant to the presenter and asks for the leave. onGetSuccessLeaveInfo
 * keeps the answer in mdata and fills the views from it. Cancelling sends the leave id and reloads
 * on success; asking again sends the hire id and closes the page on success. The four string
 * getters return the stored leave's type, times and reason through the view interface, and both
 * buttons first let GrantFunction refuse the action.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.LeaveInfoPresenter;
import com.talvivan.www.subjects.ui.view.emperor.ILeaveInfoView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 请假详情: one leave, cancelled while it waits for the employer, or asked for again once it was
 * refused or cancelled.
 */
public class LeaveInfoActivity extends ABaseActivity<ILeaveInfoView, LeaveInfoPresenter> implements ILeaveInfoView {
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
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_leave_reason)
    TextView tvLeaveReason;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_reapply)
    Button btnReapply;

    /**
     * The leave's id from the "id" extra, used for the first load, for the reload after a cancel
     * and for the cancel request itself.
     */
    private String id;
    /**
     * The last loaded leave, null until the first success; the four getters read it without a
     * check, so they need a loaded leave first.
     */
    private GetLeaveInfoData mdata;
    /**
     * May be null when the "grant" extra is absent, and then no permission message is checked
     * before an action.
     */
    private GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_info);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("请假详情");
        initData();
    }

    public void initData() {
        id = getIntent().getStringExtra("id");
        grantFunction = getIntent().getParcelableExtra("grant");
        // The presenter gets the grant before the first request is made.
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().GetLeaveInfo(id);
    }

    @Override
    protected LeaveInfoPresenter createPresenter() {
        return new LeaveInfoPresenter();
    }

    @Override
    public void onGetSuccessLeaveInfo(GetLeaveInfoData data) {
        mdata = data;
        // A null or empty head_pic shows the default portrait; otherwise Glide loads the URL with
        // that same image as placeholder and error image.
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        tvName.setText(data.getNickname());
        // The same states as the leave list: 0 applying, 1 agreed, 2 refused, 3 cancelled, 4 done.
        btnCancel.setVisibility(View.GONE);
        btnReapply.setVisibility(View.GONE);
        switch (data.getStatus()) {
            case 0:
                tvStatus.setText("申请中");
                ivStatus.setImageResource(R.mipmap.icon_status_application);
                btnCancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText("雇主同意");
                ivStatus.setImageResource(R.mipmap.icon_status_approval);
                break;
            case 2:
                tvStatus.setText("雇主拒绝");
                ivStatus.setImageResource(R.mipmap.icon_status_refuse);
                btnReapply.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatus.setText("取消请假");
                ivStatus.setImageResource(R.mipmap.icon_status_refuse);
                btnReapply.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvStatus.setText("请假完成");
                ivStatus.setImageResource(R.mipmap.icon_status_approval);
                break;
        }
        // The times arrive as numeric strings: Long.valueOf throws NumberFormatException on null
        // or non-digits. The end time is passed before the start time.
        tvLeaveTime.setText(DateUtil.getStandardDate(Long.valueOf(data.getEnd_time()), Long.valueOf(data.getStart_time())));
        tvBeginTime.setText(DateUtil.getTimestamp2CustomType(data.getStart_time(), "yyyy-MM-dd HH:mm"));
        tvEndTime.setText(DateUtil.getTimestamp2CustomType(data.getEnd_time(), "yyyy-MM-dd HH:mm"));
        // A reason_type other than "1" or "2" leaves the reason label unchanged.
        if (TextUtils.equals("1", data.getReason_type())) {
            tvLeaveReason.setText("事假");
        } else if (TextUtils.equals("2", data.getReason_type())) {
            tvLeaveReason.setText("病假");
        }
        tvCause.setText(data.getReason());
    }

    @Override
    public void onGetFailureLeaveInfo(String message) {
        ToastUtil.myToast(message);
    }

    /**
     * The leave was cancelled: it is loaded again to show its new state.
     */
    @Override
    public void onRequestSuccess(String message) {
        ToastUtil.myToast(message);
        getPresenter().GetLeaveInfo(id);
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onGetReApplyResult(boolean isSuccess, String message) {
        ToastUtil.myToast(message);
        // Only a successful re-apply closes the page; a failure keeps it open after the toast.
        if (isSuccess) {
            finish();
        }
    }

    /**
     * The form of a new request is the shown leave's own.
     */
    @Override
    public String getreason_type() {
        return mdata.getReason_type();
    }

    @Override
    public String getstart_time() {
        return mdata.getStart_time();
    }

    @Override
    public String getend_time() {
        return mdata.getEnd_time();
    }

    @Override
    public String getreason() {
        return mdata.getReason();
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_cancel})
    public void onViewClicked(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        // The keyboard is hidden before either click is handled.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_cancel:
                // A non-empty canCancelleave message means the action is refused: it is shown and
                // no request is sent.
                if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canCancelleave())) {
                    ToastUtil.myToast(grantFunction.canCancelleave());
                    return;
                }
                getPresenter().onGetCancelLeave(id);
                break;
        }
    }

    @OnClick(R.id.btn_reapply)
    public void onViewClicked() {
        if (grantFunction != null && !TextUtils.isEmpty(grantFunction.canAddleave())) {
            ToastUtil.myToast(grantFunction.canAddleave());
            return;
        }
        // Before the leave has loaded, mdata is null and the click does nothing.
        if (mdata != null) {
            // A new request goes by the hire's id, not by the leave's id.
            getPresenter().onGetApplyLeave(mdata.getHire_id());
        }
    }
}
