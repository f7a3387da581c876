/*
 * Shows one store registration request in detail. initViews reads the id from the "data" intent
 * extra, and loadData posts a fetch request with that id. Its success callback parses the JSON
 * into a StoreRegisterDetailsBean, fills the bound text and image views, and then hides the
 * loading layout. A failed fetch shows the load-fail state, and onLoadingFail retries by calling
 * loadData again. The delete view sends a second request with the same id and finishes the
 * activity on success.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.daizhuce.StoreRegisterDetailsBean;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreDelMyRegisterStore;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreGetMyRegisterStoreInfo;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.GlideImageLoadUtils;

public class StoreRegisterDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_store_register_details_sn)
    TextView mTvHireSn;
    @BindView(R.id.activity_store_register_details_platform_name)
    TextView mTvPlatformName;
    @BindView(R.id.activity_store_register_details_money)
    TextView mTvMoney;
    @BindView(R.id.activity_store_register_details_link_info)
    TextView mTvLinkInfo;
    @BindView(R.id.activity_store_register_details_person_info)
    TextView mTvPersonInfo;
    @BindView(R.id.activity_store_register_details_iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.activity_store_register_details_iv_reverse)
    ImageView mIvReverse;
    @BindView(R.id.activity_store_register_details_img)
    RoundedImageView mIvUpdateInfo;
    @BindView(R.id.activity_store_register_details_why)
    TextView mTvWhy;
    @BindView(R.id.activity_store_register_details_time)
    TextView mTvTime;
    @BindView(R.id.activity_store_register_details_del)
    TextView mTvDel;

    /**
     * Registration id read in initViews and sent by both the fetch and the delete requests; it is
     * null if the intent carries no "data" extra.
     */
    private String mId;
    /**
     * Holds the pending fetch request; both callbacks set it back to null once a response arrives,
     * and loadData replaces it on each retry.
     */
    private ProtocolRegisterStoreGetMyRegisterStoreInfo mProtocolRegisterStoreGetMyRegisterStoreInfo;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_store_register_details;
    }

    @Override
    protected void initViews() {
        // The key "data" must match the extra name used by whatever starts this activity.
        mId = getIntent().getStringExtra("data");
    }

    @Override
    protected void initActionBarData() {
        setTitle("查看详情");
    }

    @Override
    protected void loadData() {
        // The base call runs first, then the request is built; its callbacks touch views only
        // while the activity is not finishing.
        super.loadData();
        mProtocolRegisterStoreGetMyRegisterStoreInfo = new ProtocolRegisterStoreGetMyRegisterStoreInfo(this, mId, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String protocolId, String data) {
                LogUtil.error("StoreRegisterDetailsActivity", "+++++onSuccess++++++++:" + protocolId + "||" + data);
                if (StoreRegisterDetailsActivity.this != null && !StoreRegisterDetailsActivity.this.isFinishing()) {
                    // The raw response string maps onto StoreRegisterDetailsBean, and each getter
                    // below feeds one bound view.
                    StoreRegisterDetailsBean mStoreRegisterDetailsBean = GsonUtil.jsonToBean(data, StoreRegisterDetailsBean.class);
                    mTvHireSn.setText("订单编号："+mStoreRegisterDetailsBean.getHire_sn());
                    mTvPlatformName.setText(mStoreRegisterDetailsBean.getPlatform_name());
                    // Puts a yuan sign before the amount, so a money value of 25 reads ￥25.
                    mTvMoney.setText("￥"+mStoreRegisterDetailsBean.getMoney());
                    // Joins name and phone with a spaced middle dot, so name X and phone 123 show
                    // as "X · 123"; the next line does the same for the applicant.
                    mTvLinkInfo.setText(mStoreRegisterDetailsBean.getLink_name()+" · "+mStoreRegisterDetailsBean.getLink_phone());
                    mTvPersonInfo.setText(mStoreRegisterDetailsBean.getName()+" · "+mStoreRegisterDetailsBean.getPhone());
                    // Status selects the message and the time label; only values 0 to 3 are
                    // handled, and any other value leaves both views as they were. Every case
                    // formats update_time with the pattern yyyy.MM.dd HH:mm:ss.
                    switch (mStoreRegisterDetailsBean.getStatus()) {
                        case 0:
                            mTvWhy.setText("审核中，请耐心等待或联系客服");
                            mTvTime.setText("申请时间：" + DateUtil.getTimestamp2CustomType(mStoreRegisterDetailsBean.getUpdate_time(), "yyyy.MM.dd HH:mm:ss"));
                            break;
                        case 1:
                            mTvWhy.setText("进行中，请耐心等待或联系客服");
                            mTvTime.setText("进行时间：" + DateUtil.getTimestamp2CustomType(mStoreRegisterDetailsBean.getUpdate_time(), "yyyy.MM.dd HH:mm:ss"));
                            // Only statuses 1 and 2 pass the delete view to ViewTools.setGone with
                            // false; statuses 0 and 3 leave it as the layout declares it.
                            ViewTools.setGone(mTvDel, false);
                            break;
                        case 2:
                            mTvWhy.setText("已驳回，请确认金额是否返回示例平台账户或联系客服");
                            mTvTime.setText("驳回时间：" + DateUtil.getTimestamp2CustomType(mStoreRegisterDetailsBean.getUpdate_time(), "yyyy.MM.dd HH:mm:ss"));
                            ViewTools.setGone(mTvDel, false);
                            break;
                        case 3:
                            mTvWhy.setText("已完结，请确认是否收到客服联系");
                            mTvTime.setText("完结时间：" + DateUtil.getTimestamp2CustomType(mStoreRegisterDetailsBean.getUpdate_time(), "yyyy.MM.dd HH:mm:ss"));
                            break;
                    }

                    // The front and back ID card images and the business picture load with the
                    // same loading options into their three image views.
                    GlideImageLoadUtils.displayImage(
                            StoreRegisterDetailsActivity.this,
                            mStoreRegisterDetailsBean.getId_card_front_pic(),
                            mIvPositive,
                            GlideImageLoadUtils.getLoadingOptions());
                    GlideImageLoadUtils.displayImage(
                            StoreRegisterDetailsActivity.this,
                            mStoreRegisterDetailsBean.getId_card_back_pic(),
                            mIvReverse,
                            GlideImageLoadUtils.getLoadingOptions());

                    GlideImageLoadUtils.displayImage(
                            StoreRegisterDetailsActivity.this,
                            mStoreRegisterDetailsBean.getBusiness_pic(),
                            mIvUpdateInfo,
                            GlideImageLoadUtils.getLoadingOptions());

                    // Called last, so the loading layout covers the views until every field has
                    // been set.
                    hideLoadingLayout();

                }
                // Cleared whether or not the activity is still alive, dropping the reference to
                // the completed request.
                mProtocolRegisterStoreGetMyRegisterStoreInfo = null;
            }

            @Override
            public void onFailure(int ecode, boolean tokenOut, String emsg) {
                LogUtil.error("StoreRegisterDetailsActivity", "+++++onFailure++++++++:" + ecode + "||" + emsg);
                if (StoreRegisterDetailsActivity.this != null && !StoreRegisterDetailsActivity.this.isFinishing()) {
                    // Switches to the load-fail state, from which onLoadingFail retries.
                    showLoadFail();
                }
                mProtocolRegisterStoreGetMyRegisterStoreInfo = null;
            }
        });


        // Sent only after the field is assigned, so the callbacks can reset it.
        mProtocolRegisterStoreGetMyRegisterStoreInfo.postRequest();
    }

    @Override
    protected void onBackAction() {
        // Back opens the registration list activity instead of simply finishing.
        ActivityUtils.startMyStoreRegisterListActivity(this);
    }

    @OnClick(R.id.activity_store_register_details_del)
    public void onViewClicked(View view) {
        // Only the delete view's id is routed here; any other id does nothing.
        switch (view.getId()) {
            case R.id.activity_store_register_details_del:
                sendDelete();
                break;
        }
    }

    private void sendDelete() {
        // The dialog stays up until one of the two callbacks closes it.
        showDloLoading("删除中...");
        ProtocolRegisterStoreDelMyRegisterStore mProtocolRegisterStoreDelMyRegisterStore = new ProtocolRegisterStoreDelMyRegisterStore(this, mId, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String protocolId, String data) {
                if (StoreRegisterDetailsActivity.this != null && !StoreRegisterDetailsActivity.this.isFinishing()) {
                    // On success the toast shows the protocolId argument, and the activity then
                    // closes.
                    ToastUtil.myToast(protocolId);
                    closeDlgLoading();
                    finish();
                }
            }

            @Override
            public void onFailure(int ecode, boolean tokenOut, String emsg) {
                if (StoreRegisterDetailsActivity.this != null && !StoreRegisterDetailsActivity.this.isFinishing()) {
                    // On failure the error message is toasted and the activity stays open, so
                    // delete can be tried again.
                    ToastUtil.myToast(emsg);
                    closeDlgLoading();
                }
            }
        });
        mProtocolRegisterStoreDelMyRegisterStore.postRequest();
    }

    @Override
    public int getLoadingViewParentId() {
        // Id given to the base class as the parent of its loading view.
        return R.id.activity_store_register_details_root;
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();

        // Shows the loading layout again before refetching, so a retry takes the same path as the
        // first load and builds a new fetch request.
        showLoading();
        loadData();
    }

    @Override
    public String setPagerName() {
        return "代注册店铺-详情";
    }
}
