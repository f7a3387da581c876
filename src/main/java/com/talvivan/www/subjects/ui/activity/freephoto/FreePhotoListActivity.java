/*
 * Shows the signed-in user's free photo shoot applications in a paged list with pull-to-refresh
 * and load-more, ten rows per page. The first load uses a combined request that also returns the
 * share instructions and the form configuration. Once the description dialog has been built from
 * that configuration, later refreshes fetch only the list. Row buttons open the detail or form
 * screens, or send cancel and delete requests that reload the first page on success. Screens
 * started with request code 1414 trigger a refresh when they return 4141, and the share menu opens
 * a platform dialog fed by share objects built in initViews.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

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
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBean;
import com.talvivan.www.subjects.model.freephoto.PhotoForm;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolDelPhotoShoot;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolGetMyPhotoShootList;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolUpdatePhotoShootStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompGetMyPhotoShootListData;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.adapter.freephoto.PhotoListAdapter;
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
 * 免费摄影列表
 */
public class FreePhotoListActivity extends BaseLoadingActivity implements LoginObserver.OnLoginStateChange {
    /**
     * Assigned by FreePhotoListActivity_ViewBinding from the layout, so these two fields cannot be
     * private.
     */
    @BindView(R.id.activity_free_photo_list_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_free_photo_list_recycler_view)
    RecyclerView mRecyclerView;

    private PhotoListAdapter adapter;

