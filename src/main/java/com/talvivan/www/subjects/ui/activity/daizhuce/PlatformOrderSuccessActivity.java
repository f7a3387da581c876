/*
 * Shows the amount paid after a store-registration order succeeds, with buttons to open that
 * registration's details or the list of registrations. The id and price come from the "data" and
 * "data2" intent extras. Both the list button and the overridden back action open the registration
 * list.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.activity.BaseTitleActivity;

/**
 * 平台订单支付成功页面
 */
public class PlatformOrderSuccessActivity extends BaseTitleActivity {

    @BindView(R.id.activity_platform_order_success_price)
    TextView mTvPrice;
    /**
     * Order id from the "data" extra, used by the details button. It is null if the extra is
     * missing.
     */
    private String mId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_platform_order_success;
    }

    @Override
    public String setPagerName() {
        return "店铺代注册-支付成功";
    }

    @Override
    protected void onBackAction() {
        ActivityUtils.startMyStoreRegisterListActivity(this);
    }

    @Override
    protected void initActionBarData() {
        setTitle("支付成功");
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("data");
        // Shown exactly as received; no currency sign is added here.
        String pirce = intent.getStringExtra("data2");
        ViewTools.setViewValue(mTvPrice, pirce);

    }

    @OnClick({R.id.activity_platform_order_success_show_hire, R.id.activity_platform_order_success_show_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_platform_order_success_show_hire:
                // Opens the details for the id received in initViews.
                ActivityUtils.startStoreRegisterDetailsActivity(this, mId);
                break;
            case R.id.activity_platform_order_success_show_record:
                ActivityUtils.startMyStoreRegisterListActivity(this);
                break;
        }
    }
}
