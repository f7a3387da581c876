/*
 * Shows a customer-service screen that fetches a contact id when it is created. On tap it copies
 * that id to the clipboard and opens an external app. onCreate asks the presenter for the service
 * info, and onRequestSuccess stores the returned id in wechat. onViewClicked reads that field and
 * asks again while it is still null. Back finishes only this screen, while the home entry hands
 * off to CacheActivity.finishActivity().
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetCustomerServiceInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.emperor.ApplicationInterventionPresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.ToastUtil;

public class ApplicationInterventionActivity extends ABaseActivity<IView, ApplicationInterventionPresenter> implements IView<GetCustomerServiceInfoData> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_returnhome)
    TextView tvReturnhome;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    private String wechat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_intervention);
        // Fills the @BindView fields and the click routing through the generated
        // ApplicationInterventionActivity_ViewBinding class.
        ButterKnife.bind(this);
        getPresenter().onGetServiceIntervene();

        // The contains check keeps this instance from being listed twice in
        // CacheActivity.activityList.
        if (!CacheActivity.activityList.contains(this))
            CacheActivity.addActivity(this);
    }

    @Override
    protected ApplicationInterventionPresenter createPresenter() {
        return new ApplicationInterventionPresenter();
    }

    @Override
    public void onRequestSuccess(GetCustomerServiceInfoData data) {
        // Until this runs, wechat is null, and a tap on ll_wechat asks for it again instead of copying.
        wechat = data.getWechat();
    }

    /**
     * Failures are shown to the user; wechat keeps its last value, or null if no request succeeded.
     */
    @Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast(error);
    }

    /**
     * Only these three ids reach this method; ll_dialog is bound but has no click handling.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_returnhome, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_returnhome:
                CacheActivity.finishActivity();
                break;
            case R.id.ll_wechat:
                if (wechat == null) {
                    getPresenter().onGetServiceIntervene();
                    break;
                }
                // The clipboard is written before startActivity, so the id stays copied even when
                // the launch throws.
                try {
                    //启动微信
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Targets a fixed package and launcher class. If that component is not
                    // installed, startActivity throws ActivityNotFoundException and the catch
                    // below shows a toast instead.
                    ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the other app in its own task rather than on top of this
                    // screen's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    //复制到粘贴板
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData.newPlainText("Label", wechat);
                    copy.setText(wechat);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    ToastUtil.myToast("检查到您手机没有安装微信，请安装后使用该功能");
                }

                break;
        }
    }

}
