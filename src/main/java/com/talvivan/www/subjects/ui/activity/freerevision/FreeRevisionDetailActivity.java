/*
 * Shows one free-revision application and lets the user cancel or delete it. initViews reads the
 * record id and an optional passed-in record from the Intent and paints the status at once.
 * loadData then fetches the server's record and form settings, rebuilds the scoring-item rows,
 * totals the points and repaints. The status code picks the status text, the time lines and which
 * bottom button appears. Cancel and delete each ask for confirmation, post a request with the same
 * id, and on success set result 4141 and finish.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolDelPhotoRevision;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolUpdatePhotoRevisionStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompFreeRevisionDetail;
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

/**
 * Each network callback touches views only while the activity is not finishing, because a response
 * can arrive after the user has left the page.
 */
public class FreeRevisionDetailActivity extends BaseLoadingActivity {
    /**
     * Detail request, held only while it is in flight; both of its callbacks set it back to null.
     */
    private ProtocolCompFreeRevisionDetail mProtocolCompFreeRevisionDetail;
    private ProtocolUpdatePhotoRevisionStatus mProtocolUpdatePhotoRevisionStatus;//取消
    private ProtocolDelPhotoRevision mProtocolDelPhotoRevision;//删除

    @BindView(R.id.activity_free_revision_detail_tv_desc)
    TextView mTvDesc;
    @BindView(R.id.activity_free_revision_detail_tv_email)
    TextView mTvEmail;
    @BindView(R.id.activity_free_revision_detail_tv_red_tip_2)
    TextView mTvRedTip2;
    @BindView(R.id.activity_free_revision_detail_tv_wechat_tip)
    TextView mTvWechatTip;
    @BindView(R.id.activity_free_revision_detail_iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.activity_free_revision_detail_tv_hire_sn)
    TextView mTvHireSn;
    @BindView(R.id.activity_free_revision_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_free_revision_detail_type)
    LinearLayout mLLType;
    @BindView(R.id.activity_free_revision_detail_tv_video_modify)
    TextView mPhotoModify;      //修改项
    @BindView(R.id.activity_free_revision_detail_tv_workpoints)
    TextView mTvWorkpoints;     //修改手工分
    @BindView(R.id.activity_free_revision_detail_tv_status)
    TextView mTvStatus;         //工作进展
    @BindView(R.id.activity_free_revision_detail_tv_reason)
    TextView mTvReason;         //驳回原因
    @BindView(R.id.activity_free_revision_detail_tv_time)
    TextView mTvTime;           //通过 驳回 完成 取消时间,根据状态变化
    @BindView(R.id.activity_free_revision_detail_config)
    LinearLayout mLLConfigLayout;  //修改评分项
    @BindView(R.id.activity_free_revision_detail_ll_bottom)
    LinearLayout mLayoutBottom;//底部按钮
    @BindView(R.id.activity_free_revision_detail_tv_bottom_cancel)
    TextView mTvBottomCancel;//取消
    @BindView(R.id.activity_free_revision_detail_tv_apply)
    TextView mTvApply;//申请时间
    @BindView(R.id.activity_free_revision_detail_tv_bottom_delete)
    TextView mTvBottomDelete;//删除
    /**
     * Scoring items from the latest detail response, one per row in mLLConfigLayout and in the
     * same order; refilled on every successful load.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * Record id taken from the "id" extra; the detail, cancel and delete requests all send it, so
     * initViews must set it before loadData runs.
     */
    private String id;
    /**
     * Starts as the "revision_data" extra, which may be absent, and is replaced by the server's
     * record after a successful load; setViewValue does nothing while it is null.
     */
    private FreeRevisionFromData revisionData;
    /**
     * Form settings from the server (email, tip text, QR image, WeChat account, scoring items);
     * null until the detail request succeeds.
     */
    private FreeRevisionFormBean mParamData;

    @Override
    protected void initActionBarData() {
        setTitle("查看详情");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_revision_detail;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_free_revision_detail_root;
    }

    @Override
    public String setPagerName() {
        return "免费美工-详情页";
    }

