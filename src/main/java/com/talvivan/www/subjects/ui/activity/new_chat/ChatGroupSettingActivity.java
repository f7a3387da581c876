/*
 * Shows and edits the settings of one group chat: its member grid, name, portrait, and the disband
 * or leave action. The group id and chat key come from the launching intent, and onResume reloads
 * members through the presenter, whose result feeds setData. The portrait flow is chained through
 * callbacks: an upload route arrives over EventBus, the picked image goes through OssPresenterImp,
 * the returned URL goes through FileHandler to the presenter, and upImgSuccess triggers a reload.
 * Disband and leave requests go out over the shared socket service. A local broadcast of an
 * "ungroup" or "quitchat" message closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureInfoData;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.presenter.new_chat.ChatGroupSettingPresenter;
import com.talvivan.www.subjects.ui.adapter.new_chat.GroupMembersAdapter;
import com.talvivan.www.subjects.ui.view.new_chat.IChatGroupSettingView;
import com.talvivan.www.subjects.utils.ConstantUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.select.SelectImage;
import com.talvivan.www.subjects.widget.PopupPhoto;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own presenter view, as the upload callback passed to OssPresenterImp, and as the
 * state listener for PopupPhoto, so all three feed results back into this one activity.
 */
public class ChatGroupSettingActivity extends ABaseActivity<IChatGroupSettingView, ChatGroupSettingPresenter> implements IChatGroupSettingView, UploadFile, StateInterfaces {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.chat_group_name)
    TextView chatGroupName;
    @BindView(R.id.btn_tv_submit)
    TextView btnTvSubmit;
    @BindView(R.id.chat_group_layout_fold)
    View layoutFold;

    /**
     * Created once, on the first member result, and reused after that; membersLis is its backing
     * list, so it is refilled in place rather than replaced.
     */
    private GroupMembersAdapter membersAdapter;

    /**
     * usid is the group id and key the chat key, both read from the intent; refresh, the upload
     * and every child screen launched here depend on them.
     */
    private String usid, key;
    /**
     * Set to true by setData only when a member with role 1 has the current user's id; it gates
     * the name and portrait edits, the dialog text and which socket request is sent.
     */
    private boolean isGroupLeader = false;
    /**
     * Only read in the shown code; while false, setData caps the grid at foldColseNum members.
     */
    private boolean isFoldOpen = false;
    /**
     * Cap on members shown in the grid before the rest are left to MoreGroupMemberActivity.
     */
    private int foldColseNum = 13;
    /**
     * Full member list from the last result; used to build the snapshot passed to the add and
     * remove screens.
     */
    private List<GroupMembersData.DataBean.InfoBean.ListBean> membersLisAll;
    /**
     * The list the adapter shows: either all of membersLisAll or its first foldColseNum entries.
     */
    private List<GroupMembersData.DataBean.InfoBean.ListBean> membersLis;
    //图片文件上传
    private GetOSSConfigureInfoData imgRoute;
    private PopupPhoto popupPhoto;
    private OssPresenterImp ossPresenterImp;
    /**
     * Set just before a portrait upload starts so that the onResume that follows the picker does
     * not reload members mid-upload.
     */
    private boolean isEditImg = false;

    /**
     * Last group info received; its name is forwarded to the rename screen.
     */
    private GroupMembersData.DataBean.InfoBean.GroupInfoBean groupInfo;

    /**
     * Order matters: views are bound before any view is touched, and EventBus is registered before
     * initRequest so that the route event is not missed. The layout manager is set before any
     * adapter exists, and usid and key are read here so that they are ready for the first
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initTool();
        init();
        initIntent();
        initRecycleView();

        initPopup();
        initRequest();
    }

    private void initRequest() {
        // Asks for the upload route tagged with type 4; the answer comes back through
        // MessageEventBus with the same int type.
        PublicHttpRequest.getInstance().getLoadImgRoute("head_pic", 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the image picker runs onActivityResult first, which sets isEditImg, so
        // this reload is skipped once and the flag is cleared; upImgSuccess reloads instead when
        // the upload ends.
        if (!isEditImg) {
            refresh();
        }
        isEditImg = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the local receiver and EventBus, both of which were registered in onCreate,
        // so that neither keeps calling into a destroyed activity.
        if (chatMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refresh() {
        // Without both the group id and the key there is nothing to ask for, so no request is
        // made.
        if (TextUtils.isEmpty(usid)) return;
        if (TextUtils.isEmpty(key)) return;
        getPresenter().onGetGroupMembers(usid, key);
    }

    /**
     * Registers the broadcast receiver first, so that a disband or leave message arriving during
     * setup is still caught. The socket service is taken from GroupChatListActivity rather than
     * bound here, so the dialog uses whatever instance that screen exposes.
     */
    private void init() {
        doRegisterReceiver();
        ossPresenterImp = new OssPresenterImp(this);

        jWebSClientService = GroupChatListActivity.getClientSerice();
        membersLisAll = new ArrayList<>();
        membersLis = new ArrayList<>();
    }

    private void initRecycleView() {
        // Five columns per row; with the 13-member cap that gives 13 member cells plus any header
        // cells the adapter adds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    //重设设置数据
    private void initAdapter() {
        // On the first call the adapter is built and, for a leader, the add and remove header
        // views are attached; later calls only notify, so headers are decided once, by the leader
        // state at the first result.
        if (membersAdapter == null) {
            membersAdapter = new GroupMembersAdapter(this, membersLis);
            membersAdapter.setUserId(getUserId_2());
            if (isGroupLeader) {
                setHead(2);
            }

            recyclerView.setAdapter(membersAdapter);
        } else {
            membersAdapter.notifyDataSetChanged();
        }
    }

    private TextView dialogTxt;
    private Layer disbandOrExitGroupAnyLayer;

    //实例化一些设置框
    private void initPopup() {

        // Both the photo popup and the confirm dialog are built lazily and only once, so this can
        // be called again from showLogoPopup at no cost.
        if (popupPhoto == null) {
            popupPhoto = new PopupPhoto(this, this);
            popupPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupPhoto.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (disbandOrExitGroupAnyLayer == null) {
            View dialog_view = View.inflate(this, R.layout.anylayer_dialog_disband_exit, null);
            disbandOrExitGroupAnyLayer = AnyLayer.dialog(this)
                    .contentView(dialog_view)
                    .backgroundDimDefault()
                    .onClickToDismiss(new int[]{R.id.layout_tips_close, R.id.tv_btn_cancle})
                    .onClick(new Layer.OnClickListener() {
                        @Override
                        public void onClick(Layer layer, View v) {
                            // A leader sends a disband request and anyone else a leave request,
                            // chosen by the same flag; the screen closes only when the matching
                            // broadcast comes back.
                            jWebSClientService.sendDisbandGroupAddExitGroup(usid, isGroupLeader);
                        }
                    }, R.id.tv_btn_do)
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {

                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
            // Kept so showDisbandOrExitGroup can rewrite the message on each show.
            dialogTxt = dialog_view.findViewById(R.id.tv_content);
        }
    }

    //展示解散或退出群
    private void showDisbandOrExitGroup() {
        // A second tap while the dialog is open is ignored; otherwise the text is picked by leader
        // state each time, since that state can change after a reload.
        if (disbandOrExitGroupAnyLayer.isShow()) {
            return;
        } else {
            String content = isGroupLeader ? "您确定要解散该群吗？\n解散后聊天记录与文件将全部清空" : "您确定要退出该群吗？\n退出后聊天记录与文件将全部清空";
            ViewTools.setViewValue(dialogTxt, content);
            disbandOrExitGroupAnyLayer.show();
        }
    }

    /***
     * 弹出头像选择窗
     *
     * @param isShowCropPerm
     */
    private void showLogoPopup(final boolean isShowCropPerm, final int requestCode, final int chosetype) {

        // Ensures the popup exists. The camera choice goes through the permission check first,
        // while the album choice opens the gallery directly, both with the same crop flag and
        // request code.
        initPopup();

        if (popupPhoto != null) {
            popupPhoto.setClippingEnabled(false);
            popupPhoto.showPopupWindow(findViewById(R.id.ll_main));

            popupPhoto.setOnGetTypeClckListener(new PopupPhoto.onGetTypeClckListener() {
                @Override
                public void getType(ConstantUtil.Type type) {
                    if (type == ConstantUtil.Type.CAMERA) { //拍照
                        checkPerm(isShowCropPerm, requestCode, chosetype);
                    } else if (type == ConstantUtil.Type.PHONE) { //相册选择
                        onAddPicClick(true, isShowCropPerm, requestCode, chosetype);
                    }
                }

                @Override
                public void getImgUri(Uri fileUri, File file) {

                }

            });
        }
    }

    private JWebSocketClientService jWebSClientService;

    /***
     * 监听增删群成员操作
     */
    class ViewClickOpt implements View.OnClickListener {
        /**
         * true opens the member picker in add mode (index 2), false in remove mode (index 3).
         */
        private boolean isAddMember = true;

        public ViewClickOpt(boolean isAddMember) {
            this.isAddMember = isAddMember;
        }

        @Override
        public void onClick(View v) {
            // The snapshot is built from membersLisAll, not the folded list, so the next screen
            // sees every member, including those hidden by the cap. groupLeadId stays "0" unless a
            // member has role 1; for members [uid 7 role 1, uid 9 role 0] it becomes "7".
            List<GetChatInfoData> chatInfoDataList = new ArrayList<>();
            String groupLeadId = "0";
            for (GroupMembersData.DataBean.InfoBean.ListBean listBean : membersLisAll) {
                GetChatInfoData getChatInfoData = new GetChatInfoData();
                getChatInfoData.setUid(listBean.getUid());
                getChatInfoData.setPrefixes(listBean.getPrefixes());
                getChatInfoData.setHead_pic(listBean.getHead_pic());
                if (listBean.getRole() == 1) {
                    groupLeadId = String.valueOf(listBean.getUid());
                }
                chatInfoDataList.add(getChatInfoData);
            }
            if (isAddMember) {
                Intent intent = new Intent(ChatGroupSettingActivity.this, CreateGroupChatActivity.class);
                intent.putExtra("intent_chat_key", key);
                intent.putExtra("intent_chat_group_id", usid);

                intent.putExtra("intent_chat_index", 2);
                intent.putExtra("intent_chat_groupLeaderId", groupLeadId);
                intent.putExtra("CHAT_ORIGINAL_DATA", (Serializable) chatInfoDataList);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ChatGroupSettingActivity.this, CreateGroupChatActivity.class);
                intent.putExtra("intent_chat_key", key);
                intent.putExtra("intent_chat_group_id", usid);

                intent.putExtra("intent_chat_index", 3);
                intent.putExtra("intent_chat_groupLeaderId", groupLeadId);
                intent.putExtra("CHAT_ORIGINAL_DATA", (Serializable) chatInfoDataList);
                startActivity(intent);
            }
        }
    }

    //根据参数，显示头部+号或+-号
    private void setHead(int num) {
        // 1 attaches only the add cell and 2 attaches add and remove; setHeadNum tells the adapter
        // how many leading cells are headers. Only 2 is used in the shown code.
        if (num == 1) {//展示+
            //设置头布局
            View view = LayoutInflater.from(this).inflate(R.layout.layout_chat_members_add, null);
            membersAdapter.addHeadViewAdd(view);
            membersAdapter.setHeadNum(1);
            view.setOnClickListener(new ViewClickOpt(true)); //增加人员
        } else if (num == 2) {//展示+-

            View viewAdd = LayoutInflater.from(this).inflate(R.layout.layout_chat_members_add, null);
            View viewReduce = LayoutInflater.from(this).inflate(R.layout.layout_chat_members_reduce, null);

            membersAdapter.addHeadViewAdd(viewAdd); //增加人员
            membersAdapter.addHeaderViewReduce(viewReduce);  //删除人员
            membersAdapter.setHeadNum(2);

            viewAdd.setOnClickListener(new ViewClickOpt(true));
            viewReduce.setOnClickListener(new ViewClickOpt(false));
        }
    }

    private ChatMessageReceiver chatMessageReceiver;

    /**
     * Listens on the same action string that the socket service broadcasts on; registration uses
     * LocalBroadcastManager, so only broadcasts from within this app arrive.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, filter);
    }

    private class ChatMessageReceiver extends BroadcastReceiver {

        /**
         * The payload is JSON in the "message" extra. A message that fails to parse or has no type
         * is ignored, and other types are ignored as well.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("message");
            GetChatMessageData getChatMessageData = GsonUtil.jsonToBean(msg, GetChatMessageData.class);

            //群被解散或已退出群时关闭界面
            if (getChatMessageData != null
                    && !TextUtils.isEmpty(getChatMessageData.getType())) {
                boolean activityIsFinish = TextUtils.equals(getChatMessageData.getType(),
                        "ungroup")
                        || TextUtils.equals(getChatMessageData.getType(),
                        "quitchat");
                // Sets the shared ViewTools flag before finishing, so other screens can tell that
                // this one closed because the group was disbanded or left.
                if (activityIsFinish) {
                    //退出
                    ViewTools.IS_CHATGROUP_SETTING_FINISH = 1;
                    ChatGroupSettingActivity.this.finish();
                }
            }
        }
    }

    @Override
    protected ChatGroupSettingPresenter createPresenter() {
        return new ChatGroupSettingPresenter();
    }

    /**
     * Group id and key are read from the same extra names that this screen passes on to the
     * rename, member picker and more-members screens.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            usid = intent.getStringExtra("intent_chat_group_id");
            key = intent.getStringExtra("intent_chat_key");
        }
    }

    private void initTool() {
        ViewTools.setViewValue(tbTvBarTitle, "设置");

    }

    /**
     * An empty or missing member list leaves the grid and the leader state as they were, but group
     * info below is still applied.
     */
    private void setData(GroupMembersData.DataBean dataBean) {
        GroupMembersData.DataBean.InfoBean infoBean = dataBean.getInfo();

        if (infoBean == null) {
            return;
        }

        List<GroupMembersData.DataBean.InfoBean.ListBean> memberList = infoBean.getList();
        if (memberList != null && memberList.size() > 0) {
            membersLisAll.clear();
            membersLis.clear();
            membersLisAll.addAll(memberList);

            // Fold logic: with 20 members and the fold closed, membersLis gets entries 0 to 12 and
            // setGone is called with false; with 10 members all 10 are copied and setGone gets
            // true.
            if (!isFoldOpen) {
                if (membersLisAll.size() > foldColseNum) {
                    // subList is a view on membersLisAll, but its items are copied into membersLis
                    // right away, before membersLisAll is cleared again.
                    List<GroupMembersData.DataBean.InfoBean.ListBean> tempList = membersLisAll.subList(0, foldColseNum);
                    membersLis.clear();
                    membersLis.addAll(tempList);
                    ViewTools.setGone(layoutFold, false);
                } else {
                    ViewTools.setGone(layoutFold, true);
                    membersLis.clear();
                    membersLis.addAll(membersLisAll);
                }
            } else {
                ViewTools.setGone(layoutFold, true);
                membersLis.clear();
                membersLis.addAll(membersLisAll);
            }
            // Scans the raw result for role 1 with the current user's uid. An empty user id is
            // replaced with "-100", so an empty string is never compared with a uid. The button
            // text is changed only when a match is found.
            for (GroupMembersData.DataBean.InfoBean.ListBean memberNode : memberList) {
                if (memberNode.getRole() == 1 && TextUtils.equals(String.valueOf(memberNode.getUid()),
                        TextUtils.isEmpty(getUserId_2()) ? "-100" : getUserId_2())) {
                    isGroupLeader = true;
                    ViewTools.setViewValue(btnTvSubmit, "解散该群");
                    break;
                }
            }
            // Runs after the lists are filled, so the adapter, whether new or notified, shows the
            // current data.
            initAdapter();
        }

        // Group info is handled separately from members, so the portrait and name still update
        // when the member list is empty.
        GroupMembersData.DataBean.InfoBean.GroupInfoBean info = infoBean.getGroup_info();
        if (info != null) {
            groupInfo = info;
            GlideUtil.loadImageSize(info.getHead_pic(),
                    R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
            ViewTools.setViewValue(chatGroupName, info.getPrefixes());
        }
    }

    /**
     * Return closes the screen and submit opens the confirm dialog. Rename and portrait only act
     * for the leader, and the fold row opens the full member list.
     */
    @OnClick({R.id.tb_IvReturn, R.id.btn_tv_submit, R.id.chat_group_layout_name,
            R.id.chat_group_layout_head_portrait, R.id.chat_group_layout_fold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_tv_submit:
                showDisbandOrExitGroup();
                break;
            case R.id.chat_group_layout_name:
                if (isGroupLeader) {
                    Intent intent = new Intent(this, ModifyNameActivity.class);
                    intent.putExtra("intent_chat_key", key);
                    intent.putExtra("intent_chat_group_id", usid);
                    if (groupInfo != null) {
                        intent.putExtra("intent_chat_group_name", groupInfo.getPrefixes());
                    }

                    startActivity(intent);
                }
                break;
            case R.id.chat_group_layout_head_portrait:
                if (isGroupLeader) {
                    // Request code 4 is the one handled in onActivityResult, with cropping enabled
                    // and images only.
                    showLogoPopup(true, 4, PictureMimeType.ofImage());
                }
                break;
            case R.id.chat_group_layout_fold:
                Intent intent = new Intent(this, MoreGroupMemberActivity.class);
                intent.putExtra("intent_chat_group_id", usid);
                intent.putExtra("intent_chat_key", key);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by the presenter with the member result; a null body is dropped.
     */
    @Override
    public void onRequestSuccess(GroupMembersData.DataBean dataBean) {
        if (dataBean != null) {
            setData(dataBean);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {

    }

    /**
     * The message is always toasted, but members are reloaded only on code 0, which is what shows
     * the new portrait.
     */
    @Override
    public void upImgSuccess(int code, String msg) {
        ToastUtil.myToast(msg);
        if (code == 0) {
            refresh();
        }
    }

    /**
     * Receives the uploaded image URL from success as a message with what 1 and hands it to the
     * presenter together with the key and group id; other codes are ignored.
     */
    private Handler FileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String file_url = (String) msg.obj;
            switch (msg.what) {
                case 1:

                    // Without a group id the URL is dropped and the portrait is not updated.
                    if (TextUtils.isEmpty(usid)) return;
                    getPresenter().upLoadImg(file_url,key,usid);
                    break;
            }
        }
    };

    /**
     * Wraps the returned URL in a message rather than calling the presenter directly, so the
     * presenter call runs through FileHandler on the looper it was created on.
     */
    @Override
    public void success(UpImageBean result) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result.getUrl();
        FileHandler.sendMessage(msg);
    }

    @Override
    public void error(String msg) {
    }

    @Override
    public void progress(String msg) {

    }

    @Override
    public void successfile(UpImageBean result) {

    }

    @Override
    public void errorfile(String msg) {

    }

    @Override
    public void progressfile(String msg) {

    }

    /***
     * 检查拍照权限
     *
     * @param isShowCropPerm
     */

    private void checkPerm(final boolean isShowCropPerm, final int requestCode, final int chosetype) {

        // The camera opens here only when the permission is already granted; otherwise the
        // permission is requested with request code 1.
        if (!EasyPermissions.hasPermissions(this,
                ConstantUtil.PERMS_CAMERA)) {
            EasyPermissions
                    .requestPermissions(this, "拍照需要摄像头权限", 1,
                            ConstantUtil.PERMS_CAMERA);
        } else {
            onAddPicClick(false, isShowCropPerm, requestCode, chosetype);
        }
    }

    /**
     * isOpen chooses the gallery when true and the camera when false. Both paths compress, crop to
     * a square when cropping is on (800 by 800 is a 1:1 ratio), and return through
     * onActivityResult with the given request code.
     */
    public void onAddPicClick(boolean isOpen, final boolean is_show_crop, final int requestCode, int chosetype) {
        //打开相册
        if (isOpen) {
            PictureSelector.create(this)
                    .openGallery(chosetype)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(is_show_crop)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .selectionMedia(null)// 是否传入已选图片
                    .withAspectRatio(800, 800)
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(requestCode);//结果回调onActivityResult code
        } else {
            //打开相机
            PictureSelector.create(this)
                    .openCamera(chosetype)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .isCamera(true)// 是否显示拍照按钮
                    .previewImage(true)// 是否可预览图片
                    .enableCrop(is_show_crop)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .rotateEnabled(true) // 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .withAspectRatio(800, 800)
                    .forResult(requestCode);//结果回调onActivityResult code
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns before isEditImg is set, so the next onResume still
        // reloads.
        if (data == null) return;
        if (resultCode != Activity.RESULT_OK) return;
        List<LocalMedia> selectList = new ArrayList<>();
        switch (requestCode) {
            case 4: //判断是否是上传图片
                // Only request code 4, the portrait pick, is handled; other codes fall through.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    localMedias.addAll(selectList);

                    // Marks the edit before the upload starts, so the onResume right after this
                    // method skips its reload. The upload uses imgRoute, which is only set once
                    // the route event has arrived.
                    isEditImg = true;
                    ossPresenterImp.upLoadImage(SelectImage.getPicturePath(this,
                            localMedias.get(0)), this, imgRoute);
                }
                break;
        }
    }

    //接受通信总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventType event) {
        // The id is matched by substring, and only the upload route id is handled; all other
        // events are ignored.
        String id = event.getId();
        int ev_intType = event.getIntType();
        String ev_content = event.getContent();

        if (id.contains("event_get_chat_upload_route")) {
            // Parse errors are printed and dropped, which leaves imgRoute unchanged.
            try {
                ReqData<GetOSSConfigureInfoData> data = JSONObject.parseObject(ev_content,
                        new TypeReference<ReqResult<GetOSSConfigureInfoData>>() {
                        }).getData();
                if (data.getCode() == 0) {
                    GetOSSConfigureInfoData imgR = data.getInfo();
                    // Type 4 matches the request made in initRequest, so only the portrait route
                    // is stored.
                    if (ev_intType == 4) { //获取到图片的路由并进行暂存
                        imgRoute = imgR;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
