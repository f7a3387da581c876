/*
 * Shows the detail page of one free photo request, identified by the "id" intent extra. initViews
 * reads that id and a serialized record from the intent, and setViewValue draws the title,
 * description and status from it straight away. loadData then fetches the full detail through
 * ProtocolCompFreePhotoDetail and replaces the record. It also stores the form data in mParamData,
 * builds the config rows, tallies the points, and fills in the addresses, images and QR code. The
 * bottom buttons confirm through a dialog, then send a cancel or delete request. On success the
 * page returns result 4141 and finishes.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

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

import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBean;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFromData;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolDelPhotoShoot;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolUpdatePhotoShootStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompFreePhotoDetail;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.layout.LayoutFreeRevisionConfigItem;
import com.talvivan.www.subjects.utils.ActivityUtils;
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
 * The ButterKnife-bound views below are filled in by the detail callback and by setViewValue. The
 * shipment, receive, bottom and image views are not cleared in releaseRes.
 */
public class FreePhotoDetailActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_free_photo_detail_tv_wechat_tip)
    TextView mTvWechatTip;
    @BindView(R.id.activity_free_photo_detail_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.activity_free_photo_detail_tv_hire_sn)
    TextView mTvHireSn;
    @BindView(R.id.activity_free_photo_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_free_photo_detail_tv_desc)
    TextView mTvDesc;
    @BindView(R.id.activity_free_photo_detail_type)
    LinearLayout mLLType;
    @BindView(R.id.activity_free_photo_detail_tv_video_modify)
    TextView mPhotoModify;
    @BindView(R.id.activity_free_photo_detail_tv_workpoints)
    TextView mTvWorkpoints;
    @BindView(R.id.activity_free_photo_detail_right_receive_tv_name)
    TextView mTvReceiveName;
    @BindView(R.id.activity_free_photo_detail_right_receive_tv_addres)
    TextView mTvReceiveAddres;
    @BindView(R.id.activity_free_photo_detail_right_receive_tv_is_back_send)
    TextView mTvIsBackSend;
    @BindView(R.id.activity_free_photo_detail_shipment_view)
    LinearLayout mLayoutShipmentView;
    @BindView(R.id.activity_free_photo_detail_right_shipment_tv_name)
    TextView mTvShipmentName;
    @BindView(R.id.activity_free_photo_detail_right_shipment_tv_phone)
    TextView mTvShipmentPhone;
    @BindView(R.id.activity_free_photo_detail_right_shipment_tv_addres)
    TextView mTvShipmentAddres;
    @BindView(R.id.activity_free_photo_detail_tv_status)
    TextView mTvStatus;
    @BindView(R.id.activity_free_photo_detail_tv_reason)
    TextView mTvReason;
    @BindView(R.id.activity_free_photo_detail_tv_time)
    TextView mTvTime;
    @BindView(R.id.activity_free_photo_detail_tv_apply)
    TextView mTvApply;
    @BindView(R.id.activity_free_photo_detail_ll_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.activity_free_photo_detail_tv_bottom_cancel)
    TextView mTvBottomCancel;
    @BindView(R.id.activity_free_photo_detail_tv_bottom_delete)
    TextView mTvBottomDelete;
    @BindView(R.id.activity_free_photo_detail_config)
    LinearLayout mLLConfigLayout;
    @BindView(R.id.activity_free_photo_detail_image_flow_layout)
    FlowLayout mImageFlowLayout;

    /**
     * The request id from the "id" extra. It must be set before loadData runs, because it is
     * passed to the detail, cancel and delete protocols alike.
     */
    private String id;
    /**
     * Starts as the "revision_data" intent extra and is replaced by the detail response. While it
     * is null, setViewValue draws nothing.
     */
    private FreePhotoFromData revisionData;
    /**
     * Form-level data from the detail response: exchange options, return address, WeChat QR image
     * and account. It stays null until the first successful load, so a long press before then does
     * nothing.
     */
    private FreePhotoFormBean mParamData;

    /**
     * Holds the config options behind the rows in mLLConfigLayout. Row order matches list order.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * Each protocol field refers to its request only while that request is in flight. Both
     * callbacks set it back to null, whether the request succeeds or fails.
     */
    private ProtocolCompFreePhotoDetail mProtocolCompFreePhotoDetail;
    private ProtocolUpdatePhotoShootStatus mProtocolUpdatePhotoShootStatus;
    private ProtocolDelPhotoShoot mProtocolDelPhotoShoot;

    @Override
    protected void initActionBarData() {
        setTitle("查看详情");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The request is built fresh on every call, so a retry from onLoadingFail starts a new
        // request rather than reusing the old one.
        mProtocolCompFreePhotoDetail = new ProtocolCompFreePhotoDetail(this, id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String data) {
                LogUtil.error("123321", "+++++mProtocolCompFreeRevisionDetail+++onSuccess++++++++:" + message + "||" + data);
                // Responses that arrive while the activity is finishing are dropped without
                // touching any view. The protocol field is still cleared below.
                if (FreePhotoDetailActivity.this != null && !FreePhotoDetailActivity.this.isFinishing()) {
                    revisionData = mProtocolCompFreePhotoDetail.mFreePhotoFromData;
                    mParamData=mProtocolCompFreePhotoDetail.mFreePhotoFormBean;
                    // The config rows must exist before the points tally further down, because the
                    // tally matches entries against these rows by title. getEx_type must be
                    // non-null, since ArrayList.addAll throws a NullPointerException on null.
                    initConfigInfo(mParamData.getEx_type());
                    // Assumes getBack_address() is non-null; both of these lines dereference it.
                    ViewTools.setViewValue(mTvReceiveName, mParamData.getBack_address().getName() + "(" + mParamData.getBack_address().getMobile() + ")");
                    ViewTools.setViewValue(mTvReceiveAddres, mParamData.getBack_address().getAddress());
                    // Only is_send == 1 counts as "send back" and shows the shipment block. Any
                    // other value, including 0, hides it.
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
                    // An empty exchange type hides the type row. Otherwise the comma-separated
                    // list is shown with Chinese enumeration commas, so "a,b" becomes "a、b".
                    if (TextUtils.isEmpty(revisionData.getExchange_type())) {
                        ViewTools.setGone(mLLType, true);
                    } else {
                        ViewTools.setGone(mLLType, false);
                        mPhotoModify.setText(revisionData.getExchange_type().replace(",", "、"));
                    }

                    // Each entry with a positive count is matched to the first row with an equal
                    // title. That row shows "x" plus the count, and count × integral is added to
                    // the total. For example, title "X", count 2 and integral 30 give a row
                    // reading "x2" and a total of 60. Entries with count 0, or with no matching
                    // row, leave their row at "x0" and add nothing.
                    int totalPrice = 0;
                    if (revisionData.getIntegral_detail() != null && revisionData.getIntegral_detail().size() > 0) {
                        // The child count is read once, because the tally adds and removes no
                        // rows.
                        int count = mLLConfigLayout.getChildCount();
                        for (int i = 0; i < revisionData.getIntegral_detail().size(); i++) {
                            int num = revisionData.getIntegral_detail().get(i).getCount();
                            if (num > 0) {
                                int priceChild = revisionData.getIntegral_detail().get(i).getIntegral();
                                String title = revisionData.getIntegral_detail().get(i).getTitle();
                                for (int j = 0; j < count; j++) {
                                    LayoutFreeRevisionConfigItem childLayout = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(j);
                                    // The entry's title must be non-null, since equals is called
                                    // on it.
                                    if (title.equals(childLayout.getTitle())) {
                                        childLayout.setRightText("x" + num);
                                        totalPrice += num * priceChild;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A non-zero total is shown as a deduction, so 60 becomes "-60". A zero total
                    // is shown as plain "0" with no sign.
                    ViewTools.setViewValue(mTvWorkpoints, (totalPrice == 0 ? "" : "-") + totalPrice);
                    // Redraws the header and status from the fresh record, replacing what
                    // initViews drew from the intent copy.
                    setViewValue();
                    initQrCode();
                    // getImgs must return a non-null list, because addImageView iterates it
                    // directly.
                    addImageView(revisionData.getImgs());
                    // The loading layout is hidden only on success. Failure goes to showLoadFail
                    // instead.
                    hideLoadingLayout();
                }
                mProtocolCompFreePhotoDetail = null;
            }

            @Override
            public void onFailure(int code, boolean isNetError, String errorMsg) {
                if (FreePhotoDetailActivity.this != null && !FreePhotoDetailActivity.this.isFinishing()) {
                    // The failure view leads back through onLoadingFail, which calls loadData
                    // again.
                    showLoadFail();
                }
                mProtocolCompFreePhotoDetail = null;
            }
        });
        mProtocolCompFreePhotoDetail.postRequest();
    }

    /**
     * 取消申请
     */
    private void sendCancel() {
        // Only the id is sent; no target status is passed from here. The progress dialog stays up
        // until one of the callbacks closes it.
        showDloLoading("取消中...");
        mProtocolUpdatePhotoShootStatus = new ProtocolUpdatePhotoShootStatus(this, id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String data) {
                if (FreePhotoDetailActivity.this != null && !FreePhotoDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                    // Returns 4141 to the caller. sendDelete returns the same code, so the caller
                    // cannot tell a cancel from a delete by the code alone.
                    setResult(4141);
                    finish();
                }
                mProtocolUpdatePhotoShootStatus = null;
            }

            @Override
            public void onFailure(int code, boolean isNetError, String errorMsg) {
                if (FreePhotoDetailActivity.this != null && !FreePhotoDetailActivity.this.isFinishing()) {
                    // On failure the dialog closes and the page stays open with the server's
                    // message shown, so the user can try again.
                    ToastUtil.myToast(errorMsg);
                    closeDlgLoading();
                }
                mProtocolUpdatePhotoShootStatus = null;
            }
        });
        mProtocolUpdatePhotoShootStatus.postRequest();
    }

    /**
     * 删除申请
     */
    private void sendDelete() {
        // Follows the same sequence as sendCancel, but uses ProtocolDelPhotoShoot. Both success
        // paths finish the activity with result 4141.
        showDloLoading("删除中...");
        mProtocolDelPhotoShoot = new ProtocolDelPhotoShoot(this, id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String data) {
                if (FreePhotoDetailActivity.this != null && !FreePhotoDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                    setResult(4141);
                    finish();
                }
                mProtocolDelPhotoShoot = null;
            }

            @Override
            public void onFailure(int code, boolean isNetError, String errorMsg) {
                if (FreePhotoDetailActivity.this != null && !FreePhotoDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(errorMsg);
                    closeDlgLoading();
                }
                mProtocolDelPhotoShoot = null;
            }
        });
        mProtocolDelPhotoShoot.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Retries by putting the loading view back and issuing a new detail request.
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        // Both extras are read here. The id is needed later by loadData and by the cancel and
        // delete requests.
        id = getIntent().getStringExtra("id");
        revisionData = (FreePhotoFromData) getIntent().getSerializableExtra("revision_data");
        // Draws the intent copy first, so the title and status appear before the detail request
        // returns. A missing extra leaves revisionData null, and nothing is drawn.
        setViewValue();
        // Logs the id and the record as JSON for debugging. Gson serializes a null record as
        // "null".
        LogUtil.error("123321", "+++++++initData+++++++:" + id + " || " + new Gson().toJson(revisionData));
    }

    /**
     * 设置页面数据
     */
    private void setViewValue() {
        // Called twice per load: once from initViews and once after the detail response. The guard
        // covers the case where no record arrived with the intent.
        if (revisionData == null) return;
        ViewTools.setViewValue(mTvTitle, revisionData.getTitle());
        ViewTools.setViewValue(mTvDesc, revisionData.getDesc());

        // The status must be a numeric string, or parseInt throws. The bottom buttons are hidden
        // first, so each case shows only its own; values outside 0–5 leave them all hidden.
        ViewTools.setGone(mLayoutBottom, true);
        ViewTools.setGone(mTvBottomCancel, true);
        ViewTools.setGone(mTvBottomDelete, true);
        // Cases 0 and 1 render identically. Both show "waiting for review" and offer only the
        // cancel button.
        switch (Integer.parseInt(revisionData.getStatus())) {
            //待审核
            case 0:
                String applyTime = "申请时间：" + revisionData.getAdd_time();
                ViewTools.setViewValue(mTvStatus, "等待审核中...");
                ViewTools.setViewValue(mTvApply, applyTime);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomCancel, false);
                break;
            //待审核
            case 1:
                applyTime = "申请时间：" + revisionData.getAdd_time();
                ViewTools.setViewValue(mTvStatus, "等待审核中...");
                ViewTools.setViewValue(mTvApply, applyTime);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomCancel, false);
                break;
            //已取消
            case 2:
                // The cancel time falls back to add_time when update_time is empty. With add_time
                // "A" and an empty update_time, the line reads "取消时间：A".
                String cancelTime = "取消时间：" + revisionData.getAdd_time();
                cancelTime = !TextUtils.isEmpty(revisionData.getUpdate_time()) ? "取消时间：" + revisionData.getUpdate_time() : cancelTime;
                applyTime = "申请时间：" + revisionData.getAdd_time();
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您已取消该申请");
                ViewTools.setViewValue(mTvTime, cancelTime);
                ViewTools.setViewValue(mTvApply, applyTime);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
            //驳回
            case 3:
                // The rejected state shows the reason from status_desc and uses the same
                // update_time fallback for its time. Only delete is offered.
                String reason = "驳回原因：" + revisionData.getStatus_desc();
                String time = "驳回时间：" + revisionData.getAdd_time();
                time = !TextUtils.isEmpty(revisionData.getUpdate_time()) ? "驳回时间：" + revisionData.getUpdate_time() : time;
                applyTime = "申请时间：" + revisionData.getAdd_time();
                ViewTools.setGone(mTvReason, false);
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请被驳回");
                ViewTools.setViewValue(mTvReason, reason);
                ViewTools.setViewValue(mTvTime, time);
                ViewTools.setViewValue(mTvApply, applyTime);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;
            //通过
            case 4:
                // The approved state uses update_time with no fallback and leaves the bottom bar
                // hidden, so neither cancel nor delete is offered here.
                String passTime = "通过时间：" + revisionData.getUpdate_time();
                applyTime = "申请时间：" + revisionData.getAdd_time();
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请已经通过，马上为您安排制作");
                ViewTools.setViewValue(mTvTime, passTime);
                ViewTools.setViewValue(mTvApply, applyTime);
                break;
            //制作完成
            case 5:
                // The completed state shows the finish time from update_time and offers delete
                // only.
                String updateTime = "完成时间：" + revisionData.getUpdate_time();
                applyTime = "申请时间：" + revisionData.getAdd_time();
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的需求已完成，我们已经将文件发送至您的邮箱，请注意查收");
                ViewTools.setViewValue(mTvTime, updateTime);
                ViewTools.setViewValue(mTvApply, applyTime);
                ViewTools.setGone(mLayoutBottom, false);
                ViewTools.setGone(mTvBottomDelete, false);
                break;

        }


    }

    /**
     * 设置任务配置
     */
    private void initConfigInfo(List<FreeRevisionIntegralConfigInfo> data) {
        // Clears the old rows and list first, so a second successful load does not duplicate them.
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(data);
        for (int i = 0; i < mConfigInfoList.size(); i++) {
            // The row is inflated without a parent; its layout params are given at addView
            // instead. Every row starts at "x0", and the tally in loadData overwrites only rows
            // that match an entry with a positive count.
            LayoutFreeRevisionConfigItem layout = (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            layout.setData(mConfigInfoList.get(i));
            layout.setControl(false);
            layout.setRightText("x0");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = MyUtils.dip2px(this, 0);
            mLLConfigLayout.addView(layout, params);
        }
    }

    /**
     * 长按二维码弹出微信号窗口
     */
    private void initQrCode() {
        // Set after each successful load. A View keeps only one long-click listener, so repeat
        // loads replace it rather than stack.
        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mParamData == null) {
                    return false;
                }
                HeadHuntingPopuwindows headHuntingPopuwindows = new HeadHuntingPopuwindows(FreePhotoDetailActivity.this);
                //设置值
                headHuntingPopuwindows.setWechatAccount(mParamData.getWechat());
                // getAttributes returns the window's params object. It is dimmed to 0.5 and
                // applied before the popup shows, and the dismiss listener sets alpha back to 1
                // and reapplies it.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f; //0.0-1.0
                headHuntingPopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                headHuntingPopuwindows.setFocusable(true);
                // The popup is centred on the root view, the same view the loading layout uses as
                // its parent.
                headHuntingPopuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                headHuntingPopuwindows.update();

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Each URL gets a 100 dp square tile with a 15 dp right margin and its delete icon hidden.
     * Tiles are added in list order after clearing the layout, so a tile's child index equals its
     * URL's index.
     */
    private void addImageView(final List<String> urls) {
        mImageFlowLayout.removeAllViews();
        for (String url : urls) {
            View rootView = LayoutInflaterUtils.inflateView(this, R.layout.item_free_photo_image_view);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 100f), DisplayUtils.dip2px(this, 100f));
            layoutParams.rightMargin = DisplayUtils.dip2px(this, 15f);
            ImageView imageView = rootView.findViewById(R.id.item_free_photo_image_view_image_show);
            ImageView imageDel = rootView.findViewById(R.id.item_free_photo_image_view_image_del);
            ViewTools.setGone(imageDel, true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up at click time from the tile's place in the layout.
                    // Tapping the third tile opens the viewer at index 2 of the full URL array.
                    int position = mImageFlowLayout.indexOfChild(rootView);
                    String[] temp = urls.toArray(new String[urls.size()]);
                    ActivityUtils.startImageActivity(FreePhotoDetailActivity.this, temp, position);
                }
            });
            GlideImageLoadUtils.displayImage(this, url, imageView);
            mImageFlowLayout.addView(rootView, layoutParams);
        }
    }

    /**
     * Both buttons ask for confirmation first. Only the positive button sends a request; the
     * negative button has no listener of its own.
     */
    @OnClick({R.id.activity_free_photo_detail_tv_bottom_cancel, R.id.activity_free_photo_detail_tv_bottom_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_photo_detail_tv_bottom_cancel:
                new AlertDialog(this).builder().setGone()
                        .setTitle("提示").setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCancel();
                            }
                        })
                        .show();
                break;
            case R.id.activity_free_photo_detail_tv_bottom_delete:
                new AlertDialog(this).builder().setGone()
                        .setTitle("提示").setMsg("是否删除申请记录，删除后无法恢复？")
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
        // Clears the config list and drops the references to the bound views and both data records
        // that are listed here.
        super.releaseRes();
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
        mParamData=null;

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_photo_detail;
    }

    @Override
    public String setPagerName() {
        // The page name returned to the base activity.
        return "免费摄影-详情页";
    }

    @Override
    public int getLoadingViewParentId() {
        // This root id serves both as the loading layout's parent and as the popup anchor in
        // initQrCode.
        return R.id.activity_free_photo_detail_root;
    }
}
