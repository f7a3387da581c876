/*
 * Shows the user's free revision requests as a paged list with pull-to-refresh and load-more. From
 * the list the user can open, modify, cancel or delete a request, start a new one, share the page,
 * or open an explanation popup. Loading has two modes: until the explanation popup has been built,
 * loadData posts a combined request that also returns share data and the form configuration, and
 * after that it posts a plain first-page list request. Load-more appends pages of 10, starting at
 * an offset equal to the rows already shown. Each request in flight is held in a field that is
 * cleared when it completes, so no duplicate is posted. Child screens started with request code
 * 1414 trigger a refresh when they return result 4141, and a successful cancel or delete reloads
 * the list directly.
 */
package com.talvivan.www.subjects.ui.activity.freerevision;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolDelPhotoRevision;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolGetMyPhotoRevisionList;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolUpdatePhotoRevisionStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompGetMyPhotoRevisionListData;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.adapter.freerevision.FreeRevisionAdapter;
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

/**
 * Besides the loading hooks it overrides, the activity listens for login state only so that it can
 * close itself when a login is cancelled.
 */
public class FreeRevisionListActivity extends BaseLoadingActivity implements LoginObserver.OnLoginStateChange {
    /**
     * Set only while a plain first-page list request is in flight. While it is set, loadData posts
     * no new plain request, and getMoreData treats it as a busy flag.
     */
    private ProtocolGetMyPhotoRevisionList mProtocolGetMyPhotoRevisionList;
    /**
     * Holds the load-more request while it is in flight, so loadData can dispose of it and its
     * callbacks can clear it.
     */
    private ProtocolGetMyPhotoRevisionList mProtocolGetMoreList;
    /**
     * Set between postRequest and the callback of the combined first load. Both callbacks clear
     * it, even when the activity is finishing.
     */
    private ProtocolCompGetMyPhotoRevisionListData mProtocolCompGetMyPhotoRevisionListData;
    /**
     * Share data and form configuration from the last successful combined load. Both stay null
     * until such a load succeeds, and the explanation popup reads the form bean each time it
     * shows.
     */
    private ShareFreeInstructData mShareFreeInstructData;
    private FreeRevisionFormBean mFreeRevisionFormBean;
    /**
     * Stays true until a first-page load succeeds, and while it is true, onResume does not reload
     * the list.
     */
    boolean firstResume = true;
    public static boolean isModify;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_submit)
    LinearLayout btnSubmit;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private FreeRevisionAdapter adapter;
    private SharePlatformListDialog shareDialog;
    private UMWeb umWeb;
    private UMMin umMin;
    /**
     * Built once by alertDescPopupLayer. Whether it is still null decides which request loadData
     * posts.
     */
    private Layer mDescPopupLayer = null;
    /**
     * The points configuration entries from the last combined load. While this list is empty, the
     * explanation popup is never built.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_revision_list;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_free_revision_list_root;
    }

    @Override
    protected void loadData() {
        // A pending load-more is dropped, so a reload is not blocked by it and its rows from the
        // old offset are not appended after the new first page.
        if (mProtocolGetMoreList != null) {
            mProtocolGetMoreList.dispose();
            mProtocolGetMoreList = null;
            smartrefreshlayout.finishLoadmore(false);
        }
        // The combined request is used until the popup exists. If a combined load returns no
        // configuration entries, the popup stays unbuilt and the next load uses the combined
        // request again.
        if (mDescPopupLayer == null) {
            if (mProtocolCompGetMyPhotoRevisionListData == null) {
                // An offset of 0 with a page size of 10 asks for the first page.
                mProtocolCompGetMyPhotoRevisionListData = new ProtocolCompGetMyPhotoRevisionListData(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        LogUtil.error("qqqq", "++++++onSuccess++++++++++++:" + code + "||" + msg);
                        // Results are applied only while the activity is not finishing, because
                        // its views are nulled in releaseRes.
                        if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                            firstResume = false;
                            mShareFreeInstructData = mProtocolCompGetMyPhotoRevisionListData.mShareFreeInstructData;
                            mFreeRevisionFormBean = mProtocolCompGetMyPhotoRevisionListData.mFreeRevisionFormBean;
                            // The list is cleared before it is refilled, so repeated loads do not
                            // stack duplicate entries.
                            mConfigInfoList.clear();
                            mConfigInfoList.addAll(mFreeRevisionFormBean.getEx_type());
                            List<FreeRevisionFromData> spList = mProtocolCompGetMyPhotoRevisionListData.mFreeRevisionFromDataList;
                            adapter.setNewData(spList);
                            // Removes any no-more footer left by an earlier load-more before the
                            // fresh first page is shown.
                            adapter.removeNotMoreView();
                            // A short first page means there is nothing more to fetch. For
                            // example, 7 rows disables load-more, while exactly 10 rows enables
                            // it.
                            if (spList.size() < 10)
                                smartrefreshlayout.setEnableLoadmore(false);
                            else
                                smartrefreshlayout.setEnableLoadmore(true);
                            smartrefreshlayout.finishRefresh();
                            hideLoadingLayout();
                            // The popup opens on its own after a combined load. Once it has been
                            // built, later loads switch to the plain list request.
                            alertDescPopupLayer();
                        }
                        // Cleared outside the finishing check, so the request slot is freed
                        // whatever state the activity is in.
                        mProtocolCompGetMyPhotoRevisionListData = null;
                    }

                    @Override
                    public void onFailure(int status, boolean isNetError, String msg) {
                        if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                            // On failure the failure view is shown, the refresh indicator stops,
                            // and load-more stays off until a first page succeeds.
                            showLoadFail();
                            smartrefreshlayout.finishRefresh();
                            smartrefreshlayout.setEnableLoadmore(false);
                            mProtocolGetMyPhotoRevisionList = null;
                        }
                        mProtocolCompGetMyPhotoRevisionListData = null;
                    }
                });
                mProtocolCompGetMyPhotoRevisionListData.postRequest();
            }
        } else {
            // After the popup exists, only the list is fetched, and the share data and form bean
            // from the earlier combined load are kept.
            if (mProtocolGetMyPhotoRevisionList == null) {
                mProtocolGetMyPhotoRevisionList = new ProtocolGetMyPhotoRevisionList(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        LogUtil.error("123123", "++++++FreeRevisionListActivity_onSuccess++++++:" + code + "||" + msg);
                        if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                            firstResume = false;
                            // The message body is parsed as a JSON array of rows, then handled
                            // like the first page of the combined load.
                            List<FreeRevisionFromData> spList = GsonUtil.jsonArrayToList(msg, FreeRevisionFromData.class);
                            adapter.setNewData(spList);
                            adapter.removeNotMoreView();
                            if (spList.size() < 10)
                                smartrefreshlayout.setEnableLoadmore(false);
                            else
                                smartrefreshlayout.setEnableLoadmore(true);
                            smartrefreshlayout.finishRefresh();
                            hideLoadingLayout();
                            // Unlike the combined request, this slot is cleared only inside the
                            // finishing check.
                            mProtocolGetMyPhotoRevisionList = null;
                        }
                    }

                    @Override
                    public void onFailure(int status, boolean isNetError, String msg) {
                        LogUtil.error("123123", "++++++FreeRevisionListActivity_onFailure++++++:" + status + "||" + msg);
                        if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                            showLoadFail();
                            smartrefreshlayout.finishRefresh();
                            smartrefreshlayout.setEnableLoadmore(false);
                            mProtocolGetMyPhotoRevisionList = null;
                        }
                    }
                });
                mProtocolGetMyPhotoRevisionList.postRequest();
            }
        }
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Failure retry: the loading view is shown again and the first page is requested anew,
        // following the same popup-based choice of request.
        showLoading();
        loadData();
    }

    private void getMoreData() {
        // The offset is the number of rows already shown. With 20 loaded, this asks for rows 20 to
        // 29. No load-more starts while another list request is still in flight.
        if (mProtocolGetMyPhotoRevisionList != null || mProtocolCompGetMyPhotoRevisionListData != null) {
            smartrefreshlayout.finishLoadmore(false);
            return;
        }
        mProtocolGetMoreList = new ProtocolGetMyPhotoRevisionList(this, adapter.getData().size(), 10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String code, String msg) {
                if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                    List<FreeRevisionFromData> spList = GsonUtil.jsonArrayToList(msg, FreeRevisionFromData.class);
                    // The load-more indicator is stopped before the rows are appended.
                    smartrefreshlayout.finishLoadmore();
                    // New rows go after the existing ones. A page under 10, such as 4 rows, adds
                    // the no-more footer and turns load-more off.
                    adapter.addData(spList);
                    if (spList.size() < 10) {
                        adapter.setNotMoreData();
                        smartrefreshlayout.setEnableLoadmore(false);
                    }
                    mProtocolGetMoreList = null;
                }
            }

            @Override
            public void onFailure(int status, boolean isNetError, String msg) {
                if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                    // Passing false marks the load-more as failed, and the rows already shown are
                    // kept.
                    smartrefreshlayout.finishLoadmore(false);
                    mProtocolGetMoreList = null;
                }
            }
        });
        mProtocolGetMoreList.postRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from any other screen reloads the first page, but only after one first-page
        // load has succeeded.
        if (firstResume == false)
            loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("免费美工");
        // This menu item is identified by its drawable resource id, and actionMenuOnClick matches
        // that same id to open the explanation popup.
        ImageView moreView = (ImageView) addMenuItem(R.mipmap.icon_lunarkont_why);
        moreView.setScaleType(ImageView.ScaleType.FIT_XY);
        int padding = DisplayUtils.dip2px(this, 12);
        moreView.setPadding(padding, padding, padding, padding);
        // The share item is registered under the numeric id 8785921, the same value
        // actionMenuOnClick checks before opening the share dialog.
        addMenuItem(8785921, LayoutInflaterUtils.inflateView(this, R.layout.layout_title_share_lottie_share_view));
    }

    @Override
    protected void actionMenuOnClick(int menuId) {
        super.actionMenuOnClick(menuId);
        // The share item is matched first and returns early, so only one action runs per click.
        if (menuId == 8785921) {
            alertSharePlatform();
            return;
        }
        if (menuId == R.mipmap.icon_lunarkont_why) {
            alertDescPopupLayer();
        }
    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        initRecyclerview();
        initShareMedia();
        // Registered here and removed in releaseRes, which keeps the login observer from holding
        // this activity after release.
        LoginObserver.getInstance().registerLoginStateListener(this);
    }

    private void initRefreshLayout() {
        MyUtils.commonInitialSmartRefreshLayout(smartrefreshlayout);
        // Load-more starts disabled and is enabled only when a full first page of 10 rows arrives.
        smartrefreshlayout.setEnableLoadmore(false);
        // Pull-to-refresh, and autoRefresh from onActivityResult, both lead to loadData.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    private void initRecyclerview() {
        adapter = new FreeRevisionAdapter();
        // The empty view is shown whenever the adapter holds no rows, for example after a first
        // page of 0 rows.
        adapter.setEmptyView(CommonHelper.getEmptyView(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreeRevisionFromData data = FreeRevisionListActivity.this.adapter.getItem(position);
                startDetail(data);
            }
        });


        // Row buttons are routed through this listener. Detail and modify open screens directly,
        // while delete and cancel first ask the user to confirm.
        adapter.setOnViewClickListener(new FreeRevisionAdapter.OnViewClickListener() {
            @Override
            public void showDetail(int postion, FreeRevisionFromData data) {
                startDetail(data);
            }

            @Override
            public void delete(int position, final FreeRevisionFromData obj) {
                new AlertDialog(FreeRevisionListActivity.this).builder().setGone().setTitle("提示").setMsg("是否删除申请记录，删除后无法恢复？").setNegativeButton("取消", R.color.color_d3d3d3, null).setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendDelete(obj);
                    }
                }).show();
            }

            @Override
            public void cancel(int position, final FreeRevisionFromData obj) {
                new AlertDialog(FreeRevisionListActivity.this).builder().setGone().setTitle("提示").setMsg("是否取消申请？").setNegativeButton("取消", R.color.color_d3d3d3, null).setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCancel(obj);
                    }
                }).show();
            }

            @Override
            public void modify(int postion, FreeRevisionFromData data) {
                startModify(data);
            }
        });
    }

    /**
     * Passes both the id and the whole row. The screen is started for request 1414, so returning
     * result 4141 refreshes the list.
     */
    private void startDetail(FreeRevisionFromData data) {
        Intent in = new Intent(FreeRevisionListActivity.this, FreeRevisionDetailActivity.class);
        in.putExtra("id", data.getId());
        in.putExtra("data", data);
        startActivityForResult(in, 1414);
    }

    /**
     * The row is passed under the revision_data key, with the same request code as the detail
     * screen and the new-request button.
     */
    private void startModify(FreeRevisionFromData data) {
        Intent in = new Intent(this, FreeRevisionFormActivity.class);
        in.putExtra("revision_data", data);
        startActivityForResult(in, 1414);
    }

    void sendCancel(FreeRevisionFromData data) {
        // A blocking loading dialog covers the request. On success the list reloads before the
        // dialog closes and a toast appears, and on failure the dialog closes with a failure
        // toast.
        showDloLoading("请稍等...");
        ProtocolUpdatePhotoRevisionStatus protocolUpdatePhotoRevisionStatus = new ProtocolUpdatePhotoRevisionStatus(this, data.getId(), new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String code, String msg) {
                if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                    // The reload goes through loadData, so it uses whichever request the popup
                    // state selects.
                    loadData();
                    closeDlgLoading();
                    ToastUtil.myToast("取消成功");
                }
            }

            @Override
            public void onFailure(int status, boolean isNetError, String msg) {
                if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast("取消失败");
                }
            }
        });

        protocolUpdatePhotoRevisionStatus.postRequest();
    }

    void sendDelete(FreeRevisionFromData data) {
        // Same flow as sendCancel, except that it posts a delete for the row's id and shows its
        // own toasts.
        showDloLoading("请稍等...");
        ProtocolDelPhotoRevision protocolDelPhotoRevision = new ProtocolDelPhotoRevision(this, data.getId(), new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String code, String msg) {
                if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                    loadData();
                    closeDlgLoading();
                    ToastUtil.myToast("删除成功");

                }
            }

            @Override
            public void onFailure(int status, boolean isNetError, String msg) {
                if (FreeRevisionListActivity.this != null && !FreeRevisionListActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast("删除失败");
                }
            }
        });
        protocolDelPhotoRevision.postRequest();
    }

    void showDailog(final boolean isDel, final FreeRevisionFromData obj) {

        // One confirmation dialog serves both actions. isDel picks the message and decides whether
        // confirming calls sendDelete or sendCancel.
        String msg = isDel ? "您是否要删除该修图记录" : "您是否要取消该修图记录";
        new AlertDialog(this).builder().setGone().setTitle("提示").setMsg(msg).setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDel) {
                    sendDelete(obj);
                } else {
                    sendCancel(obj);
                }
            }
        }).show();
    }

    private void initShareMedia() {
        // The same cover image is used as the thumbnail for both share objects built below.
        UMImage image = new UMImage(this, R.drawable.img_share_mini_cover);//分享图标
        String url = "https://www.freeart.example/user/PhotoRevision";
        if (!TextUtils.isEmpty(url)) {
            umWeb = new UMWeb(url);

            umWeb.setTitle("免费美工");
            umWeb.setDescription("免费美工");//分享文本
            umWeb.setThumb(image);
        }
        // The mini program share object is built only when the constant is not empty. Otherwise
        // umMin stays null and is handed to the share dialog as null.
        if (!TextUtils.isEmpty(ConstantUtil.FREE_PHOTO_WECHAT_MINI_URL)) {
            umMin = new UMMin(ConstantUtil.FREE_PHOTO_WECHAT_MINI_URL);

            umMin.setTitle("免费美工");
            umMin.setDescription("免费美工");//分享文本
            umMin.setThumb(image);
            // Attaches the current user's id, or an empty string when no user info exists. The
            // value is read once here, during initViews.
            umMin.setmExtra("share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id());
            umMin.setPath(ConstantUtil.FREE_PHOTO_WECHAT_MINI_URL);
            umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID");
        }
    }

    private void alertDescPopupLayer() {
        // With no configuration entries there is nothing to explain, so no popup is built or
        // shown.
        if (mConfigInfoList.size() == 0) return;

        if (mDescPopupLayer == null) {
            // Built once and then reused. Tapping the root view dismisses it, and the background
            // colour dims the screen behind it.
            mDescPopupLayer = AnyLayer.dialog(this).contentView(R.layout.dialog_free_revision_form_desc)
                .backgroundColorInt(Color.parseColor("#AA000000"))
                .onClickToDismiss(R.id.dialog_free_revision_form_desc_root)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        RecyclerView recyclerView = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                        TextView rateTv = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                        TextView hintTv = layer.getView(R.id.dialog_free_revision_form_desc_tip);
                        // Inserts the bean's ex_rate into fixed formula text.
                        String tmpRateStr = "雇佣运营的工资/" + mFreeRevisionFormBean.getEx_rate() + "=所得工分";
                        rateTv.setText(tmpRateStr);
                        hintTv.setText(mFreeRevisionFormBean.getEx_desc());
                        // The adapter is set only on the first show, so the rows below are
                        // assembled only once.
                        if (recyclerView.getAdapter() == null) {
                            List<String> photo_type_list = mFreeRevisionFormBean.getPhoto_type();
                            List<FreeRevisionIntegralConfigInfo> dataList = mFreeRevisionFormBean.getEx_type();
                            // Each photo type becomes a row worth 0 points, placed ahead of the
                            // configuration entries. For example, types a and b with 3 entries
                            // give 5 rows, with a and b first.
                            if (photo_type_list.size() > 0) {
                                List<FreeRevisionIntegralConfigInfo> tmpList = new ArrayList<>();
                                for (String photoStr : photo_type_list) {
                                    FreeRevisionIntegralConfigInfo tmpData = new FreeRevisionIntegralConfigInfo();
                                    tmpData.setTitle(photoStr);
                                    tmpData.setIntegral(0);
                                    tmpList.add(tmpData);
                                }
                                // The rows are inserted into the list returned by getEx_type, and
                                // that same list then backs the popup's adapter.
                                dataList.addAll(0, tmpList);
                            }
                            FreeRevisionFormAdapter adapter = new FreeRevisionFormAdapter(dataList);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onShown(Layer layer) {
                    }
                });
        }
        // Calling this while the popup is already showing does nothing.
        if (!mDescPopupLayer.isShow()) mDescPopupLayer.show();
    }

    private void alertSharePlatform() {
        // The dialog is created on first use, and the latest loaded share data is passed to it on
        // every show. Before the first combined load succeeds, that data may still be null.
        if (shareDialog == null) {
            // Created on first use with every platform. The share objects and link set here are
            // not set again on later shows.
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink("https://www.freeart.example/user/photograph");
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA shareMedia) {
                }
            });
        }
        // Refreshed on every show, so share data from a later successful combined load is passed
        // to the dialog.
        shareDialog.setShareFreeInstructList(mShareFreeInstructData);
        if (!shareDialog.isShow()) shareDialog.show();
    }

    @Override
    public String setPagerName() {
        return "免费美工列表";
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens an empty form for a new request, started for the same request code the refresh
            // check uses.
            case R.id.btn_submit:
                Intent intent = new Intent(this, FreeRevisionFormActivity.class);
                startActivityForResult(intent, 1414);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the share API, so shares that go through another app can
        // complete their callbacks.
        UMShareAPI.get(FreeRevisionListActivity.this).onActivityResult(requestCode, resultCode, data);
        // Only result 4141 from a screen started with request 1414 triggers a refresh. Any other
        // result leaves the list unchanged.
        if (requestCode == 1414 && resultCode == 4141) {
            // autoRefresh shows the refresh header and fires the refresh listener, which calls
            // loadData.
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Removes the listener before the view references are nulled, so the login observer no
        // longer calls back into a released activity.
        LoginObserver.getInstance().removeLoginStateListener(this);
        // Views and the adapter are nulled here, which is why network callbacks check isFinishing
        // before they touch them.
        recyclerView = null;
        btnSubmit = null;
        smartrefreshlayout = null;
        adapter = null;
    }

    @Override
    public void onCancelLogin() {
        // Cancelling login closes this list, since it shows only the signed-in user's requests.
        finish();
    }
}
