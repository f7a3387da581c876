/*
 * Shows one free-shoot application, lets its owner cancel it while it is pending, and lets them
 * delete it once it is cancelled, rejected or completed. initViews first renders the header and
 * status from the record passed in the launching intent. loadData then fetches the full detail by
 * id and fills in the integral rows, the addresses, the QR code and the images. The fresh record
 * is drawn through the same setViewValue. Cancel and delete each run behind a confirmation dialog,
 * post a request with the same id, and on success finish with result code 4141. Each pending
 * request is kept in a field until its callback runs, then cleared.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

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
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootDelVideoShoot;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootUpdateVideoShootStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompFreeShootDetail;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.layout.LayoutFreeRevisionConfigItem;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.DisplayUtils;
import org.base.app.utils.GlideImageLoadUtils;
import org.base.app.utils.LayoutInflaterUtils;

/**
 * The screen needs an "id" string extra. The "revision_data" serializable extra is optional:
 * without it the header stays empty until the detail request succeeds.
 */
public class FreeShootDetailActivity extends BaseLoadingActivity {
    @BindView(R.id.activity_free_shoot_detail_tv_wechat_tip)
    TextView mTvWechatTip;
    @BindView(R.id.activity_free_shoot_detail_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.activity_free_shoot_detail_tv_hire_sn)
    TextView mTvHireSn;
    @BindView(R.id.activity_free_shoot_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_free_shoot_detail_tv_desc)
    TextView mTvDesc;
    @BindView(R.id.activity_free_shoot_detail_image_flow_layout)
    FlowLayout mImageFlowLayout;
    @BindView(R.id.activity_free_shoot_detail_type)
    LinearLayout mLLType;
    @BindView(R.id.activity_free_shoot_detail_tv_video_modify)
    TextView mPhotoModify;
    @BindView(R.id.activity_free_shoot_detail_tv_workpoints)
    TextView mTvWorkpoints;
    @BindView(R.id.activity_free_shoot_detail_tv_status)
    TextView mTvStatus;
    @BindView(R.id.activity_free_shoot_detail_config)
    LinearLayout mLLConfigLayout;
    @BindView(R.id.activity_free_shoot_detail_tv_reason)
    TextView mTvReason;
    @BindView(R.id.activity_free_shoot_detail_tv_time)
    TextView mTvTime;
    @BindView(R.id.activity_free_shoot_detail_tv_apply)
    TextView mTvApply;
    @BindView(R.id.activity_free_shoot_detail_right_receive_tv_name)
    TextView mTvReceiveName;
    @BindView(R.id.activity_free_shoot_detail_right_receive_tv_addres)
    TextView mTvReceiveAddres;
    @BindView(R.id.activity_free_shoot_detail_right_receive_tv_is_back_send)
    TextView mTvIsBackSend;
    @BindView(R.id.activity_free_shoot_detail_right_shipment_tv_name)
    TextView mTvShipmentName;
    @BindView(R.id.activity_free_shoot_detail_right_shipment_tv_phone)
    TextView mTvShipmentPhone;
    @BindView(R.id.activity_free_shoot_detail_right_shipment_tv_addres)
    TextView mTvShipmentAddres;
    @BindView(R.id.activity_free_shoot_detail_shipment_view)
    LinearLayout mLayoutShipmentView;
    @BindView(R.id.activity_free_shoot_detail_ll_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.activity_free_shoot_detail_tv_bottom_cancel)
    TextView mTvBottomCancel;
    @BindView(R.id.activity_free_shoot_detail_tv_bottom_delete)
    TextView mTvBottomDelete;

    /**
     * Application id taken from the intent; it is the key for the detail, cancel and delete
     * requests.
     */
    private String id;

    /**
     * Form configuration from the detail response: integral options, return address, WeChat
     * account and QR image. It stays null until the first successful load, which the QR long-press
     * handler checks for.
     */
    private FreeRevisionFormBean mParamData;
    /**
     * Starts as the record passed in the intent and is replaced by the record parsed from the
     * detail response.
     */
    private FreeRevisionFromData revisionData;
    /**
     * Copy of the integral options that were last turned into rows in mLLConfigLayout.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();
    /**
     * Each protocol field holds its request only while it is in flight; its callbacks set it back
     * to null.
     */
    private ProtocolCompFreeShootDetail mProtocolCompFreeShootDetail;
    private ProtocolVideoShootUpdateVideoShootStatus mProtocolVideoShootUpdateVideoShootStatus;
    private ProtocolVideoShootDelVideoShoot mProtocolVideoShootDelVideoShoot;

    @Override
    public String setPagerName() {
        return "免费拍摄-详情页";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_shoot_detail;
    }

