/*
 * Receives WeChat's result for a pay request. onCreate and onNewIntent hand the incoming intent to
 * the WeChat API, which calls onResp. onResp reports the success or failure of a pay response to
 * the listener stored by setWxPayListener, then closes the screen.
 */
package com.talvivan.www.subjects.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvivan.www.subjects.payutil.IPayView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a pay request (WeChat opens this screen): tells the paying screen, which
 * registered itself through setWxPayListener, whether the payment went through.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so the instance WeChat opens sees a listener registered through another instance.
     */
    private static IPayView wxPayListener;

    private IWXAPI api;

    public void setWxPayListener(IPayView listener) {
        wxPayListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Replaces the stored intent and handles the new result when the screen is reused.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, or a missing listener, are ignored, but the screen still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && wxPayListener != null) {
            // Any code other than ERR_OK, including a user cancel, counts as failure.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                wxPayListener.wxSuccess();
            } else {
                wxPayListener.wxFailed();
            }
        }
        finish();
    }
}
