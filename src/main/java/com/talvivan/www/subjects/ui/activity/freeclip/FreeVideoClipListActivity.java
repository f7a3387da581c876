/*
 * Lists video clip requests in a pull-to-refresh list that pages 10 rows at a time, and lets each
 * row be opened, modified, cancelled or deleted. The first load goes through a combined request
 * that also returns the form configuration and share data, then shows the description popup. Once
 * that popup layer exists, reloads fetch only the list. Each kind of request is kept in its own
 * field from posting until its callback clears it, so a second request of that kind is not posted
 * meanwhile. Cancel, delete and a 4141 result from the form all end in a reload.
 */
package com.talvivan.www.subjects.ui.activity.freeclip;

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
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolDelVideoClip;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolGetMyVideoClipList;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolUpdateVideoClipStatus;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompGetMyVideoClipListData;
import com.talvivan.www.subjects.ui.adapter.FreeRevisionFormAdapter;
import com.talvivan.www.subjects.ui.adapter.freeclip.VideoClipDemandAdapter;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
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
 * Registers itself as a login-state listener in initViews and removes itself in releaseRes, so the
 * two calls must stay paired.
 */
public class FreeVideoClipListActivity extends BaseLoadingActivity implements LoginObserver.OnLoginStateChange {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_submit)
    LinearLayout btnSubmit;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * alertDescPopupLayer only goes on when mConfigInfoList is non-empty, and that list is filled
     * from this bean, so the popup never reads the bean while it is null.
     */
    private FreeVideoClipFormBean mFreeVideoClipFormBean;//弹层内容

    /**
     * Built on the first successful popup. Once it is non-null, loadData switches from the
     * combined request to the list-only request.
     */
    private Layer mDescPopupLayer = null;

    private SharePlatformListDialog shareDialog;
    /**
     * Holds the entries of the bean's ex_type list, refilled on each combined load. While it is
     * empty the popup is skipped, no layer gets built and the next loadData again uses the
     * combined request.
     */
    private ArrayList<FreeRevisionIntegralConfigInfo> mConfigInfoList = new ArrayList<>();

    private UMMin umMin;
    private UMWeb umWeb;

    /**
     * Each of these three fields holds its request only while it is in flight, and null means
     * idle. getMoreData checks the two first-page fields, and loadData disposes the load-more one.
     */
    private ProtocolCompGetMyVideoClipListData mProtocolCompGetMyVideoClipListData;
    private ProtocolGetMyVideoClipList mProtocolGetMyVideoClipList;
    private ProtocolGetMyVideoClipList mProtocolGetMoreList;

    private VideoClipDemandAdapter adapter;

    /**
     * Share data from the combined load, handed to the share dialog each time it opens; it is null
     * until that load succeeds.
     */
    private ShareFreeInstructData mShareFreeInstructData;

    @Override
    protected void loadData() {
        super.loadData();
        // A pending load-more is dropped, so a reload is not blocked by it and its rows from the
        // old offset are not appended after the new first page.
        if (mProtocolGetMoreList != null) {
            mProtocolGetMoreList.dispose();
            mProtocolGetMoreList = null;
            smartrefreshlayout.finishLoadmore(false);
        }

        // Combined path, used until the description layer has been built. If a combined request is
        // already pending, the call returns without posting another one.
        if (mDescPopupLayer == null) {
            if (mProtocolCompGetMyVideoClipListData == null) {
                (mProtocolCompGetMyVideoClipListData = new ProtocolCompGetMyVideoClipListData(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String msg, String jsonStr) {
                        // If the response arrives after the screen is finishing, the callback only
                        // clears the in-flight field and touches no views.
                        if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                            mProtocolCompGetMyVideoClipListData = null;
                            return;
                        }

                        // The form bean and share data are read from the combined request object,
                        // and the bean's ex_type entries are then copied into mConfigInfoList for
                        // the popup check.
                        mShareFreeInstructData = mProtocolCompGetMyVideoClipListData.mShareFreeInstructData;
                        mFreeVideoClipFormBean = mProtocolCompGetMyVideoClipListData.mFreeVideoClipFormBean;

                        mConfigInfoList.clear();
                        mConfigInfoList.addAll(mFreeVideoClipFormBean.getEx_type());

                        List<FreeClipDemand> list = mProtocolCompGetMyVideoClipListData.mFreeClipDemandList;
                        adapter.setNewData(list);
                        adapter.removeNotMoreView();
                        // Fewer than 10 rows means the first page is also the last, so load-more
                        // stays off. For example, 7 rows disables it, while exactly 10 enables it.
                        if (list.size() < 10) {
                            smartrefreshlayout.setEnableLoadmore(false);
                        } else {
                            smartrefreshlayout.setEnableLoadmore(true);
                        }
                        smartrefreshlayout.finishRefresh();
                        hideLoadingLayout();
                        //发起弹层请求成功后弹出弹层
                        alertDescPopupLayer();
                        mProtocolCompGetMyVideoClipListData = null;
                    }

                    @Override
                    public void onFailure(int code, boolean isSetting, String msg) {
                        if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                            mProtocolCompGetMyVideoClipListData = null;
                            return;
                        }
                        // On failure the loading-fail view is shown and load-more is turned off,
                        // so no further page is fetched after a failed first page.
                        showLoadFail();
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.setEnableLoadmore(false);
                        mProtocolCompGetMyVideoClipListData = null;
                    }
                })).postRequest();
            }
            return;
        }
        // List-only path, used once the description layer exists. It applies the same 10-row first
        // page and the same load-more rule, with rows parsed straight from the response JSON.
        if (mProtocolGetMyVideoClipList == null) {
            (mProtocolGetMyVideoClipList = new ProtocolGetMyVideoClipList(this, 0, 10, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String msg, String jsonStr) {
                    if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                        mProtocolGetMyVideoClipList = null;
                        return;
                    }
                    List<FreeClipDemand> list = GsonUtil.jsonArrayToList(jsonStr, FreeClipDemand.class);
                    adapter.setNewData(list);
                    adapter.removeNotMoreView();
                    if (list.size() < 10) {
                        smartrefreshlayout.setEnableLoadmore(false);
                    } else {
                        smartrefreshlayout.setEnableLoadmore(true);
                    }
                    smartrefreshlayout.finishRefresh();
                    hideLoadingLayout();
                    mProtocolGetMyVideoClipList = null;
                }

                @Override
                public void onFailure(int code, boolean isSetting, String msg) {
                    if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                        mProtocolGetMyVideoClipList = null;
                        return;
                    }
                    showLoadFail();
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.setEnableLoadmore(false);
                    mProtocolGetMyVideoClipList = null;
                }
            })).postRequest();
        }
    }

    /**
     * 加载更多
     */
    private void getMoreData() {
        // No load-more starts while a first-page load is in flight.
        if (mProtocolGetMyVideoClipList != null || mProtocolCompGetMyVideoClipListData != null) {
            // The load-more footer is finished as failed so it does not keep spinning while the
            // first page is pending.
            smartrefreshlayout.finishLoadmore(false);
            return;
        }
        (mProtocolGetMoreList = new ProtocolGetMyVideoClipList(this, adapter.getData().size(), 10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String jsonStr) {
                if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                    mProtocolGetMoreList = null;
                    return;
                }
                List<FreeClipDemand> resultInfoList = GsonUtil.jsonArrayToList(jsonStr, FreeClipDemand.class);
                smartrefreshlayout.finishLoadmore();
                adapter.addData(resultInfoList);
                // A short page of under 10 rows marks the end: the adapter gets its no-more state,
                // and the layout stops offering load-more until a first page of 10 turns it back
                // on.
                if (resultInfoList.size() < 10) {
                    adapter.setNotMoreData();
                    smartrefreshlayout.setEnableLoadmore(false);
                }
                mProtocolGetMoreList = null;
            }

            @Override
            public void onFailure(int code, boolean isSetting, String msg) {
                if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                    mProtocolGetMoreList = null;
                    return;
                }
                // A failure leaves the rows, and therefore the offset, unchanged, so the next pull
                // asks for the same page again.
                smartrefreshlayout.finishLoadmore(false);
                mProtocolGetMoreList = null;
            }
        })).postRequest();
    }

    @Override
    public void onLoadingFail() {
        // Retry from the loading-fail view: the loading layout is shown again and the whole
        // first-page load is repeated.
        super.onLoadingFail();
        showLoading();
        loadData();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_free_video_clip_list;
    }

    @Override
    protected void initActionBarData() {

        setTitle("免费剪辑");
        // The icon resource id also serves as this menu item's id, which actionMenuOnClick matches
        // to open the description popup.
        ImageView imageView = (ImageView) addMenuItem(R.mipmap.icon_lunarkont_why);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int padding = DisplayUtils.dip2px(this, 12);
        imageView.setPadding(padding, padding, padding, padding);

        //分享按钮
        addMenuItem(8785921, LayoutInflaterUtils.inflateView(this, R.layout.layout_title_share_lottie_share_view));
    }

    @Override
    protected void actionMenuOnClick(int id) {
        super.actionMenuOnClick(id);
        switch (id) {
            // This literal id is the same value passed to addMenuItem for the share view in
            // initActionBarData.
            case 8785921:
                alertSharePlatform();
                break;
            // The popup opens only after the combined load has filled mConfigInfoList; before
            // that, the tap does nothing.
            case R.mipmap.icon_lunarkont_why:
                alertDescPopupLayer();
                break;
        }
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_free_video_clip_list_root;
    }

    @Override
    protected void initViews() {

        initRefreshLayout();
        initRecyclerview();
        initShareMedia();
        LoginObserver.getInstance().registerLoginStateListener(this);
    }

    private void initRefreshLayout() {
        MyUtils.commonInitialSmartRefreshLayout(smartrefreshlayout);
        // Load-more starts off and is turned on only by a first page of 10 rows.
        smartrefreshlayout.setEnableLoadmore(false);

        //刷新监听
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both pull-to-refresh and the autoRefresh call in onActivityResult arrive here.
                loadData();
            }
        });

        //加载更多
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getMoreData();
            }
        });
    }


    private void initRecyclerview() {

        adapter = new VideoClipDemandAdapter();
        adapter.setEmptyView(CommonHelper.getEmptyView(this));

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up through the activity's adapter field, because the
                // callback's own adapter parameter shadows it with a raw type.
                FreeClipDemand freeRevisionForm = FreeVideoClipListActivity.this.adapter.getItem(position);
                startDetail(freeRevisionForm);
            }
        });

        adapter.setOnViewClickListener(new VideoClipDemandAdapter.OnViewClickListener() {
            @Override
            public void showDetail(int position, FreeClipDemand freeClipDemand) {
                startDetail(freeClipDemand);
            }

            @Override
            public void delete(int position, FreeClipDemand freeClipDemand) {
                // Delete and cancel both ask for confirmation first. Only the positive button
                // sends a request, and the negative button has no listener.
                new AlertDialog(FreeVideoClipListActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除申请记录，删除后无法恢复？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDelete(freeClipDemand);
                            }
                        })
                        .show();
            }

            @Override
            public void cancel(int position, FreeClipDemand freeClipDemand) {
                new AlertDialog(FreeVideoClipListActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否取消申请？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendCancel(freeClipDemand);
                            }
                        })
                        .show();
            }

            @Override
            public void modify(int position, FreeClipDemand freeClipDemand) {
                startModify(freeClipDemand);
            }
        });

    }

    private void initShareMedia() {
        // One thumbnail is shared by the web share object and the mini-program share object.
        UMImage miniImage = new UMImage(this, R.drawable.img_share_mini_cover);
        //web网页的配置
        if (!TextUtils.isEmpty("https://www.shop.example/user/VideoClip")) {
            umWeb = new UMWeb("https://www.shop.example/user/VideoClip");
            umWeb.setTitle("免费剪辑");
            umWeb.setDescription("免费剪辑");
            umWeb.setThumb(miniImage);
        }
        //小程序的配置
        if (!TextUtils.isEmpty(ConstantUtil.FREE_CLIP_WECHAT_MINI_URL)) {
            // Built only when the mini-program constant is non-empty; otherwise umMin stays null,
            // and the share dialog receives that null.
            umMin = new UMMin(ConstantUtil.FREE_CLIP_WECHAT_MINI_URL);
            umMin.setTitle("免费剪辑");
            umMin.setDescription("免费剪辑");
            umMin.setThumb(miniImage);
            // With no logged-in user info, the sharer id extra is an empty string.
            umMin.setmExtra("share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id());
            umMin.setPath(ConstantUtil.FREE_CLIP_WECHAT_MINI_URL);//小程序路径
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id,在微信平台查询
        }
    }

    private void alertDescPopupLayer() {
        if (mConfigInfoList.size() == 0) {
            return;
        }
        if (mDescPopupLayer == null) {
            // The layer is built once and reused; a tap on its root view dismisses it.
            mDescPopupLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_free_revision_form_desc)
                    .backgroundColorInt(Color.parseColor("#AA000000"))
                    .onClickToDismiss(R.id.dialog_free_revision_form_desc_root)
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {
                            // onShowing runs on every show, so the rate and tip texts are
                            // refreshed from the current bean each time, while the list adapter is
                            // attached only once.
                            RecyclerView recyclerView = layer.getView(R.id.dialog_free_revision_form_desc_recycler);
                            TextView tvRate = layer.getView(R.id.dialog_free_revision_form_desc_rate);
                            TextView tvTip = layer.getView(R.id.dialog_free_revision_form_desc_tip);
                            // The text states that the wage divided by ex_rate gives the points
                            // earned. For example, with ex_rate 5 it reads wage/5.
                            tvRate.setText("雇佣运营的工资/" + mFreeVideoClipFormBean.getEx_rate() + "=所得工分");
                            tvTip.setText(mFreeVideoClipFormBean.getEx_desc());
                            if (recyclerView.getAdapter() == null) {
                                List<String> video_type = mFreeVideoClipFormBean.getVideo_type();
                                List<FreeRevisionIntegralConfigInfo> ex_type = mFreeVideoClipFormBean.getEx_type();
                                // Each video_type title becomes a row worth 0 points, placed ahead
                                // of the ex_type rows. For example, titles A and B before two
                                // ex_type rows give A, B and then those two. The insert changes
                                // the bean's own ex_type list, not mConfigInfoList.
                                if (video_type.size() > 0) {
                                    List<FreeRevisionIntegralConfigInfo> temporary = new ArrayList<>();
                                    for (String title : video_type) {
                                        FreeRevisionIntegralConfigInfo configInfo = new FreeRevisionIntegralConfigInfo();
                                        configInfo.setTitle(title);
                                        configInfo.setIntegral(0);
                                        temporary.add(configInfo);
                                    }

                                    ex_type.addAll(0, temporary);
                                }

                                recyclerView.setAdapter(new FreeRevisionFormAdapter(ex_type));

                            }

                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
        }
        // Show is skipped while the popup is already visible, so repeated taps do not stack it.
        if (!mDescPopupLayer.isShow()) {
            mDescPopupLayer.show();
        }
    }

    /**
     * 分享
     */
    private void alertSharePlatform() {
        // The dialog is configured on its first open. The share data is passed again on every
        // open, so data loaded later reaches a dialog that already exists.
        if (shareDialog == null) {
            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink("https://www.shop.example/user/photograph");
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }
            });
        }
        shareDialog.setShareFreeInstructList(mShareFreeInstructData);
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }


    private void startDetail(FreeClipDemand freeClipDemand) {
        // Both the id and the whole row are passed to the detail screen.
        ActivityUtils.startVideoClipDemandDetailActivity(this, freeClipDemand.getId(), freeClipDemand);
    }

    /**
     * 前往修改
     */
    private void startModify(FreeClipDemand freeClipDemand) {
        ActivityUtils.startFreeVideoClipFormActivity(this, freeClipDemand);
    }

    /**
     * 取消申请
     */
    private void sendCancel(FreeClipDemand freeClipDemand) {
        // Shows a progress dialog, which both callbacks close unless the activity is finishing.
        showDloLoading("取消中...");
        ProtocolUpdateVideoClipStatus protocolCancelFreeRevisionForm = new ProtocolUpdateVideoClipStatus(this, freeClipDemand.getId() + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String jsonStr) {
                if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                    return;
                }
                // On success the list reloads so the new status shows. If a first-page load is
                // already in flight, this call posts nothing new.
                loadData();
                closeDlgLoading();
                ToastUtil.myToast("取消成功");

            }

            @Override
            public void onFailure(int code, boolean isSetting, String msg) {
                if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                    return;
                }
                closeDlgLoading();
                ToastUtil.myToast("取消失败");
            }
        });
        protocolCancelFreeRevisionForm.postRequest();
    }

    /**
     * 删除申请记录
     */
    private void sendDelete(FreeClipDemand freeClipDemand) {
        showDloLoading("删除中...");
        ProtocolDelVideoClip protocolCancelFreeRevisionForm = new ProtocolDelVideoClip(this, freeClipDemand.getId() + "", new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String jsonStr) {
                if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                    return;
                }
                // The deleted row leaves the list through the reload, not through a local removal.
                loadData();
                closeDlgLoading();
                ToastUtil.myToast("删除成功");

            }

            @Override
            public void onFailure(int code, boolean isSetting, String msg) {
                if (FreeVideoClipListActivity.this == null || FreeVideoClipListActivity.this.isFinishing()) {
                    return;
                }
                closeDlgLoading();
                ToastUtil.myToast("删除失败");
            }
        });
        protocolCancelFreeRevisionForm.postRequest();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            Intent intent = new Intent(this, FreeVideoClipFormActivity.class);
            // Request code 1414 is matched again in onActivityResult.
            startActivityForResult(intent, 1414);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK before the form check, since it handles the
        // results of platform share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a 4141 result from the form triggers autoRefresh, which reaches loadData through
        // the refresh listener.
        if (requestCode == 1414 && resultCode == 4141) {
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Undoes the registration made in initViews.
        LoginObserver.getInstance().removeLoginStateListener(this);
    }

    @Override
    public void onCancelLogin() {
        finish();
    }

    @Override
    public String setPagerName() {
        return "免费剪辑列表";
    }
}
