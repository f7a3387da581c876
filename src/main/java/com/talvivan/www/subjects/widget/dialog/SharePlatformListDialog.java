/*
 * Bottom-anchored dialog that lists share targets in a grid and turns a tap into one of three
 * things: a share through the Umeng ShareAction, a copy of a link to the clipboard, or a hand-off
 * to a caller callback. The constructors store the platform list. While the static
 * MainActivity.mShareFreeInstructData is null, they also send a request whose success parses the
 * reply into that field. The show listener reads the same static field to decide whether to render
 * the instruction block. Callers set umWeb, umMin and link before show(), because onShowing picks
 * the grid contents from umWeb and startShare reads all three at tap time.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean2;
import com.talvivan.www.subjects.model.share.ShareFreeInstructBean;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolFreeShareGetFreeShareInfo;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.Arrays;
import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.PermissionsUtils;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class SharePlatformListDialog extends DialogLayer implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These ids are the keys matched in onItemClick; ZHIHU and COPY_URL have no SHARE_MEDIA
     * mapping, so they take the link-copy path in startShare.
     */
    public static final String WEICHAT = "wechat";
    public static final String WEICHAT_CIRCLE = "wechat_circle";
    public static final String QQ = "qq";
    public static final String QQ_ZONE = "qq_zone";
    public static final String DINGTALK = "ding_talk";
    public static final String ZHIHU = "zhihu";
    public static final String SINA_WEIBO = "sina_weibo";
    public static final String COPY_URL = "copy_url";

    /**
     * Builds the dialog with all eight entries in display order; the Activity overload below
     * passes the same list.
     */
    public static SharePlatformListDialog allPlatform(Context context){
        return new SharePlatformListDialog(context,
                new Bean2(WEICHAT,"微信",R.drawable.ic_share_wechat),
                new Bean2(WEICHAT_CIRCLE,"朋友圈",R.drawable.ic_share_circle),
                new Bean2(QQ,"QQ",R.drawable.ic_share_qq),
                new Bean2(QQ_ZONE,"QQ空间",R.drawable.ic_share_qqzone),
                new Bean2(DINGTALK,"钉钉",R.drawable.ic_share_ding),
                new Bean2(ZHIHU,"知乎",R.drawable.ic_share_zhihu),
                new Bean2(SINA_WEIBO,"微博",R.drawable.ic_share_sina),
                new Bean2(COPY_URL,"复制链接",R.drawable.ic_copy_link)
                );
    }

    /**
     * Same list as the Context overload, but this picks the Activity constructor so that super
     * receives an Activity.
     */
    public static SharePlatformListDialog allPlatform(Activity activity){
       return new SharePlatformListDialog(activity,
                new Bean2(WEICHAT,"微信",R.drawable.ic_share_wechat),
                new Bean2(WEICHAT_CIRCLE,"朋友圈",R.drawable.ic_share_circle),
                new Bean2(QQ,"QQ",R.drawable.ic_share_qq),
                new Bean2(QQ_ZONE,"QQ空间",R.drawable.ic_share_qqzone),
                new Bean2(DINGTALK,"钉钉",R.drawable.ic_share_ding),
                new Bean2(ZHIHU,"知乎",R.drawable.ic_share_zhihu),
                new Bean2(SINA_WEIBO,"微博",R.drawable.ic_share_sina),
                new Bean2(COPY_URL,"复制链接",R.drawable.ic_copy_link)
        );
    }

    /**
     * Shown in a four-column grid only when umWeb is non-null; otherwise wxMini replaces it.
     */
    private List<Bean2> platforms;
    /**
     * Single WEICHAT entry, shown in a one-column grid when there is no web media to share.
     */
    private List<Bean2> wxMini;
    /**
     * Takes precedence for WEICHAT in startShare: when it is non-null, WEICHAT shares this instead
     * of umWeb.
     */
    private UMMin umMin;
    /**
     * Used for every mapped platform except WEICHAT-with-umMin; setUmWeb stores null in place of a
     * web object with an empty URL.
     */
    private UMWeb umWeb;
    private RecyclerView recyclerView;
    /**
     * Copied to the clipboard for entries whose id maps to no SHARE_MEDIA; nothing happens for
     * them when it is empty or null.
     */
    private String link;
    private OnItemPlatformSelected onItemPlatformSelected;
    private OnShareCompleteListener onShareCompleteListener;

    /**
     * One callback object shared by shareUMMin and shareUMWeb, so both paths report in the same
     * way.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtil.myToast("正在打开...");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only success is forwarded to the external listener; error and cancel just toast or
            // log here.
            if(onShareCompleteListener != null) onShareCompleteListener.onResult(platform);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.error("qqqq",">>>>>>>>>>>>>>>>"+t.getMessage());
            // A toast appears only when the error message contains that exact error-code text; any
            // other failure is only logged.
            if(t.getMessage().contains("错误码：2008")){
                ToastUtil.myToast("该应用未安装");
            }

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.myToast("取消分享!");
        }
    };

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, so later add or remove on
     * getPlatforms() throws.
     */
    public SharePlatformListDialog(Context context, Bean2... platforms) {
        this(context,Arrays.asList(platforms));
    }

    public SharePlatformListDialog(Activity activity, Bean2... platforms) {
        this(activity,Arrays.asList(platforms));
    }

    /**
     * The fetch below is asynchronous. If its result arrives after this dialog is already showing,
     * the instruction block appears only on a later onShowing, since it is read only there.
     */
    public SharePlatformListDialog(Context context, List<Bean2> platforms) {
        super(context);
        this.platforms = platforms;
        init(context);
        // The static field acts as a process-wide cache. A failed request leaves it null, so the
        // next construction tries again.
        if (MainActivity.mShareFreeInstructData == null) {
            ProtocolFreeShareGetFreeShareInfo protocolGetFreeShareInfo = new ProtocolFreeShareGetFreeShareInfo(context, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String code, String message) {
                        // The reply body in message is parsed as JSON into ShareFreeInstructData.
                        MainActivity.mShareFreeInstructData = GsonUtil.jsonToBean(message, ShareFreeInstructData.class);
                    }

                    @Override
                    public void onFailure(int failureCode, boolean isNetworkError, String failureMsg) {
                    }
                }
            );
            protocolGetFreeShareInfo.postRequest();
        }
    }

    /**
     * Same steps as the Context constructor, with the Activity handed to super, init and the
     * request.
     */
    public SharePlatformListDialog(Activity activity, List<Bean2> platforms) {
        super(activity);
        this.platforms = platforms;
        init(activity);
        if (MainActivity.mShareFreeInstructData == null) {
            ProtocolFreeShareGetFreeShareInfo protocolGetFreeShareInfo = new ProtocolFreeShareGetFreeShareInfo(activity, new ProtocolAppBase.IProtocolListener() {
                        @Override
                        public void onSuccess(String code, String message) {
                            MainActivity.mShareFreeInstructData = GsonUtil.jsonToBean(message, ShareFreeInstructData.class);
                        }

                        @Override
                        public void onFailure(int failureCode, boolean isNetworkError, String failureMsg) {

                        }
                    }
            );
            protocolGetFreeShareInfo.postRequest();
        }
    }

    /**
     * View lookups are deferred to onShowing, because the layer's views only exist once it is
     * being shown.
     */
    void init(Context context) {
        wxMini = Arrays.asList(new Bean2(WEICHAT,"微信",R.drawable.ic_share_wechat));
        contentView(R.layout.dialog_share_display_list);
        backgroundDimDefault();
        gravity(Gravity.BOTTOM);
        onShowListener(new OnShowListener() {
            @Override
            public void onShowing(Layer layer) {
                PlatformAdapter adapter;
                // On the first show, the RecyclerView is looked up and given one adapter wired to
                // this dialog's onItemClick; later shows reuse that adapter.
                if (recyclerView == null) {
                    recyclerView = layer.getView(R.id.recycler_view);
                    adapter = new PlatformAdapter();
                    adapter.setOnItemClickListener(SharePlatformListDialog.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter = (PlatformAdapter) recyclerView.getAdapter();
                }
                // No layout manager is created here, so the layout resource must supply a
                // GridLayoutManager or this cast fails.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                View freeInstructLayout = layer.getView(R.id.dialog_share_display_free_instruct_layout);
                // The instruction block is shown only when the shared static data is present at
                // show time.
                if (MainActivity.mShareFreeInstructData != null) {
                    ViewTools.setGone(freeInstructLayout,false);
                    TextView tv_content = layer.getView(R.id.dialog_share_display_list_tv_desc);
                    // Html.fromHtml puts a coloured label in front of the server-supplied content
                    // text.
                    tv_content.setText(Html.fromHtml("<font color=\"#FF9712\">注：</font>"+MainActivity.mShareFreeInstructData.getContent()));
                    RecyclerView freeInstructRecycler = layer.getView(R.id.dialog_share_display_free_instruct_layout_recycler);
                    // A new adapter is created on each show, and it is filled from the rule list
                    // of the shared data.
                    FreeInstructAdapter freeInstructAdapter = new FreeInstructAdapter();
                    freeInstructRecycler.setAdapter(freeInstructAdapter);
                    freeInstructAdapter.setNewData(MainActivity.mShareFreeInstructData.getRule());
                } else {
                    ViewTools.setGone(freeInstructLayout,true);
                }
                // For example, after setUmWeb is given a web object with an empty URL, umWeb is
                // null, so the grid has one column holding only the WEICHAT entry.
                if(umWeb == null) {
                    layoutManager.setSpanCount(1);
                    adapter.setNewData(wxMini);
                } else {
                    layoutManager.setSpanCount(4);
                    adapter.setNewData(platforms);
                }
                // A tap on the root view dismisses the dialog.
                layer.getView(R.id.dialog_share_display_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }

            @Override
            public void onShown(Layer layer) {

            }
        });
    }

    /**
     * Writes the static field that every instance reads, so a non-null value here also stops later
     * constructors from sending the request.
     */
    public void setShareFreeInstructList(ShareFreeInstructData shareFreeInstructList) {
        MainActivity.mShareFreeInstructData = shareFreeInstructList;
    }

    public void setOnItemPlatformSelected(OnItemPlatformSelected onItemPlatformSelected) {
        this.onItemPlatformSelected = onItemPlatformSelected;
    }

    public void setOnShareCompleteListener(OnShareCompleteListener onShareCompleteListener) {
        this.onShareCompleteListener = onShareCompleteListener;
    }

    /**
     * Takes effect on the next onShowing, and only if umWeb is non-null at that time.
     */
    public void setPlatforms(List<Bean2> platforms) {
        this.platforms = platforms;
    }

    /**
     * The current user id is attached as extra "share_user_id" only when a user is logged in.
     */
    public void setUmMin(UMMin umMin) {
        this.umMin = umMin;
        if (LoginUtil.getinit().getUserInfo() != null) {
            this.umMin.setmExtra("share_user_id", LoginUtil.getinit().getUserInfo().getUser_id());
        }
    }

    /**
     * Storing null for an empty URL switches onShowing to the single WEICHAT layout and makes
     * startShare skip the web path.
     */
    public void setUmWeb(UMWeb umWeb) {
        if(umWeb != null && TextUtils.isEmpty(umWeb.toUrl())) {
            this.umWeb = null;
        } else {
            this.umWeb = umWeb;
        }
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Bean2> getPlatforms() {
        return platforms;
    }

    public UMMin getUmMin() {
        return umMin;
    }

    public UMWeb getUmWeb() {
        return umWeb;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids outside the cases, such as ZHIHU and COPY_URL, leave shareMedia null, which later
        // routes startShare to the link branch.
        Bean2 platform = (Bean2) adapter.getItem(position);
        SHARE_MEDIA shareMedia = null;
        switch (platform.getId()) {
            case WEICHAT: {
                shareMedia = SHARE_MEDIA.WEIXIN;
            }
            break;
            case WEICHAT_CIRCLE: {
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            }
            break;
            case QQ: {
                shareMedia = SHARE_MEDIA.QQ;
            }
            break;
            case QQ_ZONE: {
                shareMedia = SHARE_MEDIA.QZONE;
            }
            break;
            case SINA_WEIBO:{
                shareMedia = SHARE_MEDIA.SINA;
            }
            break;
            case DINGTALK:{
                shareMedia = SHARE_MEDIA.DINGTALK;
            }
            break;
        }
        // A callback that returns true takes over the tap; when it is absent or returns false, the
        // default share runs. The dialog is dismissed in every case.
        if(onItemPlatformSelected == null || !onItemPlatformSelected.onPlatformSelected(platform, shareMedia)) {
            startShare(platform, shareMedia);
        }
        dismiss();
    }

    /**
     * Routing examples: WEICHAT with umMin set shares the mini object; WEICHAT with umMin null and
     * umWeb set shares the web object; QQ with umWeb null does nothing.
     */
    void startShare(Bean2 bean2, SHARE_MEDIA shareMedia) {
        if (shareMedia != null) {
            if (SHARE_MEDIA.WEIXIN == shareMedia && umMin != null) {
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                String[] permissionName = new String[]{
                        "读写手机存储",
                        "读写手机存储",
                };
                // The share runs only in passPermissions. A denial does nothing, and since the
                // dialog was already dismissed in onItemClick, the tap is simply lost.
                PermissionsUtils.getInstance().chekPermissions(getActivity(), permissions, permissionName, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        LogUtil.error("qqqqq","++++++权限通过++++++++");
                        shareUMMin(shareMedia);
                    }

                    @Override
                    public void forbitPermissions() {
                    }
                });
            } else if (shareMedia != null && umWeb != null) {
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                String[] permissionName = new String[]{
                        "读写手机存储",
                        "读写手机存储",
                };
                // Same storage-permission gate as the mini path, but on success this shares the
                // web object.
                PermissionsUtils.getInstance().chekPermissions(getActivity(), permissions, permissionName, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        shareUMWeb(shareMedia);
                    }

                    @Override
                    public void forbitPermissions() {

                    }
                });
            }
        } else if (!TextUtils.isEmpty(link)) {
            // For ZHIHU, the app is launched before the link is copied. If it is not installed,
            // the method toasts and returns without copying; if the check throws, the toast is
            // shown but the copy below still runs.
            if (ZHIHU.equals(bean2.getId())) {
                try {
                    boolean b = CommonHelper.isInstalledPackage(getActivity(), "com.zhihu.android");
                    if (b) {
                        MyUtils.launchApp(getActivity(), "com.zhihu.android");
                    } else {
                        ToastUtil.myToast("请检查是否安装知乎");
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.error("123123", "++++++Exception++++++++:" + e.getMessage());
                    ToastUtil.myToast("请检查是否安装知乎");
                }
            }
            // Reached for every unmapped id with a non-empty link, for example COPY_URL, and for
            // ZHIHU once its app has launched.
            copy(link);
        }
    }

    void copy(String content) {
        // Needs the activity from getActivity() to reach the clipboard service.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
        ToastUtil.myToast("已复制到剪贴板");
    }

    /**
     * Uses the current umMin and shareListener when it runs, since the permission callback fires
     * after the dialog has been dismissed.
     */
    void shareUMMin(SHARE_MEDIA shareMedia) {
        new ShareAction(getActivity())
                .withMedia(umMin)
                .setPlatform(shareMedia)
                .setCallback(shareListener).share();
    }

    void shareUMWeb(SHARE_MEDIA shareMedia) {
        new ShareAction(getActivity())
                .withMedia(umWeb)
                .setPlatform(shareMedia)
                .setCallback(shareListener).share();
    }

    /**
     * Binds each Bean2's name and icon resource into the grid cell layout.
     */
    static class PlatformAdapter extends BaseQuickAdapter<Bean2, BaseViewHolder> {
        public PlatformAdapter() {
            super(R.layout.item_share_platform);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean2 item) {
            helper.setText(R.id.text, item.getName());
            helper.setImageResource(R.id.icon, item.getIconRes());
        }
    }

    /**
     * Called only on a successful share result, never on error or cancel.
     */
    public interface OnShareCompleteListener{
        void onResult(SHARE_MEDIA platform);
    }

    /**
     * Return true to handle the tap yourself and skip startShare; platformId is null for ids with
     * no SHARE_MEDIA mapping.
     */
    public interface OnItemPlatformSelected {
        boolean onPlatformSelected(Bean2 platform, SHARE_MEDIA platformId);
    }

    @Override
    public void show() {
        // When no user is logged in, the dialog is not shown and the login screen opens instead.
        if (LoginUtil.getinit().getUserInfo() != null) {
            super.show();
        } else {
            ActivityUtils.startLoginActivity(getActivity());
        }
    }

    /**
     * One row per rule from the shared data, showing its content text and its integral value.
     */
    static class FreeInstructAdapter extends BaseQuickAdapter<ShareFreeInstructBean, BaseViewHolder> {

        public FreeInstructAdapter() {
            super(R.layout.item_share_free_instruct);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShareFreeInstructBean shareFreeInstructBean) {
            baseViewHolder.setText(R.id.item_share_free_instruct_tv_content,shareFreeInstructBean.getContent());
            baseViewHolder.setText(R.id.item_share_free_instruct_tv_integral,shareFreeInstructBean.getIntegral());
        }
    }
}
