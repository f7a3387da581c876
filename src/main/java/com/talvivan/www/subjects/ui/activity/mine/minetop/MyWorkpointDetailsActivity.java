/*
 * Shows one work-point log entry. start passes the entry id as the "id" extra and initViews reads
 * it back. loadData then posts a request for that id, and its success fills the views through
 * setData and hides the loading layout. A failed request shows the failure state, and retrying
 * through onLoadingFail sends the same request again.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.wallet.GetWorkpointDeatailsInfoData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolGetIntegralLogsInfo;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.text.DecimalFormat;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;

/**
 * One work-point log line in detail (Integral.GetIntegralLogsInfo): the points, the hire and where
 * the points came from; the price rows show only when the hire has a price.
 */
public class MyWorkpointDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_my_workpoint_details_integral)
    TextView mIntegral;
    @BindView(R.id.activity_my_workpoint_details_hire_sn)
    TextView mHireSn;
    @BindView(R.id.activity_my_workpoint_details_hire_price)
    TextView mHirePrice;
    @BindView(R.id.activity_my_workpoint_details_hire_time)
    TextView mTime;
    @BindView(R.id.activity_my_workpoint_details_rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.activity_my_workpoint_details_rl_source)
    RelativeLayout mLayoutSource;
    @BindView(R.id.activity_my_workpoint_details_source)
    TextView mTvSource;
    @BindView(R.id.activity_my_workpoint_details_left_price)
    TextView mTvLeftPrice;

    private String mId;
    private ProtocolGetIntegralLogsInfo mProtocol;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MyWorkpointDetailsActivity.class);
        // The id travels under the key "id", the same key initViews reads.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_workpoint_details;
    }

    @Override
    public String setPagerName() {
        return "臣子-战绩详情";
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_my_workpoint_details_root;
    }

    @Override
    protected void initActionBarData() {
        setTitle("战绩详情");
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each call builds and posts a new request, and the success callback reads the result off
        // mProtocol.
        mProtocol = new ProtocolGetIntegralLogsInfo(this, mId, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String json) {
                // The views are left alone once the screen is finishing.
                if (!isFinishing()) {
                    setData(mProtocol.mGetWorkpointDeatailsInfoData);
                    hideLoadingLayout();
                }
            }

            @Override
            public void onFailure(int errorCode, boolean isBack, String errorString) {
                if (!isFinishing()) {
                    showLoadFail();
                }
            }
        });
        mProtocol.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Shows the loading state again before reposting the request.
        showLoading();
        loadData();
    }

    private void setData(GetWorkpointDeatailsInfoData data) {
        // Always two decimals and at least one integer digit.
        DecimalFormat df = new DecimalFormat("##0.00");
        // A plus sign appears only for positive points: 5 becomes "+5.00", 0.5 "+0.50", 0 "0.00"
        // and -3.5 "-3.50".
        ViewTools.setViewValue(mIntegral, (data.getIntegral() > 0 ? "+" : "") + df.format(data.getIntegral()));
        ViewTools.setViewValue(mHireSn, data.getHire_sn());
        // The time is shown as year-month-day hours:minutes:seconds.
        ViewTools.setViewValue(mTime, DateUtil.getTimestamp2CustomType(data.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // An empty or null hire price hides the price row; the text is still set below.
        ViewTools.setGone(mRlPrice, TextUtils.isEmpty(data.getHire_price()));
        ViewTools.setViewValue(mHirePrice, data.getHire_price());
        ViewTools.setViewValue(mTvLeftPrice, data.getLeft_price());
        // The same rule applies to the source row: it is hidden when the source is empty.
        ViewTools.setGone(mLayoutSource, TextUtils.isEmpty(data.getSource()));
        ViewTools.setViewValue(mTvSource, data.getSource());
    }
}