    @Override
    protected void loadData() {
        super.loadData();
        // On success this fills every view from the two objects the protocol parsed; on failure it
        // shows the load-fail state, whose retry reloads through onLoadingFail.
        mProtocolCompFreeRevisionDetail = new ProtocolCompFreeRevisionDetail(this, id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String responseData, String msg) {
                LogUtil.error("123321", "+++++mProtocolCompFreeRevisionDetail+++onSuccess++++++++:" + responseData + "||" + msg);
                if (null != FreeRevisionDetailActivity.this && !FreeRevisionDetailActivity.this.isFinishing()) {
                    revisionData = mProtocolCompFreeRevisionDetail.mFreeRevisionFromData;
                    mParamData = mProtocolCompFreeRevisionDetail.mFreeRevisionFormBean;
                    // The rows must be built before the point loop below, because that loop finds
                    // each row by its title.
                    initConfigInfo(mParamData.getEx_type());  //设置配置项

                    //设置参数
                    ViewTools.setViewValue(mTvEmail, "邮箱地址:" + mParamData.getEmail());
                    ViewTools.setViewValue(mTvRedTip2, mParamData.getDesc());
                    GlideUtil.loadImage(mParamData.getWechat_qrcode(), R.color.color_ffffff, mIvQrcode);
                    //设置数据
                    ViewTools.setViewValue(mTvHireSn, revisionData.getHire_sn());
                    //设置修改类型
                    if (TextUtils.isEmpty(revisionData.getExchange_type())) {
                        // An empty exchange type hides the whole type block; otherwise its
                        // comma-separated list is shown with the Chinese enumeration mark, e.g.
                        // "a,b" becomes "a、b".
                        ViewTools.setGone(mLLType, true);
                    } else {
                        ViewTools.setGone(mLLType, false);
                        mPhotoModify.setText(revisionData.getExchange_type().replace(",", "、"));
                    }
                    //设置换手工分数量进度
                    int totalPoints = 0;
                    // Each detail entry with a positive count is matched by title against the
                    // rows. The first match shows "x" plus the count and adds count times integral
                    // to the total. Example: counts 2 and 1 with integrals 5 and 10 give 2*5 +
                    // 1*10 = 20. An entry with no matching row is neither shown nor counted.
                    if (revisionData.getIntegral_detail() != null && revisionData.getIntegral_detail().size() > 0) {
                        int childCount = mLLConfigLayout.getChildCount();
                        for (int i = 0; i < revisionData.getIntegral_detail().size(); i++) {
                            int count = revisionData.getIntegral_detail().get(i).getCount();
                            if (count > 0) {
                                int integral = revisionData.getIntegral_detail().get(i).getIntegral();
                                String title = revisionData.getIntegral_detail().get(i).getTitle();
                                //遍历设置数量
                                for (int j = 0; j < childCount; j++) {
                                    LayoutFreeRevisionConfigItem cItem = (LayoutFreeRevisionConfigItem) mLLConfigLayout.getChildAt(j);
                                    if (title.equals(cItem.getTitle())) {
                                        cItem.setRightText("x" + count);
                                        totalPoints += count * integral;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A zero total shows "0"; any other total gets a minus sign, so 20 shows as
                    // "-20".
                    ViewTools.setViewValue(mTvWorkpoints, (totalPoints == 0 ? "" : "-") + totalPoints);

                    //设置页面内容
                    setViewValue();
                    // The long-press listener is attached only after a successful load, when
                    // mParamData is set.
                    initQrCode();
                    hideLoadingLayout();
                }
                // Cleared whether or not the views were updated, so the finished request is not
                // kept.
                mProtocolCompFreeRevisionDetail = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isNetError, String message) {
                if (null != FreeRevisionDetailActivity.this && !FreeRevisionDetailActivity.this.isFinishing()) {
                    showLoadFail();
                }
                mProtocolCompFreeRevisionDetail = null;
            }
        });
        mProtocolCompFreeRevisionDetail.postRequest();
    }

    /**
     * 取消申请
     */
    private void sendCancel() {
        // The loading dialog is closed in both callbacks, unless the activity is already
        // finishing.
        showDloLoading("取消中...");
        mProtocolUpdatePhotoRevisionStatus = new ProtocolUpdatePhotoRevisionStatus(this, id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String responseData, String msg) {
                if (null != FreeRevisionDetailActivity.this && !FreeRevisionDetailActivity.this.isFinishing()) {
                    // On success the toast shows the response body text, and the page closes.
                    ToastUtil.myToast(responseData);
                    closeDlgLoading();
                    //改变列表的状态
                    setResult(4141);
                    finish();
                }
                mProtocolUpdatePhotoRevisionStatus = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isNetError, String message) {
                if (null != FreeRevisionDetailActivity.this && !FreeRevisionDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                }
                mProtocolUpdatePhotoRevisionStatus = null;
            }
        });
        mProtocolUpdatePhotoRevisionStatus.postRequest();
    }

    /**
     * 删除申请记录
     */
    private void sendDelete() {
        // Same flow as sendCancel but with the delete request: on success it toasts, closes the
        // dialog, returns 4141 and finishes, and on failure it toasts the error message and stays.
        showDloLoading("删除中...");
        mProtocolDelPhotoRevision = new ProtocolDelPhotoRevision(this, id, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String responseData, String msg) {
                if (null != FreeRevisionDetailActivity.this && !FreeRevisionDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(responseData);
                    closeDlgLoading();
                    //改变列表的状态
                    setResult(4141);
                    finish();
                }
                mProtocolDelPhotoRevision = null;
            }

            @Override
            public void onFailure(int errorCode, boolean isNetError, String message) {
                if (null != FreeRevisionDetailActivity.this && !FreeRevisionDetailActivity.this.isFinishing()) {
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                }
                mProtocolDelPhotoRevision = null;
            }
        });
        mProtocolDelPhotoRevision.postRequest();
    }

    /**
     * Retry after a failed load: shows the loading layout again and sends a new detail request.
     */
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initViews() {
        // loadData depends on this value.
        id = getIntent().getStringExtra("id");
        revisionData = (FreeRevisionFromData) getIntent().getSerializableExtra("revision_data");
        // Paints the status from the passed record before the server answers, so the page is not
        // empty while loading.
        setViewValue();
        LogUtil.error("123321", "+++++++initData+++++++:" + id + " || " + new Gson().toJson(revisionData));
    }


    /**
     * 设置进展状态
     */
    private void setViewValue() {
        if (null == revisionData) return;
        //设置标题
        ViewTools.setViewValue(mTvTitle, revisionData.getTitle());
        ViewTools.setViewValue(mTvDesc, revisionData.getDesc());

        //根据状态做处理
        // The bottom buttons are hidden first, so a second pass (the server's copy after the
        // passed one) shows only those of the current status.
        ViewTools.setGone(mLayoutBottom, true);
        ViewTools.setGone(mTvBottomCancel, true);
        ViewTools.setGone(mTvBottomDelete, true);
        // The status string must be numeric or parseInt throws. Codes outside 0–4 leave the bottom
        // bar hidden and the status text as it was. Example: "2" shows the cancel time and the
        // delete button. Every listed code also writes the apply time into mTvApply.
        switch (Integer.parseInt(revisionData.getStatus())) {
            // Pending review, the only state that offers cancel; no separate time line is shown.
            case 0:
                //等待审核中...
                String applyTime0 = "申请时间：" + DateUtil.getTimestamp2CustomType(revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setViewValue(mTvStatus, "等待审核中...");
                ViewTools.setViewValue(mTvApply, applyTime0);
                ViewTools.setGone(mLayoutBottom, false);//底部按钮
                ViewTools.setGone(mTvBottomCancel, false);//底部按钮--取消
                break;
            // Approved: shows the approval time and no bottom button.
            case 1:
                String passTime = "通过时间：" + DateUtil.getTimestamp2CustomType(revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                String applyTime1 = "申请时间：" + DateUtil.getTimestamp2CustomType(revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请已经通过，马上为您安排制作");
                ViewTools.setViewValue(mTvTime, passTime);
                ViewTools.setViewValue(mTvApply, applyTime1);//底部按钮--申请时间
                //无操作按钮
                break;
            // Cancelled: update_time is shown as the cancel time, and only delete is offered.
            case 2:
                String cancelTime = "取消时间：" + DateUtil.getTimestamp2CustomType(revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                String applyTime2 = "申请时间：" + DateUtil.getTimestamp2CustomType(revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您已取消该申请");
                ViewTools.setViewValue(mTvTime, cancelTime);
                ViewTools.setViewValue(mTvApply, applyTime2);//底部按钮--申请时间
                ViewTools.setGone(mLayoutBottom, false);//底部按钮
                ViewTools.setGone(mTvBottomDelete, false);//底部按钮--删除
                break;
            // Rejected: also shows the reason line built from status_desc, and offers delete.
            case 3:
                String reason = "驳回原因：" + revisionData.getStatus_desc();
                String rejectTime = "驳回时间：" + DateUtil.getTimestamp2CustomType(revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                String applyTime3 = "申请时间：" + DateUtil.getTimestamp2CustomType(revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvReason, false);
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的申请被驳回，请修改后提交。");
                ViewTools.setViewValue(mTvReason, reason);
                ViewTools.setViewValue(mTvTime, rejectTime);
                ViewTools.setViewValue(mTvApply, applyTime3);//底部按钮--申请时间
                ViewTools.setGone(mLayoutBottom, false);//底部按钮
                ViewTools.setGone(mTvBottomDelete, false);//底部按钮--删除
                break;
            // Completed: update_time is shown as the completion time, and only delete is offered.
            case 4:
                String complateTime = "完成时间：" + DateUtil.getTimestamp2CustomType(revisionData.getUpdate_time(), "yyyy.MM.dd HH:mm:ss");
                String applyTime4 = "申请时间：" + DateUtil.getTimestamp2CustomType(revisionData.getAdd_time(), "yyyy.MM.dd HH:mm:ss");
                ViewTools.setGone(mTvTime, false);
                ViewTools.setViewValue(mTvStatus, "您的需求已经完成，我们已将文件发送至您的邮箱，请注意查收");
                ViewTools.setViewValue(mTvTime, complateTime);//完成时间
                ViewTools.setViewValue(mTvApply, applyTime4);//底部按钮--申请时间
                ViewTools.setGone(mLayoutBottom, false);//底部按钮
                ViewTools.setGone(mTvBottomDelete, false);//底部按钮--删除
                break;
        }
    }

    /**
     * 设置免费美工的配置项，数量默认为0
     *
     * @param list 配置项
     */
    private void initConfigInfo(List<FreeRevisionIntegralConfigInfo> list) {
        // Clearing both the rows and the list first keeps a retried load from adding duplicate
        // rows.
        mLLConfigLayout.removeAllViews();
        mConfigInfoList.clear();
        mConfigInfoList.addAll(list);
        for (int i = 0; i < mConfigInfoList.size(); i++) {
            // Each row is inflated without a parent and gets its layout params when added below.
            LayoutFreeRevisionConfigItem cItem = (LayoutFreeRevisionConfigItem) LayoutInflater.from(this).inflate(R.layout.layout_free_revision_config_item, null, false);
            cItem.setData(mConfigInfoList.get(i));
            // Rows are read-only on this page; setControl(false) is applied to every row.
            cItem.setControl(false);
            // Every row starts at "x0"; loadData overwrites only rows whose item has a positive
            // count.
            cItem.setRightText("x" + 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = MyUtils.dip2px(this, 0);
            mLLConfigLayout.addView(cItem, params);
        }
    }

    /**
     * 二维码长按弹出微信号弹窗
     */
    private void initQrCode() {
        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Before the settings arrive, the long press is not consumed.
                if (null == mParamData) return false;
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(FreeRevisionDetailActivity.this);
                popuwindows.setWechatAccount(mParamData.getWechat());
                // Dims the window to half opacity while the popup shows. The dismiss listener
                // restores full opacity through the same params object.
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
                // Centered over the root view, the same view that holds the loading layout.
                popuwindows.showAtLocation((View) findViewById(getLoadingViewParentId()), Gravity.CENTER, 0, 0);
                popuwindows.update();
                return true;
            }
        });
    }

    /**
     * Both bottom buttons ask first; the negative button has no listener, so it only closes the
     * dialog.
     */
    @OnClick({R.id.activity_free_revision_detail_tv_bottom_cancel, R.id.activity_free_revision_detail_tv_bottom_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_revision_detail_tv_bottom_cancel:
                new AlertDialog(this).builder().setGone()
                        .setTitle("提示")
                        .setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendCancel();
                            }
                        }).show();
                break;
            case R.id.activity_free_revision_detail_tv_bottom_delete:
                new AlertDialog(this).builder().setGone()
                        .setTitle("提示")
                        .setMsg("是否删除申请记录，删除后无法恢复？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendDelete();
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // The config list is cleared and dropped, and the view and data fields below are nulled,
        // so the activity no longer holds them after release.
        if (null != mConfigInfoList) {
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
