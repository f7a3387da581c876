/*
 * Shows the signed-in user's free-shoot applications in a pull-to-refresh list that loads ten rows
 * per page. It also offers a points-rules popup, a share panel and per-row cancel, delete, detail
 * and edit actions. loadData fetches the first page, getMoreData appends later pages, and the
 * three request fields double as in-flight guards so the two never overlap. A successful cancel or
 * delete reloads the list. Any form or detail screen started with request code 1414 that returns
 * result 4141 triggers a refresh. The screen registers for login changes in initViews, unregisters
 * in releaseRes, and closes itself when login is cancelled.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.freeshoot.ShootForm;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootDelVideoShoot;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootGetMyVideoShootList;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootUpdateVideoShootStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompVideoShootGetMyVideoShootListData;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.adapter.freeshoot.ShootListAdapter;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;

import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.observer.LoginObserver;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.DisplayUtils;
import org.base.app.utils.LayoutInflaterUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class FreeSootListActivity extends BaseLoadingActivity implements LoginObserver.OnLoginStateChange {

    @BindView(R.id.activity_free_soot_list_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_free_soot_list_recycler_view)
    RecyclerView mRecyclerView;

    private ShootListAdapter adapter;
    private Layer mDescPopupLayer = null;
    private SharePlatformListDialog shareDialog;
    private ShareFreeInstructData mShareFreeInstructData;
    private FreeVideoClipFormBean mFreeVideoClipFormBean;
    /**
     * Refilled from ex_type on every combined load; alertDescPopupLayer reads only its size to
     * decide whether the rules popup may appear.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();//工分说明列表
    /**
     * Each of these three request fields is non-null only while its request is in flight. Both
     * callbacks set it back to null, and loadData and getMoreData test these fields to avoid
     * duplicate or overlapping requests.
     */
    private ProtocolCompVideoShootGetMyVideoShootListData mProtocolCompVideoShootGetMyVideoShootListData;
    private ProtocolVideoShootGetMyVideoShootList mProtocolVideoShootGetMyVideoShootList;
    private ProtocolVideoShootGetMyVideoShootList mProtocolVideoShootGetMoreList;

    private UMMin umMin;
    private UMWeb umWeb;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_soot_list;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_free_soot_list_root;
    }

    @Override
    public String setPagerName() {
        return "免费拍摄列表";
    }

    /**
     * Picks between two first-page requests. While the rules popup has never been built, it uses
     * the combined request, which also brings share data and the rules config. After that, only
     * the plain list request is needed.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // A pending load-more is dropped, so its rows from the old offset are not appended after
        // the first page that this load brings.
        if (mProtocolVideoShootGetMoreList != null) {
            mProtocolVideoShootGetMoreList.dispose();
            mProtocolVideoShootGetMoreList = null;
            mSmartRefreshLayout.finishLoadmore(false);
        }
        // mDescPopupLayer is created only after a load that returned a non-empty rules list, so
        // until then every reload keeps using the combined request.
        if (mDescPopupLayer == null){
            if (mProtocolCompVideoShootGetMyVideoShootListData == null){
                mProtocolCompVideoShootGetMyVideoShootListData = new ProtocolCompVideoShootGetMyVideoShootListData(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                            mShareFreeInstructData = mProtocolCompVideoShootGetMyVideoShootListData.mShareFreeInstructData;
                            mFreeVideoClipFormBean = mProtocolCompVideoShootGetMyVideoShootListData.mFreeVideoClipFormBean;
                            mConfigInfoList.clear();
                            mConfigInfoList.addAll(mFreeVideoClipFormBean.getEx_type());
                            List<ShootForm> mShootFormList = mProtocolCompVideoShootGetMyVideoShootListData.mShootFormList;
                            adapter.setNewData(mShootFormList);
                            // Ten is the page size: a first page with fewer rows, say 7, means
                            // nothing is left to fetch, so load-more is switched off; exactly 10
                            // leaves it on.
                            if (mShootFormList.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadmore(true);
                            }
                            mSmartRefreshLayout.finishRefresh();
                            hideLoadingLayout();
                            // Runs after every successful combined load, but the popup's isShow
                            // check keeps it from opening twice.
                            alertDescPopupLayer();
                        }
                        // Cleared outside the finishing check so a later loadData can start a new
                        // request even if this one ended after the screen closed.
                        mProtocolCompVideoShootGetMyVideoShootListData = null;
                    }

                    @Override
                    public void onFailure(int code, boolean show, String msg) {
                        if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                            showLoadFail();
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.setEnableLoadmore(false);
                        }
                        mProtocolCompVideoShootGetMyVideoShootListData = null;
                    }
                });
                mProtocolCompVideoShootGetMyVideoShootListData.postRequest();
            }
        } else {
            // The load-more request uses its own field, so a pending load-more does not block
            // this branch.
            if (mProtocolVideoShootGetMyVideoShootList == null){
                mProtocolVideoShootGetMyVideoShootList = new ProtocolVideoShootGetMyVideoShootList(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        LogUtil.error("FreeSootListActivity", "++++++onSuccess++++++++++++:" + msg + "||" + data);
                        if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                            // The response data is a JSON array of rows that replaces the list,
                            // unlike the combined request, which supplies pre-parsed fields.
                            List<ShootForm> converDatas = GsonUtil.jsonArrayToList(data, ShootForm.class);
                            adapter.setNewData(converDatas);
                            if (converDatas.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadmore(true);
                            }
                            mSmartRefreshLayout.finishRefresh();
                            hideLoadingLayout();
                        }
                        mProtocolVideoShootGetMyVideoShootList = null;
                    }

                    @Override
                    public void onFailure(int code, boolean show, String msg) {
                        LogUtil.error("FreeSootListActivity", "++++++onFailure++++++++++++:" + code + "||" + msg);
                        if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                            showLoadFail();
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.setEnableLoadmore(false);
                        }
                        mProtocolVideoShootGetMyVideoShootList = null;
                    }
                });
                mProtocolVideoShootGetMyVideoShootList.postRequest();
            }
        }
    }

    /**
     * 获取更多数据
     */
    private void getMoreData() {
        // The offset is the number of rows already shown. For example, with 20 rows loaded, this
        // asks for rows 20 to 29. No load-more starts while a first-page load is in flight.
        if (mProtocolVideoShootGetMyVideoShootList != null || mProtocolCompVideoShootGetMyVideoShootListData != null) {
            mSmartRefreshLayout.finishLoadmore(false);
            return;
        }
        mProtocolVideoShootGetMoreList = new ProtocolVideoShootGetMyVideoShootList(this, adapter.getData().size(), 10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                // Stops the footer spinner before appending; a page shorter than ten rows also
                // marks the adapter's end and disables further load-more.
                if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                    List<ShootForm> converDatas = GsonUtil.jsonArrayToList(data, ShootForm.class);
                    mSmartRefreshLayout.finishLoadmore();
                    adapter.addData(converDatas);
                    if (converDatas.size() < 10) {
                        adapter.setNotMoreData();
                        mSmartRefreshLayout.setEnableLoadmore(false);
                    }
                }
                mProtocolVideoShootGetMoreList = null;
            }

            @Override
            public void onFailure(int code, boolean show, String msg) {
                if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                    // A failed page keeps load-more enabled, so the user can pull again to retry
                    // from the same offset.
                    mSmartRefreshLayout.finishLoadmore(false);
                }
                mProtocolVideoShootGetMoreList = null;
            }
        });
        mProtocolVideoShootGetMoreList.postRequest();
    }

    /**
     * Retry path for the failed-load view: shows the loading layout again and reruns loadData.
     */
    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("免费拍摄");
        ImageView iv = (ImageView) addMenuItem(R.mipmap.icon_lunarkont_why);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The 12dp inner padding is converted to pixels for this display.
        int p = DisplayUtils.dip2px(this, 12);
        iv.setPadding(p, p, p, p);

        // 8785921 is only the id of this share menu view; actionMenuOnClick matches the same
        // number to open the share panel.
        addMenuItem(8785921, LayoutInflaterUtils.inflateView(this, R.layout.layout_title_share_lottie_share_view));
    }

    /**
     * The help icon's resource id opens the points-rules popup, and the share view's id opens the
     * share panel.
     */
    @Override
    protected void actionMenuOnClick(int resId) {
        super.actionMenuOnClick(resId);
        switch (resId) {
            case R.mipmap.icon_lunarkont_why:
                alertDescPopupLayer();
                break;
            case 8785921:
                alertSharePlatform();
                break;
        }
    }

    @Override
    protected void initViews() {
        // The refresh layout and adapter are set up before the login listener is registered;
        // releaseRes removes that listener.
        initRefreshLayout();
        initRecyclerview();
        initShareMedia();
        LoginObserver.getInstance().registerLoginStateListener(this);
    }

    private void initRefreshLayout() {
        MyUtils.commonInitialSmartRefreshLayout(mSmartRefreshLayout);
        mSmartRefreshLayout.setEnableLoadmore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    private void initRecyclerview(){
        adapter = new ShootListAdapter();
        adapter.setEmptyView(CommonHelper.getEmptyView(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row and its detail button both open the detail screen with the id as a
                // string, under request code 1414.
                ShootForm data = FreeSootListActivity.this.adapter.getItem(position);
                Intent intent = new Intent(FreeSootListActivity.this, FreeShootDetailActivity.class);
                intent.putExtra("id", "" + data.getId());
                startActivityForResult(intent, 1414);
            }
        });
        adapter.setDetailListener(new ShootListAdapter.OnClickDetailListener() {
            @Override
            public void showDetail(int position, ShootForm obj) {
                Intent intent = new Intent(FreeSootListActivity.this, FreeShootDetailActivity.class);
                intent.putExtra("id", "" + obj.getId());
                startActivityForResult(intent, 1414);
            }
        });
        adapter.setCancelListener(new ShootListAdapter.OnClickCancelListener() {
            @Override
            public void cancel(int i, ShootForm obj) {
                new AlertDialog(FreeSootListActivity.this).builder().setGone().setTitle("提示").setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel request is sent only after the user confirms; the
                                // negative button just closes the dialog.
                                sendCancel(obj);
                            }
                        }).show();
            }
        });
        adapter.setDeleteListener(new ShootListAdapter.OnClickDeleteListener() {
            @Override
            public void delete(int i, ShootForm obj) {
                new AlertDialog(FreeSootListActivity.this).builder().setGone().setTitle("提示").setMsg("是否删除申请记录，删除后无法恢复？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDelete(obj);
                            }
                        }).show();
            }
        });
        adapter.setModifyListener(new ShootListAdapter.OnClickModifyListener() {
            @Override
            public void modify(int i, ShootForm obj) {
                Intent intent = new Intent(FreeSootListActivity.this, FreeShootFormActivity.class);
                // Unlike the detail screen, the form screen gets getId() in its own type, so each
                // receiver must read the extra with the matching getter.
                intent.putExtra("id", obj.getId());
                startActivityForResult(intent, 1414);
            }
        });
    }

    /**
     * 工分规则弹窗
     */
    private void alertDescPopupLayer() {
        if (mConfigInfoList.size() == 0) {
            return;
        }
        if (mDescPopupLayer == null) {
            mDescPopupLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_free_revision_form_desc)
                    .backgroundColorInt(Color.parseColor("#AA000000"))
                    .onClickToDismiss(R.id.dialog_free_revision_form_desc_root)
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {
                            RecyclerView mRecyclerView = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                            TextView mRateTextView = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                            TextView mTipTextView = layer.getView(R.id.dialog_free_revision_form_desc_tip);
                            // Rate and tip texts are set on every show from the latest form bean;
                            // the rate line shows the wage divided by ex_rate as the points
                            // earned.
                            mRateTextView.setText("雇佣运营的工资/" + mFreeVideoClipFormBean.getEx_rate() + "=所得工分");
                            mTipTextView.setText(mFreeVideoClipFormBean.getEx_desc());
                            // The row list is built only on the first show, because the adapter
                            // stays attached afterwards.
                            if (mRecyclerView.getAdapter() == null) {
                                List<String> videoTypes = mFreeVideoClipFormBean.getVideo_type();
                                List<FreeRevisionIntegralConfigInfo> mConfigList = mFreeVideoClipFormBean.getEx_type();
                                // Video types are put before the ex_type entries as rows with zero
                                // points. For example, two video types and three ex_type entries
                                // give five rows, the first two at 0.
                                if (videoTypes.size() > 0) {
                                    List<FreeRevisionIntegralConfigInfo> mTempConfigList = new ArrayList<>();
                                    for (String videoType : videoTypes) {
                                        FreeRevisionIntegralConfigInfo mInfo = new FreeRevisionIntegralConfigInfo();
                                        mInfo.setTitle(videoType);
                                        mInfo.setIntegral(0);
                                        mTempConfigList.add(mInfo);
                                    }
                                    mConfigList.addAll(0, mTempConfigList);
                                }
                                FreeRevisionFormAdapter mFreeRevisionFormAdapter = new FreeRevisionFormAdapter(mConfigList);
                                mRecyclerView.setAdapter(mFreeRevisionFormAdapter);
                            }
                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
        }
        if (!mDescPopupLayer.isShow()) {
            mDescPopupLayer.show();
        }
    }

    /**
     * 初始化分享参数
     */
    private void initShareMedia() {
        final UMImage thumb = new UMImage(this, R.drawable.img_share_mini_cover);
        if (!TextUtils.isEmpty("https://www.shoot-portal.example/user/photograph")) {
            umWeb = new UMWeb("https://www.shoot-portal.example/user/photograph");
            umWeb.setTitle("免费拍摄");
            umWeb.setDescription("免费拍摄");
            umWeb.setThumb(thumb);
        }
        if (!TextUtils.isEmpty(ConstantUtil.FREESHOOT_WECHAT_MINI_URL)) {
            umMin = new UMMin(ConstantUtil.FREESHOOT_WECHAT_MINI_URL);
            umMin.setTitle("免费拍摄");
            umMin.setDescription("免费拍摄");
            umMin.setThumb(thumb);
            // The sharer's user id is read here, during initViews; if no one is signed in it is an
            // empty string, and a later login does not update it.
            umMin.setmExtra("share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id());
            umMin.setPath(ConstantUtil.FREESHOOT_WECHAT_MINI_URL);
            umMin.setUserName("YOUR_MINI_PROGRAM_USERNAME");
        }
    }

    /**
     * 取消申请
     *
     * @param data data
     */
    private void sendCancel(ShootForm data) {
        showDloLoading("取消中...");
        new ProtocolVideoShootUpdateVideoShootStatus(this, "" + data.getId(), new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                    loadData();
                    closeDlgLoading();
                    ToastUtil.myToast("取消成功");
                }
            }

            @Override
            public void onFailure(int code, boolean show, String msg) {
                if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast("取消失败");
                }
            }
        }).postRequest();
    }

    /**
     * 删除申请
     *
     * @param data data
     */
    private void sendDelete(ShootForm data) {
        showDloLoading("删除中...");
        new ProtocolVideoShootDelVideoShoot(this, "" + data.getId(), new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String data) {
                if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                    loadData();
                    closeDlgLoading();
                    ToastUtil.myToast("删除成功");
                }
            }

            @Override
            public void onFailure(int code, boolean show, String msg) {
                if (null != FreeSootListActivity.this && !FreeSootListActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast("删除失败");
                }
            }
        }).postRequest();
    }

    /**
     * 弹出分享平台栏
     */
    private void alertSharePlatform() {
        // The dialog is built once and reads umMin and umWeb only at that moment. The share data
        // is passed again on every open, so it follows the latest successful load.
        if(shareDialog == null){
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink("https://www.shoot-portal.example/user/photograph");
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {

                }
            });
        }
        shareDialog.setShareFreeInstructList(mShareFreeInstructData);
        if(!shareDialog.isShow()){
            shareDialog.show();
        }
    }

    /**
     * The submit button opens an empty application form under request code 1414, so a successful
     * submit refreshes the list.
     */
    @OnClick(R.id.activity_free_soot_list_btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_free_soot_list_btn_submit:
                startActivityForResult(new Intent(this, FreeShootFormActivity.class), 1414);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are first passed to the share library so that share callbacks arrive; then 1414
        // with result 4141 calls autoRefresh, which runs loadData through the refresh listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1414 && resultCode == 4141) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        LoginObserver.getInstance().removeLoginStateListener(this);
    }

    /**
     * Leaving the screen when login is cancelled keeps the list from staying open without a user.
     */
    @Override
    public void onCancelLogin() {
        finish();
    }
}
