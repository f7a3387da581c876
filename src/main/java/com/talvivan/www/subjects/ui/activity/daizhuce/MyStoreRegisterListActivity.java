/*
 * Lists the stores the user registered on their behalf, with pull-to-refresh, paged loading,
 * per-item delete, a share menu and a button to start a new registration. loadData fetches the
 * first page (offset 0, size 10) and replaces the list; getMoreData appends the next page using
 * the current item count as the offset. Both share one request field, which loadData checks so it
 * never starts while either request is outstanding. Each page's size decides whether load-more
 * stays enabled. The list reloads on every onResume, so changes made in the screens opened from
 * here appear on return.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.daizhuce.StoreRegisterListBean;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreDelMyRegisterStore;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreGetMyRegisterStoreList;
import com.talvivan.www.subjects.ui.adapter.daizhuce.MyStoreRegisterListAdapter;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;

import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.LayoutInflaterUtils;

/**
 * 我的注册店铺列表
 */
public class MyStoreRegisterListActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_my_store_register_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_my_store_register_list_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyStoreRegisterListAdapter mMyStoreRegisterListAdapter;
    private ProtocolRegisterStoreGetMyRegisterStoreList mProtocolRegisterStoreGetMyRegisterStoreList;
    /**
     * Created on the first share tap and reused after that, so the share content set then does not
     * change later.
     */
    private SharePlatformListDialog shareDialog;
    private UMWeb umWeb;
    /**
     * Null when the mini program URL constant is empty, and passed to the dialog as null in that
     * case.
     */
    private UMMin umMin;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_store_register_list;
    }

    @Override
    protected void initActionBarData() {
        setTitle("代注册店铺列表");
        View view = LayoutInflaterUtils.inflateView(this, R.layout.layout_title_share_lottie_share_view);
        // The same numeric id is matched in actionMenuOnClick, so both places must use the same
        // value.
        addMenuItem(8785921, view);
    }

    @Override
    protected void actionMenuOnClick(int menuId) {
        super.actionMenuOnClick(menuId);
        if(menuId == 8785921) {
            alertSharePlatform();
        }
    }

    @Override
    protected void initViews() {
        /////////////////////refresh value/////////////////////
        MyUtils.commonInitialSmartRefreshLayout(mSmartRefreshLayout);
        // Load-more starts enabled; each load's page size then switches it on or off.
        mSmartRefreshLayout.setEnableLoadmore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh does nothing while a request is outstanding, because loadData
                // skips when the shared request field is set.
                loadData();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
        mMyStoreRegisterListAdapter = new MyStoreRegisterListAdapter(this);
        mMyStoreRegisterListAdapter.setEmptyView(CommonHelper.getEmptyView(this));
        mRecyclerView.setAdapter(mMyStoreRegisterListAdapter);
        mMyStoreRegisterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data, so the position must match the
                // list that is shown.
                String id = mMyStoreRegisterListAdapter.getData().get(position).getId();
                ActivityUtils.startStoreRegisterDetailsActivity(MyStoreRegisterListActivity.this, id);
            }
        });

        mMyStoreRegisterListAdapter.setOnViewClickListener(new MyStoreRegisterListAdapter.OnViewClickListener() {
            @Override
            public void delete(int position, StoreRegisterListBean info) {
                // The modal loading dialog blocks further taps until one of the callbacks closes
                // it.
                showDloLoading("删除中...");
                new ProtocolRegisterStoreDelMyRegisterStore(MyStoreRegisterListActivity.this, info.getId(), new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String s, String s1) {
                        if (MyStoreRegisterListActivity.this != null && !MyStoreRegisterListActivity.this.isFinishing()) {
                            // After a successful delete the first page is fetched again instead of
                            // removing the row locally, and the server message in s is shown as a
                            // toast.
                            loadData();
                            ToastUtil.myToast(s);
                            closeDlgLoading();
                        }
                    }

                    @Override
                    public void onFailure(int i, boolean b, String s) {
                        if (MyStoreRegisterListActivity.this != null && !MyStoreRegisterListActivity.this.isFinishing()) {
                            // On failure the list is left as it is and only the server message is
                            // shown.
                            ToastUtil.myToast(s);
                            closeDlgLoading();
                        }
                    }
                }).postRequest();
            }
        });
        //初始化
        initShareMedia();
    }

    private void initShareMedia() {
        UMImage thumb = new UMImage(this, R.drawable.img_share_mini_cover);

        umWeb = new UMWeb("https://www.store-register.example/user/dzcstore/bgStore");
        umWeb.setTitle("代注册店铺");//标题
        umWeb.setDescription("代注册店铺");//描述
        umWeb.setThumb(thumb);   //缩略图

        // The mini program share is built only when its URL constant is set; otherwise only the
        // web share is available.
        if (!TextUtils.isEmpty(ConstantUtil.STORE_REGISTER_WECHAT_MINI_URL)) {
            umMin = new UMMin(ConstantUtil.STORE_REGISTER_WECHAT_MINI_URL);
            umMin.setTitle("代注册店铺");//标题
            umMin.setDescription("代注册店铺");//描述
            umMin.setThumb(thumb);   //缩略图
            // Sends an empty string as the sharing user's id when no user info is stored, so the
            // extra is never null.
            umMin.setmExtra("share_user_id", LoginUtil.getinit().getUserInfo()== null? "":LoginUtil.getinit().getUserInfo().getUser_id());
            umMin.setPath(ConstantUtil.STORE_REGISTER_WECHAT_MINI_URL); //小程序页面路径
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");   //小程序原始id,在微信平台查询
        }
    }

    private void alertSharePlatform() {
        // Builds the dialog once; later taps skip the setup and reuse the same instance.
        if (shareDialog == null) {
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setUmMin(umMin);
            shareDialog.setLink("https://www.store-register.example/user/dzcstore/bgStore");
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                }
            });
        }
        // Keeps a second show call from running while the dialog is already visible.
        if(!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void loadData() {
        // Skips the call when a request is already running, so onResume, refresh and retry do not
        // start duplicate first-page loads.
        if(mProtocolRegisterStoreGetMyRegisterStoreList == null) {
            mProtocolRegisterStoreGetMyRegisterStoreList =
                    new ProtocolRegisterStoreGetMyRegisterStoreList(this, 0, 10, new ProtocolAppBase.IProtocolListener() {

                        @Override
                        public void onSuccess(String s, String s1) {
                            LogUtil.error("MyStoreRegisterListActivity", "+++++onSuccess++++++++:"+s+"||"+s1);
                            if (MyStoreRegisterListActivity.this != null && !MyStoreRegisterListActivity.this.isFinishing()) {
                                List<StoreRegisterListBean> choosePlatformBeanList = GsonUtil.jsonArrayToList(s1, StoreRegisterListBean.class);
                                // Replaces all rows, which drops any pages added earlier by
                                // load-more.
                                mMyStoreRegisterListAdapter.setNewData(choosePlatformBeanList);
                                mSmartRefreshLayout.finishRefresh();
                                // A full page of 10 means more may exist, so load-more is enabled;
                                // fewer, for example 7, means the end was reached and it is turned
                                // off.
                                if(choosePlatformBeanList.size() >= 10) {
                                    mSmartRefreshLayout.setEnableLoadmore(true);
                                } else {
                                    mSmartRefreshLayout.setEnableLoadmore(false);
                                }
                                hideLoadingLayout();
                            }
                            // Clearing the field after either outcome lets the next loadData go
                            // ahead.
                            mProtocolRegisterStoreGetMyRegisterStoreList = null;
                        }

                        @Override
                        public void onFailure(int i, boolean b, String s) {
                            LogUtil.error("MyStoreRegisterListActivity", "+++++onFailure++++++++:"+i+"||"+s);
                            if (MyStoreRegisterListActivity.this != null && !MyStoreRegisterListActivity.this.isFinishing()) {
                                mSmartRefreshLayout.finishRefresh();
                                // Only a first-page failure shows the full failure layout, and its
                                // retry path calls loadData again.
                                showLoadFail();
                            }
                            mProtocolRegisterStoreGetMyRegisterStoreList = null;
                        }
                    });
            mProtocolRegisterStoreGetMyRegisterStoreList.postRequest();
        }
    }

    private void getMoreData() {
        // Assigns the shared field without checking it, and while this request runs loadData skips
        // its work.
        mProtocolRegisterStoreGetMyRegisterStoreList =
                new ProtocolRegisterStoreGetMyRegisterStoreList(this, mMyStoreRegisterListAdapter.getData().size(), 10, new ProtocolAppBase.IProtocolListener() {

                    @Override
                    public void onSuccess(String s, String s1) {
                        LogUtil.error("MyStoreRegisterListActivity", "+++++onSuccess++++++++:"+s+"||"+s1);
                        if (MyStoreRegisterListActivity.this != null && !MyStoreRegisterListActivity.this.isFinishing()) {
                            List<StoreRegisterListBean> choosePlatformBeanList = GsonUtil.jsonArrayToList(s1, StoreRegisterListBean.class);
                            // Appends to the rows already shown instead of replacing them.
                            mMyStoreRegisterListAdapter.addData(choosePlatformBeanList);
                            mSmartRefreshLayout.finishLoadmore();
                            if(choosePlatformBeanList.size() >= 10) {
                                mSmartRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mSmartRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        mProtocolRegisterStoreGetMyRegisterStoreList = null;
                    }

                    @Override
                    public void onFailure(int i, boolean b, String s) {
                        LogUtil.error("MyStoreRegisterListActivity", "+++++onFailure++++++++:"+i+"||"+s);
                        if (MyStoreRegisterListActivity.this != null && !MyStoreRegisterListActivity.this.isFinishing()) {
                            // A failed page load only stops the load-more indicator; the rows
                            // already shown stay, and the user can pull up to try again.
                            mSmartRefreshLayout.finishLoadmore();
                        }
                        mProtocolRegisterStoreGetMyRegisterStoreList = null;
                    }
                });
        mProtocolRegisterStoreGetMyRegisterStoreList.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Brings back the loading overlay, then reloads the first page.
        showLoading();
        loadData();
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_my_store_register_list_root;
    }

    @Override
    public String setPagerName() {
        return "代注册店铺列表";
    }

    @OnClick({R.id.activity_my_store_register_list_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_my_store_register_list_btn_submit:
                // The submit button opens the platform info screen to start a new registration;
                // the list reloads in onResume on return.
                ActivityUtils.startPlatformInfoActivity(this);
                break;
        }
    }
}
