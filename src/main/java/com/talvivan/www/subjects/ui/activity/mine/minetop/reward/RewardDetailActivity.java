/*
 * Shows one reward, either received or given, from a GetMyRewardInfoData passed in the launching
 * Intent. onCreate binds the views, sets the title and calls initData. initData picks which layout
 * block and tip to show from the "isBoolean" extra, asks the presenter for the full record, and at
 * once fills amount and status from the Intent copy through setViewValue. When the record arrives
 * at getSewardDetailSuccess, setValue fills name, amounts and time. isGetReward and mData are set
 * once in initData and read by both fill steps.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyRewardInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minetop.reward.RewardDetailPresenter;
import com.talvivan.www.subjects.ui.view.mine.minetop.reward.IRewardDetailView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ViewTools;

public class RewardDetailActivity extends ABaseActivity<IRewardDetailView,RewardDetailPresenter>implements IRewardDetailView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.reward_detail_get_layout)
    View layout_get;
    @BindView(R.id.reward_detail_put_layout)
    View layout_put;
    @BindView(R.id.reward_detail_tv_money)
    TextView tvMoney;
    @BindView(R.id.reward_detail_tv_state)
    TextView tvState;
    @BindView(R.id.reward_detail_tv_name)
    TextView tvName;
    @BindView(R.id.reward_detail_get_tv_money)
    TextView tvGetMoney;
    @BindView(R.id.reward_detail_tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.reward_detail_tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.reward_detail_tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R.id.reward_detail_tv_time)
    TextView tvTime;
    @BindView(R.id.reward_detail_pull_tv_money)
    TextView tvPullMoney;
    @BindView(R.id.reward_detail_tv_tip)
    TextView tvTip;


    private GetMyRewardInfoData mData;

    //判断收支
    private boolean isGetReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        // Binding must come before initData, which uses tbTvBarTitle and the other bound fields;
        // before this call they are null.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("打赏详情");
        initData();
    }

    @Override
    protected RewardDetailPresenter createPresenter() {
        return new RewardDetailPresenter();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an Intent nothing is read, so isGetReward stays false, mData stays null, no
        // request is made and the views keep their layout defaults.
        if (intent == null)return;
        isGetReward = intent.getBooleanExtra("isBoolean", false);
        mData = (GetMyRewardInfoData) intent.getSerializableExtra("data");
        // The two layout blocks always get opposite flags, and tvTip gets the same flag as
        // layout_get, so the tip follows the received case.
        if (isGetReward) {
            ViewTools.setGone(layout_get,false);
            ViewTools.setGone(layout_put,true);
            ViewTools.setGone(tvTip,false);
        }else{
            ViewTools.setGone(layout_get,true);
            ViewTools.setGone(layout_put,false);
            ViewTools.setGone(tvTip,true);
        }

        // Visibility is set even when no record was passed; only the request and the amount and
        // status texts need mData.
        if (mData == null)return;

        // The request uses ids from the Intent copy. setViewValue runs right after without waiting
        // for the reply, so amount and state come from the Intent data, not from the fetched
        // record.
        getPresenter().onGetRewardDetail(mData.getAid(),mData.getRewardType(),mData.getType());
        setViewValue();

    }

    private void setViewValue() {
        String money;
        String state;
        // A missing or empty status counts as "0". For example, an empty status shows 未收款 on a
        // received reward and 支付失败 on a given one.
        String status = TextUtils.isEmpty(mData.getStatus())?"0":mData.getStatus();
        if (isGetReward){
           //收到的打赏
            money = "+";
            if (status.equals("0")){
                state = "未收款";
            }else if (status.equals("1")){
                state = "已收款";
            }else{
                state = "支付失败";
            }
        }else{
           //打出的打赏
            money = "-";
            // For given rewards only "1" maps to 支付成功; "0" and any other value both map to 支付失败.
            if (status.equals("1")){
                state = "支付成功";
            }else if (status.equals("0")){
                state = "支付失败";
            }else{
                state = "支付失败";
            }
        }
        // The sign comes from the direction and an empty price reads as 0, so a given reward with
        // price "5" shows -5 and one with no price shows -0.
        ViewTools.setViewValue(tvMoney,money+(TextUtils.isEmpty(mData.getPrice())?"0":mData.getPrice()));
        ViewTools.setViewValue(tvState,state);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void getSewardDetailSuccess(GetMyRewardInfoData data) {
        setValue(data);
    }

    private void setValue(GetMyRewardInfoData data) {
        // A null record leaves every field as it was.
        if (data == null)return;
        ViewTools.setViewValue(tvName,data.getName());
        // Each amount falls back to 0 when empty and gets the 元 suffix; for example,
        // service_charge "0.5" shows 0.5元.
        ViewTools.setViewValue(tvGetMoney,(TextUtils.isEmpty(data.getPrice())?"0":data.getPrice())+"元");
        ViewTools.setViewValue(tvServiceCharge, (TextUtils.isEmpty(data.getService_charge())?"0":data.getService_charge())+"元");
        ViewTools.setViewValue(tvActualMoney,(TextUtils.isEmpty(data.getActual_amount())?"0":data.getActual_amount())+"元");
        // tvActualMoney, tvPullMoney and tvPaidMoney all show actual_amount, so whichever layout
        // block is visible shows the same figure.
        ViewTools.setViewValue(tvPullMoney,(TextUtils.isEmpty(data.getActual_amount())?"0":data.getActual_amount())+"元");
        ViewTools.setViewValue(tvPaidMoney,(TextUtils.isEmpty(data.getActual_amount())?"0":data.getActual_amount())+"元");
        ViewTools.setViewValue(tvTime, DateUtil.getTimestamp2CustomType(data.getTime(),"yyyy-MM-dd HH:mm"));
    }
}
