/*
 * Departure variant of the handwritten-signature screen. It reuses GridPaintActivity for signing,
 * saving and uploading, and changes only what happens after the upload succeeds. It takes the
 * uploaded image URL and submits it, with the contract's id, date, address and mobile, as a
 * departure request. When the server accepts it, it shows a blocking confirmation dialog that
 * leads to the audit list. The loading dialog opened when signing finished stays up until that
 * request answers.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractSubmitContractQuitInfo;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.signature.util.BitmapUtil;

import org.base.app.network.ProtocolAppBase;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Overrides success without calling super, so the parent's step of writing the URL into the
 * contract and opening the next signing page never runs here.
 */
public class DepartureGridPaintActivity extends GridPaintActivity {
    /**
     * Holds the in-flight submit request; both callbacks set it back to null once the server
     * replies.
     */
    private ProtocolContractSubmitContractQuitInfo mProtocolContractSubmitContractQuitInfo;


    @Override
    protected void initActionBarData() {
        setTitle("离职合同签署");
    }

    @Override
    public String setPagerName() {
        return "手写签名-离职合同";
    }

    @Override
    public void success(final UpImageBean bean) {
        LogUtil.error("ChoosePlatformActivity", "++++++success111++++++:" + bean.getUrl());
        BitmapUtil.deleteDir(mSavePath);
        // Posts the request through mHandler, so it starts on the thread that created mHandler in
        // initData rather than on the thread that delivered the callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                requestData(bean.getUrl());
            }
        });
    }

    /**
     * Builds and sends the departure submit request. Its fields come from mContractBean, which
     * initViews read from the "info" extra, so that extra must carry a contract or this call
     * fails.
     */
    private void requestData(String imgUrl) {
        LogUtil.error("ChoosePlatformActivity", "++++++requestData++++++:" + imgUrl + "||" + Thread.currentThread().getName()+"||"+mContractBean.getId());
        mProtocolContractSubmitContractQuitInfo = new ProtocolContractSubmitContractQuitInfo(this, mContractBean.getId(), mContractBean.getDate(),mContractBean.getNow_address(),
                mContractBean.getMobile(),imgUrl, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String obj) {
                LogUtil.error("ChoosePlatformActivity", "++++++onSuccess++++++:" + msg + "||" + obj);
                // The dialog and the toast are shown only while the activity is still alive; a
                // reply that arrives after the activity has finished just clears the request
                // field.
                if (DepartureGridPaintActivity.this != null && !DepartureGridPaintActivity.this.isFinishing()) {
                    closeDlgLoading();
                    // Builds a dialog that the outside-touch and back keys cannot dismiss, so the
                    // user can leave it only through its go button.
                    AnyLayer.dialog(DepartureGridPaintActivity.this)
                            .contentView(R.layout.dialog_labor_contract_submit_successful)
                            .backgroundColorInt(Color.parseColor("#AA000000"))
                            .cancelableOnTouchOutside(false)
                            .cancelableOnKeyBack(false)
                            .onShowListener(new Layer.OnShowListener() {
                                @Override
                                public void onShowing(final Layer layer) {
                                    TextView tvContent = layer.getView(R.id.dialog_labor_contract_submit_successful_content);
                                    ViewTools.setViewValue(tvContent, "离职合同签署审核中\n您可以在个人中心查看进度，请及时关注");
                                    TextView tvGo = layer.getView(R.id.dialog_labor_contract_submit_successful_go);
                                    tvGo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dismisses the dialog, calls
                                            // CacheActivity.finishActivity, then opens the audit
                                            // list with this activity as the context.
                                            layer.dismiss();
                                            CacheActivity.finishActivity();
                                            ActivityUtils.startLaborContractAuditListActivity(DepartureGridPaintActivity.this);
                                        }
                                    });
                                }

                                @Override
                                public void onShown(Layer layer) {

                                }
                            }).show();
                }
                // Clearing the field on success and on failure drops the finished request, so a
                // later call to requestData builds a new one.
                mProtocolContractSubmitContractQuitInfo = null;
            }

            @Override
            public void onFailure(int code, boolean isServer, String errInfo) {
                LogUtil.error("ChoosePlatformActivity", "++++++onFailure++++++:" + code + "||" + errInfo);
                // On failure the loading dialog closes and the server's error text is shown. The
                // signature stays uploaded, but nothing is retried automatically.
                if (DepartureGridPaintActivity.this != null && !DepartureGridPaintActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast(errInfo);
                }
                mProtocolContractSubmitContractQuitInfo = null;
            }
        });
        // Sends the request; the work continues in onSuccess or onFailure.
        mProtocolContractSubmitContractQuitInfo.postRequest();
    }
}
