/*
 * Shows one free video clip demand, chosen by the int "id" intent extra, and lets the user cancel
 * or delete it. initViews reads the id and an optional parcelable "data" demand and binds it at
 * once. loadData fetches the detail from the server. That replaces mData and supplies the form
 * settings mParamData (email, tip text, WeChat QR code, config list), builds the config rows,
 * totals the points and binds again. Cancel and delete each pass through a confirmation dialog and
 * then a protocol request; success sets result 4141 and finishes. Each protocol field holds its
 * request only while it is in flight and is set back to null in its callbacks.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolDelVideoClip;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolUpdateVideoClipStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolVideoClipDemandDetail;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.layout.LayoutFreeRevisionConfigItem;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;

public class VideoClipDemandDetailActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_video_clip_demand_detail_tv_email)
    TextView mTvEmail;

    @BindView(R.id.activity_video_clip_demand_detail_tv_red_tip_2)
    TextView mTvRedTip2;

    @BindView(R.id.activity_video_clip_demand_detail_tv_wechat_tip)
    TextView mTvWechatTip;

    @BindView(R.id.activity_video_clip_demand_detail_iv_qrcode)
    ImageView mIvQrcode;

    @BindView(R.id.activity_video_clip_demand_detail_tv_hire_sn)
    TextView mTvHireSn;
    @BindView(R.id.activity_video_clip_demand_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_video_clip_demand_detail_tv_desc)
    TextView mTvDesc;

    @BindView(R.id.activity_video_clip_demand_detail_type)
    LinearLayout mLLType;
    @BindView(R.id.activity_video_clip_demand_detail_tv_video_modify)
    TextView mTvVideoModify;
    @BindView(R.id.activity_video_clip_demand_detail_tv_workpoints)
    TextView mTvWorkpoints;

    @BindView(R.id.activity_video_clip_demand_detail_tv_status)
    TextView mTvStatus;
    @BindView(R.id.activity_video_clip_demand_detail_tv_reason)
    TextView mTvReason;
    @BindView(R.id.activity_video_clip_demand_detail_tv_time)
    TextView mTvTime;
    @BindView(R.id.activity_video_clip_demand_detail_tv_apply)
    TextView mTvApply;


    @BindView(R.id.activity_video_clip_demand_detail_config)
    LinearLayout mLLConfigLayout;

    /**
     * Copy of the server's config list, refilled on each successful load; the rows in
     * mLLConfigLayout follow its order one to one. releaseRes sets it to null.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * The demand being shown. It first comes from the intent, if present, and the server response
     * then overwrites it.
     */
    private FreeClipDemand mData;
    /**
     * Form settings from the server. It stays null until the first successful load, so a
     * long-press on the QR code before then returns false and opens nothing.
     */
    private FreeVideoClipFormBean mParamData;
    /**
     * Defaults to 0 when the "id" extra is missing. All three protocols get it as a decimal
     * string, so 12 is sent as "12".
     */
    private int id;

    @BindView(R.id.activity_video_clip_demand_detail_ll_bottom)
    LinearLayout mLayoutBottom;

    @BindView(R.id.activity_video_clip_demand_detail_tv_bottom_cancel)
    TextView mTvBottomCancel;

    @BindView(R.id.activity_video_clip_demand_detail_tv_bottom_delete)
    TextView mTvBottomDelete;

    /**
     * Each of these references is held for one request only and set to null in every callback
     * path.
     */
    private ProtocolVideoClipDemandDetail mProtocolVideoClipDemandDetail;
    private ProtocolUpdateVideoClipStatus mProtocolUpdateVideoClipStatus;
    private ProtocolDelVideoClip mProtocolDelVideoClip;


    @Override
    protected void loadData() {
        super.loadData();
        mProtocolVideoClipDemandDetail = new ProtocolVideoClipDemandDetail(this, id + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String callbackDesc, String sourceString) {
                LogUtil.error("123321", "+++++mProtocolVideoClipDemandDetail+++onSuccess++++++++:" + callbackDesc + "||" + sourceString);
                // The isFinishing check keeps a response that arrives while the screen is closing
                // from touching views; the protocol reference is dropped either way.
                if (VideoClipDemandDetailActivity.this == null || VideoClipDemandDetailActivity.this.isFinishing()) {
                    mProtocolVideoClipDemandDetail = null;
                    return;
                }
                mData = mProtocolVideoClipDemandDetail.mFreeClipDemand;
                mParamData = mProtocolVideoClipDemandDetail.mFreeVideoClipFormBean;
                // This must run before the point tally below, because the tally matches details
                // against the rows created here. getEx_type must not be null, since
                // ArrayList.addAll throws NullPointerException on a null collection.
                initConfigInfo(mParamData.getEx_type());

                ViewTools.setViewValue(mTvEmail, "邮箱地址:" + mParamData.getEmail());
                ViewTools.setViewValue(mTvRedTip2, mParamData.getDesc());
                GlideUtil.loadImage(mParamData.getWechat_qrcode(), R.color.color_ffffff, mIvQrcode);

                ViewTools.setViewValue(mTvHireSn, mData.getHire_sn());

                // TextUtils.isEmpty treats null and "" alike, so either hides the whole type row.
                // Otherwise both the row and its text view are shown.
                if (TextUtils.isEmpty(mData.getExchange_type())) {
                    ViewTools.setGone(mLLType, true);
                } else {
                    ViewTools.setGone(mLLType, false);
                    ViewTools.setGone(mTvVideoModify, false);
                    mTvVideoModify.setText(mData.getExchange_type());
                }
                // For each integral detail with count > 0, find the first config row with an equal
                // title, set its right text to "x"+count and add count*integral. For example,
                // details {A, count 2, integral 5} and {B, count 1, integral 10} with rows A and B
                // give "x2", "x1" and point = 20. A detail whose title matches no row adds
                // nothing.
                int point = 0;
                if (mData.getIntegral_detail() != null && mData.getIntegral_detail().size() > 0) {
                    // The row count is read once; the loop only relabels rows and never adds or
                    // removes any.
                    int size = mLLConfigLayout.getChildCount();
                    for (int j = 0; j < mData.getIntegral_detail().size(); j++) {
                        int count = mData.getIntegral_detail().get(j).getCount();
                        if (count > 0) {
                            int itemPoint = mData.getIntegral_detail().get(j).getIntegral();
                            String title = mData.getIntegral_detail().get(j).getTitle();
                            for (int i = 0; i < size; i++) {
                                LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(i);
                                // equals is called on the detail's title, so that title must be
                                // non-null. A row with a null title simply never matches.
                                if (title.equals(item.getTitle())) {
                                    item.setRightText("x" + count);
                                    point += count * itemPoint;
                                    break;
                                }
                            }
                        }
                    }
                }
                // A zero total shows "0" with no sign, while a positive total gets a leading
                // minus, so 20 is shown as "-20".
                ViewTools.setViewValue(mTvWorkpoints, (point == 0 ? "" : "-") + "" + point);
                // Binds the server copy of the demand, which may change the status shown from the
                // intent copy. initQrCode then installs a fresh long-press listener, replacing any
                // earlier one.
                bindData();
                initQrCode();

                // The loading layout is hidden only on success; on failure the fail view is shown
                // instead.
                hideLoadingLayout();
                mProtocolVideoClipDemandDetail = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isReLogin, String errorDesc) {
                LogUtil.error("123321", "+++++mProtocolVideoClipDemandDetail+++onFailure++++++++:" + errorCode + "||" + errorDesc);
                if (VideoClipDemandDetailActivity.this != null && !VideoClipDemandDetailActivity.this.isFinishing()) {
                    showLoadFail();
                }
                mProtocolVideoClipDemandDetail = null;
            }
        });
        mProtocolVideoClipDemandDetail.postRequest();
    }

    private void sendCancel() {
        // The dialog is closed in both callbacks, but only while the activity is not finishing.
        showDloLoading("取消中...");
        mProtocolUpdateVideoClipStatus = new ProtocolUpdateVideoClipStatus(this, id + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String callbackDesc, String sourceString) {
                if (VideoClipDemandDetailActivity.this != null && !VideoClipDemandDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(callbackDesc);
                    closeDlgLoading();
                    // Delete sets the same code 4141, so the caller cannot tell a cancel from a
                    // delete by the result code alone.
                    setResult(4141);
                    finish();
                }
                mProtocolUpdateVideoClipStatus = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isReLogin, String errorDesc) {
                if (VideoClipDemandDetailActivity.this != null && !VideoClipDemandDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(errorDesc);
                    closeDlgLoading();
                }
                mProtocolUpdateVideoClipStatus = null;
            }
        });
        mProtocolUpdateVideoClipStatus.postRequest();
    }


    /**
     * Same flow as sendCancel but through ProtocolDelVideoClip: a loading dialog, a toast with the
     * server text, then result 4141 and finish on success.
     */
    private void sendDelete() {
        showDloLoading("删除中...");
        mProtocolDelVideoClip = new ProtocolDelVideoClip(this, id + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String callbackDesc, String sourceString) {
                if (VideoClipDemandDetailActivity.this != null && !VideoClipDemandDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(callbackDesc);
                    closeDlgLoading();
                    setResult(4141);
                    finish();
                }
                mProtocolDelVideoClip = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isReLogin, String errorDesc) {
                if (VideoClipDemandDetailActivity.this != null && !VideoClipDemandDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(errorDesc);
                    closeDlgLoading();
                }
                mProtocolDelVideoClip = null;
            }
        });
        mProtocolDelVideoClip.postRequest();
    }


    /**
     * Retry path: shows the loading view again and calls loadData, which builds a new detail
     * protocol because the old one was set to null in its callback.
     */
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("查看详情");
    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        // When the caller passes the demand, its title, description and status show before the
        // network response arrives. Without it, bindData waits for loadData.
        mData = getIntent().getParcelableExtra("data");
        if (mData != null) {
            bindData();
        }
    }

    /**
     * This can run twice: once from the intent and once from the server. It hides the cancel
     * button first; other views are only ever made visible, so they stay shown once shown. A status
     * outside 0–4 changes nothing beyond the title and description.
     */
    private void bindData() {
        if (mData == null) {
            return;
        }
        ViewTools.setViewValue(mTvTitle, mData.getTitle());
        ViewTools.setViewValue(mTvDesc, mData.getDesc());
        int status = mData.getStatus();
        ViewTools.setGone(mTvBottomCancel, true);
        // Status 0 (pending) shows the bottom bar with cancel. Status 1 (approved) shows no bottom
        // buttons. Statuses 2, 3 and 4 show the bottom bar with delete. The time line is shown for
        // 1 to 4, and the reason line only for 3. Every date uses the pattern "yyyy.MM.dd
        // HH:mm:ss".
        switch (status) {
            case 0://待审核
                String desc = "申请时间：" + DateUtil.getTimestamp2CustomType(mData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setViewValue(mTvStatus, "等待审核中...");
                ViewTools.setViewValue(mTvApply, desc);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomCancel, false);
                break;
            case 1://通过
                String applytime = "申请时间：" + DateUtil.getTimestamp2CustomType(mData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                String desc1 = "通过时间：" + DateUtil.getTimestamp2CustomType(mData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请已经通过，马上为您安排制作");
                ViewTools.setViewValue(mTvTime, desc1);
                ViewTools.setViewValue(mTvApply, applytime);
                break;
            case 2://取消
                String applytime2 = "申请时间：" + DateUtil.getTimestamp2CustomType(mData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                String desc2 = "取消时间：" + DateUtil.getTimestamp2CustomType(mData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您已取消该申请");
                ViewTools.setViewValue(mTvTime, desc2);
                ViewTools.setViewValue(mTvApply, applytime2);

                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
            case 3://驳回
                String applytime3 = "申请时间：" + DateUtil.getTimestamp2CustomType(mData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                // The reason comes straight from getStatus_desc behind a fixed label.
                String descRepulsed = "驳回原因：" + mData.getStatus_desc();
                String desc3 = "驳回时间：" + DateUtil.getTimestamp2CustomType(mData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvReason, false);
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请被驳回，请修改后提交。");
                ViewTools.setViewValue(mTvReason, descRepulsed);
                ViewTools.setViewValue(mTvTime, desc3);
                ViewTools.setViewValue(mTvApply, applytime3);

                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
            case 4://完成
                String applytime4 = "申请时间：" + DateUtil.getTimestamp2CustomType(mData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                String desc4 = "完成时间：" + DateUtil.getTimestamp2CustomType(mData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的需求已经完成，我们已将文件发送至您的邮箱，请注意查收");
                ViewTools.setViewValue(mTvTime, desc4);
                ViewTools.setViewValue(mTvApply, applytime4);

                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
        }
    }


    /**
     * Clears both the layout and the list before rebuilding, so a repeated load does not duplicate
     * rows. Each row is made non-interactive and starts at "x0"; config entries that the demand's
     * detail does not name keep showing "x0". The top margin is dip2px of 0, which is zero pixels.
     */
    private void initConfigInfo(List<FreeRevisionIntegralConfigInfo> data) {
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(data);
        for (int i = 0; i < mConfigInfoList.size(); i++) {
            LayoutFreeRevisionConfigItem item = (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            item.setData(mConfigInfoList.get(i));
            item.setControl(false);
            item.setRightText("x0");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = MyUtils.dip2px(this, 0f);
            mLLConfigLayout.addView(item, params);
        }
    }

    /**
     * A long-press on the QR code opens a popup showing the WeChat account and dims the window to
     * alpha 0.5. The dismiss listener writes alpha 1.0 back into the same captured attributes
     * object. Returning true consumes the long-press once the popup is shown.
     */
    private void initQrCode() {
        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mParamData == null) {
                    return false;
                }
                HeadHuntingPopuwindows mPopuwindows = new HeadHuntingPopuwindows(VideoClipDemandDetailActivity.this);

                mPopuwindows.setWechatAccount(mParamData.getWechat());
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                mPopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                // The dimmed attributes are applied before the popup is shown; the dismiss
                // listener above undoes this.
                getWindow().setAttributes(lp);
                mPopuwindows.setFocusable(true);
                // The popup is centred over the root view that the loading layer uses as its
                // parent.
                mPopuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                mPopuwindows.update();
                return true;
            }

        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_clip_demand_detail;
    }


    @Override
    public String setPagerName() {
        return "免费剪辑-详情页";
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_video_clip_demand_detail_root;
    }


    /**
     * Both buttons only open a confirmation dialog. The negative button has a null listener, and
     * only the positive button starts the request.
     */
    @OnClick({R.id.activity_video_clip_demand_detail_tv_bottom_cancel, R.id.activity_video_clip_demand_detail_tv_bottom_delete})
    public void onViewClicked(View view) {
        AlertDialog alertDialog;
        switch (view.getId()) {
            case R.id.activity_video_clip_demand_detail_tv_bottom_cancel://取消
                alertDialog = new AlertDialog(this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCancel();
                            }
                        });
                alertDialog.show();

                break;
            case R.id.activity_video_clip_demand_detail_tv_bottom_delete://删除
                alertDialog = new AlertDialog(this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除申请记录，删除后无法恢复？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDelete();
                            }
                        });
                alertDialog.show();
                break;
        }
    }

    /**
     * Drops the config list, the bound views and both data objects; the bottom-bar views and
     * protocol fields are left as they are. The callbacks touch views only when the activity is
     * not finishing.
     */
    @Override
    protected void releaseRes() {
        super.releaseRes();
        if (mConfigInfoList != null) {
            mConfigInfoList.clear();
            mConfigInfoList = null;
        }
        mTvEmail = null;
        mTvRedTip2 = null;
        mTvWechatTip = null;
        mIvQrcode = null;

        mTvHireSn = null;
        mTvTitle = null;
        mTvDesc = null;

        mLLType = null;
        mTvVideoModify = null;
        mTvWorkpoints = null;
        mTvStatus = null;
        mTvReason = null;
        mTvTime = null;


        mLLConfigLayout = null;

        mData = null;
        mParamData = null;
    }
}