    /**
     * Built on the first showing and then kept. Whether it is non-null is also what switches
     * loadData from the combined request to the list-only request.
     */
    private Layer mDescPopupLayer = null; //说明弹框
    /**
     * Both share objects are built once in initShareMedia and stay null when their address is
     * empty.
     */
    private UMWeb umWeb;//私域
    private UMMin umMin;//公域
    private SharePlatformListDialog shareDialog;
    /**
     * Copy of the configuration's ex_type list, replaced on each successful combined load;
     * alertDescPopupLayer shows nothing while it is empty.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    /**
     * Each in-flight request has its own field, which both callbacks clear. A non-null field means
     * that request is pending, and loadData and getMoreData use this to avoid starting duplicates.
     */
    private ProtocolGetMyPhotoShootList mProtocolGetMyPhotoShootList;
    private ProtocolGetMyPhotoShootList mProtocolGetMoreList;
    private ProtocolCompGetMyPhotoShootListData mProtocolCompGetMyPhotoShootListData;
    /**
     * Filled only by the combined request, so both stay null until it first succeeds; the share
     * dialog and the description dialog read them.
     */
    private ShareFreeInstructData mShareFreeInstructData;
    private FreePhotoFormBean mFreeRevisionFormBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_photo_list;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_free_photo_list_root;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A pending load-more is dropped, so a reload is not blocked by it and its rows from the
        // old offset are not appended after the new first page.
        if (mProtocolGetMoreList != null) {
            mProtocolGetMoreList.dispose();
            mProtocolGetMoreList = null;
            mSmartRefreshLayout.finishLoadmore(false);
        }
        // The dialog stays null until a combined load succeeds with a non-empty configuration
        // list. Until then every refresh repeats the combined request; after that, only the list
        // is fetched.
        if (mDescPopupLayer == null) {
            // If a request of the same kind is still pending, this call does nothing, and the
            // pending request's callback ends the refresh.
            if (mProtocolCompGetMyPhotoShootListData == null) {
                mProtocolCompGetMyPhotoShootListData = new ProtocolCompGetMyPhotoShootListData(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String url, String result) {
                        if (FreePhotoListActivity.this == null || FreePhotoListActivity.this.isFinishing()) {
                            //处理已经销毁的页面
                        } else {
                            mShareFreeInstructData = mProtocolCompGetMyPhotoShootListData.mShareFreeInstructData;
                            mFreeRevisionFormBean = mProtocolCompGetMyPhotoShootListData.mFreePhotoFormBean;
                            mConfigInfoList.clear();
                            mConfigInfoList.addAll(mFreeRevisionFormBean.getEx_type());

                            List<PhotoForm> list = mProtocolCompGetMyPhotoShootListData.mPhotoFormList;
                            // setNewData replaces all rows, so a refresh never keeps rows from
                            // pages loaded earlier.
                            adapter.setNewData(list);
                            // A short page means there is no more data. With 7 rows load-more is
                            // turned off; with exactly 10 it stays on, and the next page may come
                            // back empty.
                            if (list.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadmore(true);
                            }
                            mSmartRefreshLayout.finishRefresh(); //结束刷新
                            hideLoadingLayout();
                            // Calling it here builds the dialog on the first success, which moves
                            // later loads into the list-only branch.
                            alertDescPopupLayer();
                        }
                        // Cleared in both callbacks, even when the screen is finishing, so a later
                        // loadData can start a new request and getMoreData is no longer blocked.
                        mProtocolCompGetMyPhotoShootListData = null;
                    }

                    @Override
                    public void onFailure(int errorId, boolean isNetError, String msg) {
                        if (FreePhotoListActivity.this == null || FreePhotoListActivity.this.isFinishing()) {
                            //处理已经销毁的页面
                        } else {
                            showLoadFail();
                            mSmartRefreshLayout.finishRefresh(); //结束刷新
                            // Load-more stays off after a failed refresh so paging cannot continue
                            // from a list that did not reload; the next successful full page turns
                            // it back on.
                            mSmartRefreshLayout.setEnableLoadmore(false);
                        }
                        mProtocolCompGetMyPhotoShootListData = null;
                    }
                });
                mProtocolCompGetMyPhotoShootListData.postRequest();
            }
        } else {
            // getMoreData() has its own field, so a pending load-more does not hold up this refresh.
            if (mProtocolGetMyPhotoShootList == null) {
                mProtocolGetMyPhotoShootList = new ProtocolGetMyPhotoShootList(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String url, String result) {
                        LogUtil.error("FreeSootListActivity", "++++++onSuccess++++++++++++:" + url + "||" + result);
                        if (FreePhotoListActivity.this == null || FreePhotoListActivity.this.isFinishing()) {
                            //处理已经销毁的页面
                        } else {
                            // The list-only response is a JSON array of rows, parsed directly into
                            // PhotoForm objects.
                            List<PhotoForm> list = GsonUtil.jsonArrayToList(result, PhotoForm.class);

                            adapter.setNewData(list);

                            if (list.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadmore(true); //开启加载
                            }
                            mSmartRefreshLayout.finishRefresh(); //结束刷新

                            hideLoadingLayout();
                        }
                        mProtocolGetMyPhotoShootList = null;
                    }

                    @Override
                    public void onFailure(int errorId, boolean isNetError, String msg) {
                        LogUtil.error("FreeSootListActivity", "++++++onFailure++++++++++++:" + errorId + "||" + msg);
                        if (FreePhotoListActivity.this == null || FreePhotoListActivity.this.isFinishing()) {
                            //处理已经销毁的页面
                        } else {
                            showLoadFail();
                            mSmartRefreshLayout.finishRefresh(); //结束刷新
                            mSmartRefreshLayout.setEnableLoadmore(false);
                        }
                        mProtocolGetMyPhotoShootList = null;
                    }
                });
                mProtocolGetMyPhotoShootList.postRequest();
            }
        }
    }

    /**
     * Appends the next page. The request starts at the number of rows already shown, so with 20
     * rows it asks for 10 more from position 20.
     */
    private void getMoreData() {
        // No load-more starts while a first-page load is in flight.
        if (mProtocolGetMyPhotoShootList != null || mProtocolCompGetMyPhotoShootListData != null) {
            mSmartRefreshLayout.finishLoadmore(false);
            return;
        }
        mProtocolGetMoreList = new ProtocolGetMyPhotoShootList(this, adapter.getData().size(), 10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String url, String result) {
                if (FreePhotoListActivity.this == null || FreePhotoListActivity.this.isFinishing()) {
                    //处理已经销毁的页面
                } else {
                    List<PhotoForm> list = GsonUtil.jsonArrayToList(result, PhotoForm.class);

                    // The footer is finished before the rows are added, whatever the page size.
                    mSmartRefreshLayout.finishLoadmore();
                    adapter.addData(list);
                    // A page under 10 rows is the last one: the adapter marks the end, and
                    // load-more stays off until a full first page re-enables it.
                    if (list.size() < 10) {
                        adapter.setNotMoreData();
                        mSmartRefreshLayout.setEnableLoadmore(false);
                    }
                }
                mProtocolGetMoreList = null;
            }

            @Override
            public void onFailure(int errorId, boolean isNetError, String msg) {
                if (FreePhotoListActivity.this == null || FreePhotoListActivity.this.isFinishing()) {
                    //处理已经销毁的页面
                } else {
                    // The footer ends as failed while the rows stay as they were, so the next pull
                    // retries the same offset.
                    mSmartRefreshLayout.finishLoadmore(false);
                }
                mProtocolGetMoreList = null;
            }
        });
        mProtocolGetMoreList.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        setTitle("免费摄影");
        // The help icon's own drawable id serves as its menu id, while the share view is added
        // under the fixed id 8785921. actionMenuOnClick matches both ids, so the two methods must
        // stay in step.
        ImageView image = (ImageView) addMenuItem(R.mipmap.icon_lunarkont_why);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        int padding = DisplayUtils.dip2px(this, 12.0F);
        image.setPadding(padding, padding, padding, padding);
        addMenuItem(8785921, LayoutInflaterUtils.inflateView(this, R.layout.layout_title_share_lottie_share_view));
    }

    @Override
    protected void actionMenuOnClick(int menuId) {
        super.actionMenuOnClick(menuId);
        if (menuId == 8785921) {
            alertSharePlatform();
        } else if (menuId == R.mipmap.icon_lunarkont_why) {
            alertDescPopupLayer();
        }
    }

    @Override
    protected void initViews() {
        // The refresh layout and adapter must exist before any load callback touches them. The
        // share objects are built here only once. The login listener registered here is removed
        // again in releaseRes.
        initRefreshLayout();
        initRecyclerview();
        initShareMedia();
        LoginObserver.getInstance().registerLoginStateListener(this);
    }

    private void initRefreshLayout() {
        MyUtils.commonInitialSmartRefreshLayout(mSmartRefreshLayout);
        mSmartRefreshLayout.setEnableLoadmore(true);
        // Both a pull and autoRefresh end in loadData, and a pull for more calls getMoreData.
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

    private void initRecyclerview() {
        adapter = new PhotoListAdapter();
        adapter.setEmptyView(CommonHelper.getEmptyView(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A row tap opens the detail screen with request code 1414, so the list refreshes
                // if that screen returns 4141. The detail button below uses startActivity and gets
                // no such refresh.
                PhotoForm data = adapter.getItem(i);

                LogUtil.error("123321", "++++++setOnItemClickListener++++++++++++:" + data.getId());

                Intent intent = new Intent(FreePhotoListActivity.this, FreePhotoDetailActivity.class);
                // The row id is passed as a string extra under the key "id", and every screen
                // opened from this list reads it that way.
                intent.putExtra("id", data.getId() + "");
                startActivityForResult(intent, 1414);//刷新界面
            }
        });

        //查看详情
        adapter.setDetailListener((position, obj) -> {
            Intent intent = new Intent(FreePhotoListActivity.this, FreePhotoDetailActivity.class);
            intent.putExtra("id", obj.getId() + "");
            startActivity(intent);
        });

        //取消
        adapter.setCancelListener((position, obj) ->
                new AlertDialog(this).builder().setGone().setTitle("提示")
                        .setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the positive button sends the request; the negative button
                                // is given no listener.
                                sendCancel(obj);
                            }
                        }).show()
        );

        //删除
        adapter.setDeleteListener((position, obj) -> new AlertDialog(this).builder().setGone().setTitle("提示")
                .setMsg("是否删除申请记录，删除后无法恢复？")
                .setNegativeButton("取消", R.color.color_d3d3d3, null)
                .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendDelete(obj);
                    }
                }).show());

        //修改
        adapter.setModifyListener((position, obj) -> {
            // Modify opens the form screen with the row id but, unlike the submit button, asks for
            // no result, so no automatic refresh follows.
            Intent intent = new Intent(FreePhotoListActivity.this, FreePhotoFormActivity.class);
            intent.putExtra("id", obj.getId() + "");
            startActivity(intent);
        });
    }

    /**
     * Builds the description dialog on first use and shows it if it is not already showing. It
     * needs the combined load's data, so it returns early while the configuration list is empty.
     */
    private void alertDescPopupLayer() {
        if (mConfigInfoList.size() == 0) {
            return; //API 还没有请求成功，则不显示
        }
        if (mDescPopupLayer == null) {
            // Tapping the root view dismisses the dialog, but the layer object is kept and reused
            // on later opens.
            mDescPopupLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_free_revision_form_desc)
                    .backgroundColorInt(Color.parseColor("#AA000000"))
                    .onClickToDismiss(new int[]{R.id.dialog_free_revision_form_desc_root})
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {
                            RecyclerView recyclerView = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                            TextView rateView = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                            TextView tipView = layer.getView(R.id.dialog_free_revision_form_desc_tip);

                            // Rate and tip are set on every showing, so they follow the latest
                            // combined load.
                            rateView.setText("雇佣运营的工资/" + mFreeRevisionFormBean.getEx_rate() + "=所得工分");
                            tipView.setText(mFreeRevisionFormBean.getEx_desc());
                            // The list adapter is set only on the first showing; later showings
                            // keep the rows built then.
                            if (recyclerView.getAdapter() == null) {
                                // Each photo type becomes a row with integral 0 placed ahead of
                                // the ex_type rows. For example, photo types A and B with ex_type
                                // rows X and Y give the order A, B, X, Y.
                                List<String> contentList = mFreeRevisionFormBean.getPhoto_type();
                                List<FreeRevisionIntegralConfigInfo> titleList = mFreeRevisionFormBean.getEx_type();
                                //把摄影类型作为积分为0的标题项
                                if (contentList.size() > 0) {
                                    List<FreeRevisionIntegralConfigInfo> headList = new ArrayList<>();
                                    for (String content : contentList) {
                                        FreeRevisionIntegralConfigInfo info = new FreeRevisionIntegralConfigInfo();
                                        info.setTitle(content);
                                        info.setIntegral(0);
                                        headList.add(info);
                                    }
                                    titleList.addAll(0, headList); //加到最前面
                                }
                                recyclerView.setAdapter(new FreeRevisionFormAdapter(titleList));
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
     * 初始化分享数据
     */
    private void initShareMedia() {
        // Both share objects use one cover image, title and description, and each is built only
        // when its address is non-empty.
        UMImage image = new UMImage(this, R.drawable.img_share_mini_cover);
        String url = "https://www.share.example/user/VideoShoot";//私域url
        String shareFreeRevisionFormPath = ConstantUtil.FREEPHOTO_WECHAT_MINI_URL;//公域url

        if (!TextUtils.isEmpty(url)) {
            umWeb = new UMWeb(url);
            umWeb.setTitle("免费摄影");
            umWeb.setDescription("免费摄影");
            umWeb.setThumb(image);
        }

        if (!TextUtils.isEmpty(shareFreeRevisionFormPath)) {
            umMin = new UMMin(shareFreeRevisionFormPath);
            umMin.setTitle("免费摄影");
            umMin.setDescription("免费摄影");
            umMin.setThumb(image);
            // 带参数路径
            umMin.setmExtra("share_user_id", (LoginUtil.getinit().getUserInfo() == null) ? "" : LoginUtil.getinit().getUserInfo().getUser_id());
            umMin.setPath(shareFreeRevisionFormPath);
            umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID"); //小程序原始id
        }
    }

    /**
     * 发送取消请求
     */
    private void sendCancel(PhotoForm obj) {
        // Shows a blocking loader and sends the status update for the row id. In both callbacks
        // the loader is closed unless the screen is finishing.
        showDloLoading("取消中...");
        ProtocolUpdatePhotoShootStatus src = new ProtocolUpdatePhotoShootStatus(this, obj.getId() + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String url, String result) {
                if (!FreePhotoListActivity.this.isFinishing()) {
                    // loadData only starts the reload, so the list changes when that request
                    // returns, after the toast.
                    loadData();
                    closeDlgLoading();
                    ToastUtil.myToast("取消成功");
                }
            }

            @Override
            public void onFailure(int errorId, boolean isNetError, String msg) {
                if (!FreePhotoListActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast("取消失败");
                }
            }
        });
        src.postRequest();
    }

    /**
     * 删除
     */
    private void sendDelete(PhotoForm obj) {
        // Same flow as sendCancel, but with the delete request. The row stays visible until the
        // reload replaces the list.
        showDloLoading("删除中...");
        ProtocolDelPhotoShoot src = new ProtocolDelPhotoShoot(this, obj.getId() + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String url, String result) {
                if (!FreePhotoListActivity.this.isFinishing()) {
                    loadData();
                    closeDlgLoading();
                    ToastUtil.myToast("删除成功");
                }
            }

            @Override
            public void onFailure(int errorId, boolean isNetError, String msg) {
                if (!FreePhotoListActivity.this.isFinishing()) {
                    closeDlgLoading();
                    ToastUtil.myToast("删除失败");
                }
            }
        });
        src.postRequest();
    }

    private void alertSharePlatform() {
        // The dialog is built once; the share data is passed again on every open, so data loaded
        // after the first open reaches it.
        if (shareDialog == null) {
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink("https://www.share.example/user/VideoShoot");
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                // The share result is received but not acted on.
                @Override
                public void onResult(SHARE_MEDIA media) {
                }
            });
        }
        // The instruction data is null until the combined load succeeds.
        shareDialog.setShareFreeInstructList(mShareFreeInstructData);
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    @Override
    public String setPagerName() {
        return "免费摄影列表";
    }

    @OnClick({R.id.activity_free_photo_list_btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // New applications go through the form screen with request code 1414, so a 4141 result
        // refreshes the list.
        if (id == R.id.activity_free_photo_list_btn_submit) { //提交申请
            Intent intent = new Intent(FreePhotoListActivity.this, FreePhotoFormActivity.class);
            startActivityForResult(intent, 1414);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the share SDK first so that share callbacks arrive. Only the
        // 1414/4141 pair then calls autoRefresh, which shows the header and reaches loadData
        // through onRefresh.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1414 && resultCode == 4141) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Removes the listener added in initViews so the shared observer holds no reference to a
        // finished screen.
        LoginObserver.getInstance().removeLoginStateListener(this);
    }

    @Override
    public void onCancelLogin() {
        // When the login observer reports a cancelled login, this screen closes.
        finish();
    }
}