    @Override
    public int getLoadingViewParentId() {
        // Besides hosting the loading view, this root is the anchor for the WeChat popup in
        // initQrCode.
        return R.id.activity_free_shoot_detail_root;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The request is keyed by the id read in initViews, so loadData must run after initViews.
        mProtocolCompFreeShootDetail = new ProtocolCompFreeShootDetail(this, this.id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String apiName, String json) {
                LogUtil.error("123321", "+++++mProtocolCompFreeShootDetail+++onSuccess++++++++:" + apiName + "||" + json);
                // Views are touched only while the activity is not finishing, so a late response
                // after the user leaves changes nothing on screen.
                if (null != FreeShootDetailActivity.this && !FreeShootDetailActivity.this.isFinishing()) {
                    revisionData = mProtocolCompFreeShootDetail.mFreeRevisionFromData;
                    mParamData = mProtocolCompFreeShootDetail.mFreeRevisionFormBean;
                    // Config rows must exist before the tally below, because that loop finds rows
                    // by matching titles among mLLConfigLayout's children.
                    initConfigInfo(mParamData.getEx_type());

                    ViewTools.setViewValue(mTvReceiveName,
                            mParamData.getBack_address().getName() + "(" + mParamData.getBack_address().getMobile() + ")");
                    ViewTools.setViewValue(mTvReceiveAddres, mParamData.getBack_address().getAddress());
                    // is_send equal to 1 means the material is sent back; any other value shows
                    // the "not sent back" label and hides the shipment block.
                    ViewTools.setViewValue(mTvIsBackSend, revisionData.getIs_send() == 1 ? "寄回" : "不寄回");
                    if (revisionData.getIs_send() == 1) {
                        ViewTools.setGone(mLayoutShipmentView, false);
                        ViewTools.setViewValue(mTvShipmentName, revisionData.getNick_name());
                        ViewTools.setViewValue(mTvShipmentPhone, revisionData.getMobile());
                        ViewTools.setViewValue(mTvShipmentAddres, revisionData.getAddress());
                    } else {
                        ViewTools.setGone(mLayoutShipmentView, true);
                    }

                    GlideUtil.loadImage(mParamData.getWechat_qrcode(), R.color.color_ffffff, mIvQrcode);
                    ViewTools.setViewValue(mTvHireSn, revisionData.getHire_sn());
                    if (TextUtils.isEmpty(revisionData.getExchange_type())) {
                        ViewTools.setGone(mLLType, true);
                    } else {
                        ViewTools.setGone(mLLType, false);
                        // The server sends the exchange types comma separated; they are shown
                        // joined with the Chinese enumeration comma instead.
                        mPhotoModify.setText(revisionData.getExchange_type().replace(",", "、"));
                    }

                    // Score sums count times integral over the detail entries that have a positive
                    // count and a config row with the same title; each row gets its count as "x"
                    // plus the number. Example: entries (count 2, integral 10) and (count 1,
                    // integral 5) give 25, shown as "-25". An entry whose title matches no row is
                    // neither shown nor counted.
                    int score = 0;
                    if (revisionData.getIntegral_detail() != null && revisionData.getIntegral_detail().size() > 0) {
                        int childCount = mLLConfigLayout.getChildCount();
                        for (int i = 0; i < revisionData.getIntegral_detail().size(); ++i) {
                            int count = revisionData.getIntegral_detail().get(i).getCount();
                            if (count > 0) {
                                int integral = revisionData.getIntegral_detail().get(i).getIntegral();
                                String title = revisionData.getIntegral_detail().get(i).getTitle();
                                for (int j = 0; j < childCount; ++j) {
                                    LayoutFreeRevisionConfigItem childAt = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(j);
                                    if (title.equals(childAt.getTitle())) {
                                        childAt.setRightText("x" + count);
                                        score = score + count * integral;
                                        // Only the first row with a matching title is updated.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A zero score is shown as "0" with no minus sign.
                    ViewTools.setViewValue(mTvWorkpoints, (score == 0 ? "" : "-") + Integer.toString(score));


                    // Redraws the header and status from the fresh record, overwriting what
                    // initViews drew from the intent copy.
                    setViewValue();
                    initQrCode();
                    // Calls toArray and iterates, so the image list in the response must not be
                    // null.
                    addImageView(revisionData.getImgs());

                    hideLoadingLayout();
                }
                // Cleared after both the finishing and the active case, so the request object is
                // dropped once its answer arrives.
                mProtocolCompFreeShootDetail = null;
            }

            @Override
            public void onFailure(int errCode, boolean isShowDlg, String msg) {
                LogUtil.error("123321", "+++++mProtocolCompFreeShootDetail+++onFailure++++++++:" + errCode + "||" + msg);
                if (null != FreeShootDetailActivity.this && !FreeShootDetailActivity.this.isFinishing()) {
                    // The base class shows its failure view here; onLoadingFail below is where the
                    // retry happens.
                    showLoadFail();
                }
                mProtocolCompFreeShootDetail = null;
            }
        });
        mProtocolCompFreeShootDetail.postRequest();
    }

    /**
     * 取消申请
     */
    private void sendCancel() {
        // The blocking dialog stays up until one of the callbacks closes it.
        showDloLoading("取消中...");
        mProtocolVideoShootUpdateVideoShootStatus = new ProtocolVideoShootUpdateVideoShootStatus(this, this.id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String json) {
                if (null != FreeShootDetailActivity.this && !FreeShootDetailActivity.this.isFinishing()) {
                    // On success the toast shows the first callback argument, which this listener
                    // treats as the server message.
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                    // Cancel and delete both return 4141, so the caller can refresh its list but
                    // cannot tell from the code which action happened.
                    setResult(4141);
                    FreeShootDetailActivity.this.finish();
                }
                mProtocolVideoShootUpdateVideoShootStatus = null;
            }

            @Override
            public void onFailure(int errCode, boolean isShowDlg, String msg) {
                if (null != FreeShootDetailActivity.this && !FreeShootDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(msg);
                    closeDlgLoading();
                }
                mProtocolVideoShootUpdateVideoShootStatus = null;
            }
        });
        mProtocolVideoShootUpdateVideoShootStatus.postRequest();
    }

    /**
     * 删除申请
     */
    private void sendDelete() {
        showDloLoading("删除中...");
        // Same flow as sendCancel, using the delete request on the same id.
        mProtocolVideoShootDelVideoShoot = new ProtocolVideoShootDelVideoShoot(this, this.id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String json) {
                if (null != FreeShootDetailActivity.this && !FreeShootDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                    setResult(4141);
                    FreeShootDetailActivity.this.finish();
                }
                mProtocolVideoShootDelVideoShoot = null;
            }

            @Override
            public void onFailure(int errCode, boolean isShowDlg, String msg) {
                if (null != FreeShootDetailActivity.this && !FreeShootDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(msg);
                    closeDlgLoading();
                }
                mProtocolVideoShootDelVideoShoot = null;
            }
        });
        mProtocolVideoShootDelVideoShoot.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retrying shows the loading view again and repeats the whole detail request; there is no
        // limit on retries.
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("查看详情");
    }

    @Override
    protected void initViews() {
        // Both extras are read before setViewValue runs; with no record extra the call returns
        // early and the fields stay empty.
        this.id = getIntent().getStringExtra("id");
        this.revisionData = (FreeRevisionFromData) getIntent().getSerializableExtra("revision_data");
        setViewValue();
    }

    private void setViewValue() {

        if (this.revisionData == null) {
            return;
        }

        // Every case assigns this before use; it holds the label for the latest status change, or
        // the apply time when pending.
        String time;

        // Title and description are set before the status switch, so they still appear when the
        // status is outside the handled range.
        ViewTools.setViewValue(mTvTitle, this.revisionData.getTitle());
        ViewTools.setViewValue(mTvDesc, this.revisionData.getDesc());

        // The status must be a numeric string, because parseInt throws on null or non-digit text.
        // The status views are hidden first, so each case shows only the ones it needs, and a
        // value outside 0 to 4 leaves them all hidden.
        ViewTools.setGone(mLayoutBottom, true);
        ViewTools.setGone(mTvBottomCancel, true);
        ViewTools.setGone(mTvBottomDelete, true);
        ViewTools.setGone(mTvTime, true);
        ViewTools.setGone(mTvReason, true);
        // Add_time and update_time are timestamps that DateUtil turns into text in the pattern
        // "yyyy.MM.dd HH:mm:ss". mTvStatus keeps its previous text when no case matches.
        switch (Integer.parseInt(this.revisionData.getStatus())) {
            // Pending: only the apply time is shown, and the bottom bar offers cancel.
            case 0:/*审核中*/
                time = "申请时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setViewValue(mTvStatus, "等待审核中...");
                ViewTools.setViewValue(mTvApply, time);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomCancel, false);
                break;
            // Approved: both times are shown and the bottom bar stays hidden, so the user can
            // neither cancel nor delete.
            case 1:/*通过*/
                time = "通过时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                String time2 = "申请时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请已经通过，马上为您安排制作");
                ViewTools.setViewValue(mTvTime, time);
                ViewTools.setViewValue(mTvApply, time2);
                break;
            // Cancelled, rejected and completed show the update time next to the apply time and
            // offer only delete.
            case 2: /*取消*/
                time = "取消时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                time2 = "申请时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您已取消该申请");
                ViewTools.setViewValue(mTvTime, time);
                ViewTools.setViewValue(mTvApply, time2);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
            case 3:/*驳回*/
                // The rejection reason comes from status_desc and needs the reason view shown as
                // well.
                String reason = "驳回原因：" + this.revisionData.getStatus_desc();
                time = "驳回时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                time2 = "申请时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvReason, false);
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请被驳回，请修改后提交。");
                ViewTools.setViewValue(mTvReason, reason);
                ViewTools.setViewValue(mTvTime, time);
                ViewTools.setViewValue(mTvApply, time2);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
            case 4:/*完成*/
                time = "完成时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                time2 = "申请时间：" + DateUtil.getTimestamp2CustomType(this.revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的需求已经完成，我们已将文件发送至您的邮箱，请注意查收");
                ViewTools.setViewValue(mTvTime, time);
                ViewTools.setViewValue(mTvApply, time2);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
        }

    }

    /**
     * 配置信息
     *
     * @param list
     */
    private void initConfigInfo(List<FreeRevisionIntegralConfigInfo> list) {

        // Clearing both the layout and the list first keeps a repeated load, such as a retry, from
        // adding duplicate rows. The list passed in must not be null, since addAll throws on null.
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(list);

        for (int i = 0; i < mConfigInfoList.size(); ++i) {
            LayoutFreeRevisionConfigItem configItem =
                    (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            configItem.setData(mConfigInfoList.get(i));
            // Rows are read-only here, and every count starts at "x0"; loadData writes the real
            // counts afterwards.
            configItem.setControl(false);
            configItem.setRightText("x" + 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is zero density-independent pixels, so rows sit flush against each
            // other.
            layoutParams.topMargin = MyUtils.dip2px(this, 0);
            mLLConfigLayout.addView(configItem, layoutParams);
        }
    }

    private void initQrCode() {
        // The listener is set again on each successful load, replacing the earlier one.
        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (FreeShootDetailActivity.this.mParamData == null) {
                    // Returning false before the data arrives leaves the long press unconsumed.
                    return false;
                }
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(FreeShootDetailActivity.this);
                popuwindows.setWechatAccount(FreeShootDetailActivity.this.mParamData.getWechat());
                // The same attributes object dims the window to half alpha now and is reset to
                // full alpha in onDismiss, so the dimming always lasts only while the popup is
                // showing.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                // The popup is centred over the activity's root view.
                popuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                popuwindows.update();
                return true;
            }
        });
    }

    /**
     * 显示图片
     *
     * @param urls
     */
    private void addImageView(final List<String> urls) {
        // Old tiles are removed first so a reload does not add the images a second time.
        mImageFlowLayout.removeAllViews();
        for (final String url : urls) {
            // Each URL becomes one 100 by 100 dp tile with a 15 dp right margin. Its delete icon
            // is hidden because this screen only shows images.
            final View view = LayoutInflaterUtils.inflateView(this, R.layout.item_free_photo_image_view);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 100), DisplayUtils.dip2px(this, 100));
            params1.rightMargin = DisplayUtils.dip2px(this, 15);
            ImageView iv_image_show = (ImageView) view.findViewById(R.id.item_free_photo_image_view_image_show);
            ViewTools.setGone((ImageView) view.findViewById(R.id.item_free_photo_image_view_image_del), true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the tile is clicked, so it matches the tile's place
                    // in the flow layout at that moment. The viewer gets every URL and opens at
                    // that index.
                    int currentPosition = mImageFlowLayout.indexOfChild(view);
                    ActivityUtils.startImageActivity(
                            FreeShootDetailActivity.this,
                            urls.toArray(new String[urls.size()]),
                            currentPosition);
                }
            });
            GlideImageLoadUtils.displayImage(this, url, iv_image_show);
            mImageFlowLayout.addView(view, params1);
        }
    }

    /**
     * ButterKnife routes both bottom buttons here; each only opens a confirmation dialog.
     */
    @OnClick({R.id.activity_free_shoot_detail_tv_bottom_cancel, R.id.activity_free_shoot_detail_tv_bottom_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_shoot_detail_tv_bottom_cancel:
                new AlertDialog(FreeShootDetailActivity.this)
                        .builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent only after the user confirms.
                                sendCancel();
                            }
                        })
                        .show();

                break;
            case R.id.activity_free_shoot_detail_tv_bottom_delete:
                new AlertDialog(FreeShootDetailActivity.this)
                        .builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除申请记录，删除后无法恢复？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDelete();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // The list is cleared and dropped, and the views and data objects are released along with
        // it, so nothing may use them after releaseRes runs.
        if (mConfigInfoList != null) {
            mConfigInfoList.clear();
            mConfigInfoList = null;
        }
        mTvWechatTip = null;
        mIvQrcode = null;
        mTvHireSn = null;
        mTvTitle = null;
        mTvDesc = null;
        mLLType = null;
        mPhotoModify = null;
        mTvWorkpoints = null;
        mTvStatus = null;
        mTvReason = null;
        mTvTime = null;
        mLLConfigLayout = null;
        revisionData = null;
        mParamData = null;
    }
}
