/*
 * Shows the user's reward balance, first from a MineUserInfoData passed under "data2" and then
 * from a fresh request on every resume. The request result does not come back as a return value:
 * it arrives as an EventBus EventType whose JSON content centerData parses before updating the
 * stored data and the amount. Buttons open the reward withdrawal records, the withdrawal form
 * (passing the latest data), the reward history, or close the screen. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyRewardActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打赏余额activity
 */
public class RewardBalanceActivity extends ABaseActivity{

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tv_tvBartext;
    @BindView(R.id.reward_dateil_amount)
    TextView rewardDateilAmount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Latest user data, taken at first from the intent and replaced by each successful response;
     * mData is forwarded to the withdrawal screen.
     */
    private MineUserInfoData.UserinfoBean userInfo;
    private MineUserInfoData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_balance);
        ButterKnife.bind(this);

        // Registering before the first onResume request ensures its response event is delivered
        // here.
        EventBus.getDefault().register(this);

        initData();
    }

    @Override
    protected ABasePresenter createPresenter() {
        // An empty anonymous presenter that satisfies the base class.
        return new ABasePresenter() {
        };
    }

    private void initData() {
        tbTvBarTitle.setText("");
        ViewTools.setViewValue(tv_tvBartext, "打赏记录");//右侧

        if (getIntent() != null) {
            // Absent data leaves both fields null and the amount unset until a response arrives.
            MineUserInfoData data2 = (MineUserInfoData) getIntent().getSerializableExtra("data2");
            mData = data2;
            if (mData!=null){
                MineUserInfoData.UserinfoBean userinfo = mData.getUserinfo();
                userInfo = userinfo;
                if (userInfo!=null){
                    ViewTools.setViewValue(rewardDateilAmount,userInfo.getReward_money());
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume re-fetches the balance each time the screen comes back into
        // view; the response is posted through EventBus.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getUserId_2());
        httpParams.put("token", getUserToken());
        PublicHttpRequest.getInstance().getCenterData(httpParams);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_tvBartext, R.id.ac_reward_record, R.id.ac_reward_withdrawal})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ac_reward_record://提现记录
                intent = new Intent(this, CashWithdrawalRecordActivity.class);
                // false selects reward-withdrawal records, since CashWithdrawalRecordActivity
                // defaults to wallet records.
                intent.putExtra("isBoolean", false);
                startActivity(intent);
                break;
            case R.id.ac_reward_withdrawal://申请提现
                intent = new Intent(this, RewardWithdrawaActivity.class);
                // Sends the current mData, which may be newer than the intent's copy.
                intent.putExtra("data2", mData);
                startActivity(intent);
                break;
            case R.id.tv_tvBartext://打赏历史
                startActivity(new Intent(this, MyRewardActivity.class));
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            default:
                break;
        }
    }
    // Called on the main thread when an EventType is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType eventType) {
        LogUtil.error(MyApplication.TAG, "==eventbus==RewardBalanceActivity===>");
        String content = eventType.getContent();
        // Events that arrive after the activity is destroyed are logged and dropped.
        if (ViewTools.isDestroy(this)) {
            LogUtil.error(MyApplication.TAG, "==eventbus==RewardBalanceActivity===>活动页面也销毁");
            return;
        }
        String id = eventType.getId();
        // Only the center-data event is handled, and any other id is ignored.
        switch (id) {
            case "event_get_center_data":
                centerData(content);
                break;
        }
    }

    //我的个人数据
    private void centerData(String content) {
        // The display updates only when ret is 200 and the inner code is 0; any other response
        // leaves it unchanged.
        ReqResult reqResult = JSONObject.parseObject(content, new TypeReference<ReqResult<MineUserInfoData>>() {
        });
        if (reqResult.getRet() == 200) {
            ReqData reqData = reqResult.getData();
            if (reqData.getCode() == 0) {
                MineUserInfoData info = (MineUserInfoData) reqData.getInfo();
                mData = info;
                // If info is null, mData becomes null but userInfo keeps its earlier value, so the
                // old amount stays on screen.
                if (mData!=null){
                    userInfo = mData.getUserinfo();
                }
                //页面控件显示
                if (userInfo!=null){
                    ViewTools.setViewValue(rewardDateilAmount,userInfo.getReward_money());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate so no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

}
