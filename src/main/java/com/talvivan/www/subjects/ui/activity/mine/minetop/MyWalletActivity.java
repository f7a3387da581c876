/*
 * Shows the wallet balances of user money, pay points and reward money from MinePresenter's center
 * info, and opens related screens. onCreate makes one request, and onRequestSuccess stores the
 * whole response in mData and fills the three text views, showing "0.00" for any empty value. The
 * reward row passes mData to the next screen, so a tap on it before a successful response only
 * shows a toast.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.MinePresenter;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.SilverExchangeActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.reward.RewardBalanceActivity;
import com.talvivan.www.subjects.ui.view.main.IMineView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

/**
 * 我的钱包
 */
public class MyWalletActivity extends ABaseActivity<IMineView, MinePresenter> implements IMineView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_silver)
    RelativeLayout llSilver;
    @BindView(R.id.tv_silver)
    TextView tvSilver;
    @BindView(R.id.iv_silver)
    ImageView ivSilver;
    @BindView(R.id.ll_cash_withdrawal)
    RelativeLayout llCashWithdrawal;
    /**
     * Null until the first successful response; the reward click checks it before use.
     */
    private MineUserInfoData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的钱包");
        // Passes the activity itself, and the result comes back through onRequestSuccess or
        // onRequestFailure.
        getPresenter().onGetCenterInfo(this);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @OnClick({R.id.tb_IvReturn, R.id.ll_cash_withdrawal, R.id.ll_silver, R.id.ll_reward, R.id.rl_workpoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            // rl_workpoint and ll_reward have no bound field; they appear only as click targets.
            case R.id.rl_workpoint:
                ActivityUtils.startMyWorkpointActivity(MyWalletActivity.this);
                break;
            case R.id.ll_silver:
                startActivity(new Intent(this, SilverExchangeActivity.class));
                break;
            case R.id.ll_reward:
                if (mData == null) {
                    ToastUtil.myToast("打赏数据为空");
                    return;
                }
                Intent intent = new Intent(this, RewardBalanceActivity.class);
                // Sent under the key "data2"; putExtra accepts the object only because
                // MineUserInfoData is Serializable or Parcelable.
                intent.putExtra("data2", mData);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestSuccess(MineUserInfoData data) {
        mData = data;
        // TextUtils.isEmpty treats null and "" alike, so either one shows "0.00". data and
        // data.getUserinfo() must be non-null here.
        tvMoney.setText(TextUtils.isEmpty(data.getUserinfo().getUser_money()) ? "0.00" : data.getUserinfo().getUser_money());
        tvSilver.setText(TextUtils.isEmpty(data.getUserinfo().getPay_points()) ? "0.00" : data.getUserinfo().getPay_points());
        // The reward amount goes through ViewTools.setViewValue instead of setText, with the same
        // "0.00" fallback.
        ViewTools.setViewValue(tvReward, !TextUtils.isEmpty(data.getUserinfo().getReward_money()) ? data.getUserinfo().getReward_money() : "0.00");
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        ToastUtil.myToast(errorMsg);
    }

    @Override
    public void getauthenticaSuccess(GetAuthenticaInfoData data) {

    }

    @Override
    public void getauthenticaFailure(String errorMsg) {

    }

    @Override
    public void getauthenticaedSuccess(GetAuthenticaInfoData data) {

    }

    @Override
    public void getauthenticaedFailure(String errorMsg) {

    }
}
