/*
 * Runs one group chat screen. It loads the chat history page by page through GroupChatPresenter
 * and receives live traffic from JWebSocketClientService as JSON strings carried by a local
 * broadcast. It sends text, voice, file, image, request and exchange messages back through that
 * service. The intent values key, usid and CHAT_TYPE are read in init and reused by nearly every
 * request. Each outgoing message is first appended to imAdapter as CHAT_ITEM_SENDING with a time
 * string, and both the upload results in MyHandler and the "send" acknowledgements in
 * updateMessage find that item again by the same string. Member lists, member search results and
 * upload routes arrive as EventBus events and feed the mention picker, the title and the uploads,
 * while mentions typed in editText are tracked in atMap and atList until the send button turns
 * them into ChatAtObj entries.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureInfoData;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.GetUserTypeData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.im.EmotionInputDetector;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.ChatAtObj;
import com.talvivan.www.subjects.model.new_chat.ChatHistoryInfo;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.model.new_chat.NewChatHistoryData;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.presenter.new_chat.GroupChatPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatCommonLanguageFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatEmotionFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatFunctionFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChoseDemandActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.CommonFragmentPagerAdapter;
import com.talvivan.www.subjects.ui.adapter.new_chat.NewChatAdapter;
import com.talvivan.www.subjects.ui.view.new_chat.IGroupChatView;
import com.talvivan.www.subjects.utils.AndroidDownloadManager;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.DownloadManagerListener;
import com.talvivan.www.subjects.utils.Event;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.GlobalOnItemClickManagerUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MediaManager;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.RecordButton;
import com.talvivan.www.subjects.widget.StateButton;
import com.talvivan.www.subjects.widget.viewpager.PopupGroupMembers;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.base.app.tools.CommonHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.enums.ReadyState;
import org.json.JSONException;

/**
 * The activity is also the presenter's view (onRequestSuccess, onDropDownSuccess) and the
 * pull-down listener of mSmartRefreshLayout. It is passed as this to OssPresenterImp uploads, so
 * success and successfile receive upload results, which they move onto the main thread through
 * myHandler.
 */
public class GroupChatActivity extends ABaseActivity<IGroupChatView, GroupChatPresenter> implements IGroupChatView<NewChatHistoryData.DataBean>,OnRefreshListener,StateInterfaces,UploadFile {
    private final String HTTP_TAG = "chat";
    /**
     * Backing list handed to NewChatAdapter when the adapter is built; after that the code reads
     * and changes messages only through imAdapter, whose setNewData can swap in another list.
     */
    private List<ChatHistoryInfo> chatMessageList = new ArrayList<>();
    /**
     * Scratch list for the image viewer; it is cleared and then filled with one URL on each image
     * tap.
     */
    private List<String> porUrlList = new ArrayList<>();
    /**
     * The signed-in user's id, or 0 when getUserId_2 is empty. It is compared with from_client_id
     * to tell own messages (mulitm 1, right side) from others' (mulitm 2). A non-numeric id makes
     * the parse in init throw.
     */
    private int id;
    /**
     * Taken from GroupChatListActivity.getClientSerice in init, then replaced by the bound
     * instance in onServiceConnected. Most send paths call it without a null check, so they rely
     * on one of the two being set.
     */
    private JWebSocketClientService jWebSClientService;
    private ChatMessageReceiver chatMessageReceiver;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    public ProgressDialog myProgressDialog;
    private NewChatAdapter imAdapter;
    private OssPresenterImp ossPresenterImp;
    /**
     * Upload targets, one per kind, filled by the event_get_chat_upload_route event using intType
     * 1, 2 and 3 as requested in initRequest. They stay null until those replies arrive and are
     * handed unchanged to OssPresenterImp.
     */
    private GetOSSConfigureInfoData imgRoute,fileRoute,voiceRoute;
    /**
     * Created in onCreate on the main thread, so messages that the upload callback threads send to
     * it are handled on the main thread.
     */
    private MyHandler myHandler;
    /**
     * Session key from the "key" intent extra; it goes with member, history, block, login and
     * online requests.
     */
    private String key;
    /**
     * Group id from the "usid" intent extra. It is the target of every group send and the filter
     * for incoming messages, and updateMessage parses it with Integer.parseInt, so it has to be
     * numeric.
     */
    private String usid;
    /**
     * The CHAT_TYPE intent extra, passed unchanged to the history, reader and recall calls.
     */
    private String type;

    /**
     * Pages of the input panel ViewPager, added in this order in initView: emotions at 0,
     * functions at 1, common phrases at 2.
     */
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private ChatCommonLanguageFragment chatCommonLanguageFragment;
    private ArrayList<Fragment> fragments;
    private CommonFragmentPagerAdapter adapter;

    private EmotionInputDetector mDetector;
    /**
     * Receives the block or unblock reply through postValue, which may be called from any thread,
     * so the HttpRequest listener can hand the reply over whatever thread it runs on.
     */
    private MutableLiveData<Event<NewChatActivity.BlackResult>> setBlackResult = new MutableLiveData<>();
    /**
     * Cached user-type replies from toUserInfo: righttype when its type argument is "1", lefttype
     * otherwise.
     */
    private GetUserTypeData righttype,lefttype;
    /**
     * Whether phone or account exchange is allowed, and the reason to show when it is not. Both
     * are read from the change block of a history reply and checked by the tv_phone and tv_wechat
     * clicks.
     */
    private boolean iswechat,isphone;
    private String wechatmsg,phonemsg;
    private SharedPreferences preferences;
    /**
     * The "isChange" flag from the "jclStaff" preferences, read once in init; while it is false,
     * Enter in editText sends the message.
     */
    private boolean ischange;
    /**
     * Group details from the last member reply. Its room id is required for member search, which
     * shows a toast instead while this is null.
     */
    private GroupMembersData.DataBean.InfoBean.GroupInfoBean group_info;
    /**
     * True when the current user's own member entry has role 1; it is passed to the picker with
     * setGL.
     */
    private boolean isGroupLeader;
    /**
     * Posted from MyHandler for what 7, 8 and 9: a progress text, or an empty string to hide it.
     */
    private MutableLiveData<Event<String>> progressDialogEvent = new MutableLiveData<>();
    private MutableLiveData<Event<String>> toastEvent = new MutableLiveData<>();
    /**
     * Current user's avatar, taken from the member list. It reaches imAdapter either when the
     * adapter is built or when the member reply arrives, whichever comes later.
     */
    private String head_pic_me;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.include_toolbar_activity_size)
    TextView mTvMemberSize;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.btnAudio)
    RecordButton btnAudio;
    @BindView(R.id.emotion_common_language)
    ImageView emotionCommonLanguage;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.activity_group_chat_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.activity_group_chat_material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.layout_at)
    View layoutAt;
    @BindView(R.id.at_img_head)
    RoundedImageView atImgHead;

    /**
     * Member count shown in the title as "(n)". It is set from the full member list size, self
     * included, and then moved up or down by system messages.
     */
    private int mGroupMember = 0;

    /**
     * Next history page to apply. It starts at 1, and each history reply advances it after
     * setHistoryData; page 1 replaces the list, while higher pages are prepended.
     */
    private int mPage = 1;
    /**
     * Last mention inserted, in the form "@" plus the member's prefixes.
     */
    private String atWho = "";
    /**
     * Every mention inserted, with duplicates kept; the delete key uses it to remove a whole
     * mention in one step.
     */
    private List<String> atList = new ArrayList<>();
    /**
     * Mirror of the edit text. It is rebuilt when the text changes without "@" before the cursor,
     * when a mention is inserted and when a mention is deleted.
     */
    private StringBuffer edSB = new StringBuffer();
    /**
     * 存储@的人
     */
    private Map<String, GroupMembersData.DataBean.InfoBean.ListBean> atMap = new HashMap<>();
    /**
     * Static JSON of the image item waiting for upload; it is cleared when an image upload
     * succeeds and in onDestroy.
     */
    private static String mRecordImgData;

    /**
     * 群成员
     */
    private List<GroupMembersData.DataBean.InfoBean.ListBean> groupMemberList = new ArrayList<>();
    private MyLayoutManager layoutManager;
    /**
     * The voice icon that is currently animating. While it is non-null a voice is playing, and a
     * tap on any voice item stops that playback instead of starting another.
     */
    private ImageView ivAudio;
    private Context mContext;
    /**
     * Member picker for mentions, created once in showLogoPopup before initEdit can open it.
     */
    private PopupGroupMembers popupGroupMembers;
    /**
     * On connect, the bound service replaces the reference taken in init, so later sends use the
     * bound instance.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.error("JWebSocketClientService", "GroupChatActivity服务与活动成功绑定");
            GroupChatActivity.this.binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            GroupChatActivity.this.jWebSClientService = GroupChatActivity.this.binder.getService();
            // Keep-alive is switched on while this screen is bound and switched off again in
            // onDestroy.
            GroupChatActivity.this.jWebSClientService.setKeepAlive(true);
            // When the socket is closed or the session is not logged in, a background thread waits
            // for the socket to open and then logs in with key.
            if (GroupChatActivity.this.jWebSClientService.client.isClosed() || !GroupChatActivity.this.jWebSClientService.isLogin()) {
                new Thread(new Runnable() {
                    public void run() {
                        // Polls at most 60 times with a one-second sleep each, so it gives up
                        // after about a minute. After a login, i is set to -1, the loop's i--
                        // makes it -2 and the loop ends after that pass's sleep. Example: if the
                        // socket is open on the third check, the thread logs in, sleeps once more
                        // and exits.
                        for (int i = 60; i > 0; i--) {
                            // Client and ready state are read fresh on every pass, so a socket
                            // that opens any time within the minute is still used.
                            if (GroupChatActivity.this.jWebSClientService.client != null && GroupChatActivity.this.jWebSClientService.client.getReadyState().equals(ReadyState.OPEN)) {
                                try {
                                    GroupChatActivity.this.jWebSClientService.sendlogin(GroupChatActivity.this.key);
                                    i = -1;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                        }
                        LogUtil.info("=TestTest=", "run end ");
                    }
                }).start();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.error("JWebSocketClientService", "服务与活动成功断开");
        }
    };

    /**
     * 绑定布局
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views are bound before any of them is used, EventBus is registered before
        // the requests whose answers come back as events, the member picker exists before initEdit
        // can open it, and init sets key and usid before initView and the presenter calls use
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);

        // With adjustResize the list shrinks when the keyboard opens; the layout listener in
        // initView then scrolls to the newest message.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ossPresenterImp = new OssPresenterImp(this);
        myHandler = new MyHandler(this);
        initTool();
        showLogoPopup();
        init();
        initEdit();
        initRequest();
    }

    private void initRequest() {
        // The second argument comes back as intType in MessageEventBus(EventType): 1 fills
        // imgRoute, 2 fills voiceRoute and 3 fills fileRoute.
        PublicHttpRequest.getInstance().getLoadImgRoute("img",1);
        PublicHttpRequest.getInstance().getLoadImgRoute("voice",2);
        PublicHttpRequest.getInstance().getLoadImgRoute("file",3);
    }

    private void refresh(){
        // The member reply is handled in MessageEventBus(EventType) under
        // event_get_chat_group_member. This is called from onStart, so members, title and count
        // are reloaded whenever the screen becomes visible again.
        getPresenter().onGetGroupMembers(usid, key);
    }

    private void initEdit() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Opens the mention picker when "@" is typed, and otherwise keeps edSB in step with
            // the text.
            @Override
            public void afterTextChanged(Editable s) {


                String sb = s.toString();

                // Empty text leaves edSB as it was.
                if (sb.length() > 0) {
                    // Only the text before the cursor is checked, so an "@" typed anywhere opens
                    // the picker. Example: "hi @" with the cursor at 4 opens it, while "hi @x"
                    // with the cursor at 5 only copies the text into edSB.
                    if (sb.substring(0, editText.getSelectionEnd()).endsWith("@")) {
                        // 获取输入法管理器
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // 如果输入法正在显示就将它隐藏

                        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                        // 弹出群成员列表供选择@的人

                        if (popupGroupMembers != null) {
                            // The picker gets whatever groupMemberList holds now, which stays
                            // empty until the first member reply and so shows the no-data view.
                            if (null != groupMemberList && groupMemberList.size() > 0) {
                                popupGroupMembers.setData(groupMemberList);
                            } else {
                                popupGroupMembers.setNoData();
                            }
                            popupGroupMembers.setClippingEnabled(false);
                            // Shown over the ll_main view, sized to fill it as set in
                            // showLogoPopup.
                            popupGroupMembers.showPopupWindow(findViewById(R.id.ll_main));
                        }
                    }else{
                        edSB.setLength(0);
                        edSB.append(sb);
                    }
                }
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends without mentions, because onsend gets null rather than the list the
                // send button builds. The key is not consumed, so its default handling still runs.
                if (!ischange && (KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onsend(null);
                }
                // No key action is tested, so this block runs for both the down and the up event
                // of a delete.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    String subStr = editText.getText().toString();
                    // With empty text, the default handling is left to run.
                    if (subStr.length() <= 0) {
                        return false;
                    }
                    int selectionEnd = editText.getSelectionEnd();
                    // Text before and after the cursor; only the part before it is searched for a
                    // mention.
                    String curSubStr = subStr.substring(0, selectionEnd);
                    String curSubStr1 = subStr.substring(selectionEnd, subStr.length());
                    // If the text from the last "@" before the cursor up to the cursor is a
                    // recorded mention, the whole mention is removed in one step. For example, "hi
                    // @Ann" with the cursor at 7 becomes "hi " with the cursor at 3, and the key
                    // is consumed.
                    int i = curSubStr.lastIndexOf("@");
                    if (i != -1) {
                        // Runs from the last "@" before the cursor to the cursor. Right after a
                        // pick the text is "hi @Ann " with a trailing space, so the first delete
                        // only removes that space as usual, and the next one removes "@Ann" whole.
                        String name = curSubStr.substring(i, curSubStr.length());
                        // Only an exact recorded mention matches; text that was typed by hand and
                        // is not in atList is deleted one character at a time.
                        if (atList.contains(name)) {
                            curSubStr = curSubStr.substring(0, i);
                            String finalCurSubStr = curSubStr;
                            edSB.setLength(0);
                            // Text after the cursor is kept: "hi @Ann!" with the cursor at 7
                            // becomes "hi !" with the cursor at 3.
                            edSB.append(finalCurSubStr).append(curSubStr1);
                            editText.setText(edSB.toString());
                            editText.setSelection(finalCurSubStr.length());
                            // Returning true consumes the key, so the default delete does not also
                            // remove a character.
                            return true;
                        }
                    }
                }
                // Any other key, and a delete that does not end a mention, falls through to
                // default handling.
                return false;
            }
        });
    }

    private void initTool() {
        // Settings icon that opens the group settings screen with the group id and key. When
        // ViewTools.IS_CHATGROUP_SETTING_FINISH is 1 on return, onStart closes this screen.
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.icon_setting_trans);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupChatActivity.this,ChatGroupSettingActivity.class);
                intent.putExtra("intent_chat_group_id",usid);
                intent.putExtra("intent_chat_key",key);
                GroupChatActivity.this.startActivity(intent);
            }
        });

        materialHeader.setColorSchemeColors(getResources().getColor(R.color.orange));
        // Pulling down loads older messages through onRefresh.
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    private void init() {
        // Reset so that a value left from an earlier settings visit does not make onStart close
        // this new screen at once.
        ViewTools.IS_CHATGROUP_SETTING_FINISH = 0;
        // The same empty-to-0 rule is used again in setHistoryData and updateMessage when deciding
        // which messages are the user's own.
        id = Integer.parseInt(TextUtils.isEmpty(getUserId_2()) ? "0" : getUserId_2());
        key = getIntent().getStringExtra("key");
        usid = getIntent().getStringExtra("usid");
        type = getIntent().getStringExtra("CHAT_TYPE");
        // The service is started as well as bound, so it keeps running after unbindService in
        // onDestroy until it is stopped.
        startJWebSClientService();
        // Binding is asynchronous; until onServiceConnected runs, the reference taken on the next
        // lines is the one used.
        bindService();
        doRegisterReceiver();
        jWebSClientService = GroupChatListActivity.getClientSerice();
        preferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        // Read only here, so a change to the preference takes effect the next time this screen is
        // created.
        ischange = preferences.getBoolean("isChange", false);
        if (!ischange) {
            editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
            editText.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        onsend(null);
                    }
                    return false;
                }

            });
        }
        // Runs after key, usid and the service reference are set, because initView passes them to
        // the fragments, the input detector and the first history request.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, including the return from the settings screen, before the finish
        // check.
        refresh();
        if (ViewTools.IS_CHATGROUP_SETTING_FINISH == 1){
            GroupChatActivity.this.finish();
        }
    }

    private void showLogoPopup() {
        // Created once; the setData and setNoData calls elsewhere each check it for null.
        if (popupGroupMembers == null) {
            popupGroupMembers = new PopupGroupMembers(this,this);
            popupGroupMembers.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupGroupMembers.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // Picking one member and picking everyone both go through atMM, so both insert the
            // chosen bean's prefixes after the typed "@".
            popupGroupMembers.setOnGetTypeClckListener(new PopupGroupMembers.onGetTypeClckListener() {
                @Override
                public void getName(GroupMembersData.DataBean.InfoBean.ListBean bean) {
                    atMM(bean);
                }

                @Override
                public void atAll(GroupMembersData.DataBean.InfoBean.ListBean bean) {
                    atMM(bean);

                }
            });
            // Each dismissal calls clearEdit on the picker.
            popupGroupMembers.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupGroupMembers!=null){
                        popupGroupMembers.clearEdit();
                    }

                }
            });
        }

    }

    /**
     * 艾特符拼接
     * @param listBean
     */
    private void atMM(GroupMembersData.DataBean.InfoBean.ListBean listBean) {
        // Inserts the member's prefixes plus a space at the cursor and records the mention; the
        // "@" is already in the text, typed before the picker opened. Example: "hi @" with the
        // cursor at 4 and prefixes "Ann" gives "hi @Ann " with the cursor at 8, and "@Ann" goes
        // into atMap and atList. Empty prefixes insert nothing. Picking the same member twice
        // keeps one atMap entry but two atList entries.
        String prefixes = listBean.getPrefixes();
        if (TextUtils.isEmpty(prefixes)) return;
        String s = editText.getText().toString();
        int selectionEnd = editText.getSelectionEnd();
        String curSubStr = s.substring(0, selectionEnd);
        String curSubStr1 = s.substring(selectionEnd, s.length());
        String string = curSubStr + prefixes+" ";
        atWho = "@" + prefixes;
        atMap.put(atWho, listBean);
        atList.add(atWho);
        edSB.setLength(0);
        edSB.append(string).append(curSubStr1);
        editText.setText(string+curSubStr1);
        editText.setSelection(string.length());
    }

    /**
     * Builds the input panel, the message list and the adapter listeners, then asks for the first
     * history page. The fields it reads (usid, key, jWebSClientService and head_pic_me) have to be
     * set before it runs.
     */
    public void initView() {
        // 设置ViewPager
        fragments = new ArrayList<>();
        // 创建fragment的工厂类
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        chatFunctionFragment = ChatFunctionFragment.newInstance(usid);
        fragments.add(chatFunctionFragment);
        chatCommonLanguageFragment = ChatCommonLanguageFragment.newInstance(key);
        fragments.add(chatCommonLanguageFragment);
        // 创建ViewPager适配器
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // 给ViewPager设置适配器
        viewpager.setAdapter(adapter);
        // Page 0 is the emotion fragment. EmotionInputDetector then ties together the panel, list,
        // edit text and buttons, and bindToSendButton receives the service reference as it stands
        // now, the one from GroupChatListActivity.getClientSerice.
        viewpager.setCurrentItem(0);

        // 初始化表情管理类
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend, jWebSClientService, usid, key)
                .bindToVoiceButton(emotionVoice)
                .bindToLanguage(emotionCommonLanguage)
                .bindAudioBtn(btnAudio)
                .build();
        // 事件监听
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        // Emotion picks handled by GlobalOnItemClickManagerUtils go into editText.
        globalOnItemClickManager.attachToEditText(editText);
        // A finished recording is posted on EventBus as a "voice" GetChatMessageData, so it takes
        // the same MessageEventBus path as the panel messages. A path with no file on disk is
        // dropped.
        btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            public void onFinishedRecord(String url, int time) {
                LogUtil.error("voice", "录音结束回调");
                File file = new File(url);
                if (file.exists()) {
                    GetChatMessageData data = new GetChatMessageData();
                    data.setMestype("voice");
                    data.setContent(url);
                    data.setVoicetime(time);
                    EventBus.getDefault().post(data);
                }

            }
        });

        layoutManager = new MyLayoutManager(GroupChatActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is not stacked from the end; scrolling to the newest message is done explicitly
        // after inserts and when the keyboard opens.
        layoutManager.setStackFromEnd(false);
        chatList.setLayoutManager(layoutManager);

        imAdapter = new NewChatAdapter(GroupChatActivity.this, chatMessageList);
        // Set here only when the member reply has already arrived; otherwise the member handler
        // sets it later.
        if(!TextUtils.isEmpty(head_pic_me)){
            imAdapter.setHead_pic_me(head_pic_me);
        }
        // Resends a failed image's stored content with its original time, so a later "send"
        // acknowledgement can still find it by that time. Without an open, logged-in socket it
        // only puts the item back to CHAT_ITEM_SENDING and redraws that row.
        imAdapter.setOnImageReloadSendListener(new NewChatAdapter.OnImageReloadSendListener() {
            @Override
            public void onReloadSend(int position, ChatHistoryInfo data) {
                if (null != jWebSClientService){
                    try {
                        // Sending requires a non-null client, an open socket and a logged-in
                        // session.
                        if (!(jWebSClientService == null || jWebSClientService.client == null || !jWebSClientService.client.isOpen()) && jWebSClientService.isLogin()) {
                            jWebSClientService.sendGroupMsg(data.getContent(), usid, data.getTime(), "img","",null);
                        } else {
                            //未登录就发送了
                            LogUtil.error("JWebSocketClientService", "+++++++++++++未登录就发送了++++++++++++++++++");
                            data.setSendtype("CHAT_ITEM_SENDING");
                            imAdapter.setData(position,data);
                            imAdapter.notifyItemChanged(position);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });
        // A long press on a child view and a long press on an image both open the recall dialog
        // for that item.
        imAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatHistoryInfo itemData = imAdapter.getItem(position);
                showDialog(itemData);
                return true;
            }
        });
        imAdapter.setOnImageLongClickListener(new NewChatAdapter.OnImageLongClickListener() {
            @Override
            public boolean onImageLong(ChatHistoryInfo item) {
                showDialog(item);
                return true;
            }
        });
        imAdapter.setOnViewClickListener(new NewChatAdapter.OnViewClickListener() {
            @Override
            public void onimg(int position,View view) {
                porUrlList.clear();
                // Only the tapped image is passed, as a one-element array opened at position 0; an
                // item with empty content opens nothing.
                if (!TextUtils.isEmpty((imAdapter.getData().get(position)).getContent())) {
                    porUrlList.add((imAdapter.getData().get(position)).getContent());
                    String[] mUrls = porUrlList.toArray(new String[porUrlList.size()]);
                    Intent intent = new Intent(GroupChatActivity.this, ImageActivity.class);
                    intent.putExtra("data", mUrls);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    // Zero animations, so the viewer appears without a transition.
                    overridePendingTransition(0, 0);
                }
            }
            @Override
            public void onfile(int positon) {
                // While an item is still CHAT_ITEM_SENDING, its content has not yet been replaced
                // by the uploaded URL in MyHandler, so a tap only shows a toast.
                if (!TextUtils.equals("CHAT_ITEM_SENDING",imAdapter.getData().get(positon).getSendtype())){
                    AndroidDownloadManager androidDownloadManager = new AndroidDownloadManager(GroupChatActivity.this,(imAdapter.getData().get(positon)).getContent());
                    androidDownloadManager.setListener(new DownloadManagerListener() {
                        @Override
                        public void onPrepare() {
                            // downloadtype becomes "0" when the download starts and "1" when it
                            // completes, and the adapter redraws every row each time.
                            imAdapter.getItem(positon).setDownloadtype("0");
                            imAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onSuccess(File file,String url) {
                            imAdapter.getItem(positon).setDownloadtype("1");
                            imAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            LogUtil.error("error",(imAdapter.getData().get(positon)).getContent());
                            ToastUtil.myToast("下载失败，请检查网络");
                        }

                        @Override
                        public void onRepeat(File file) {
                            // onRepeat hands back a local file, which is opened with whatever app
                            // handles its type instead of being downloaded again.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Builds a FileProvider content URI with this authority; read
                            // permission for the receiving app is granted on API 24 and above.
                            Uri uri = FileProvider.getUriForFile(GroupChatActivity.this, "com.talvivan.www.subjects.fileprovider",file);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // The MIME type is guessed from the URI's file extension; an unknown
                            // extension gives a null type.
                            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.myToast("没有可以打开此文件的应用");
                            }
                        }
                    });
                    androidDownloadManager.download();
                }else{
                    ToastUtil.myToast("正在努力上传，请稍后....");
                }
            }
            @Override
            public void onvoice(int position,View viewv) {
                // Only items whose mestype is "voice" are played, and not while they are still
                // uploading.
                if (TextUtils.equals((imAdapter.getData().get(position)).getMestype(), "voice")) {
                    if (!TextUtils.equals("CHAT_ITEM_SENDING",imAdapter.getData().get(position).getSendtype())){
                        AndroidDownloadManager androidDownloadManager = new AndroidDownloadManager(GroupChatActivity.this,(imAdapter.getData().get(position)).getContent());
                        androidDownloadManager.setListener(new DownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                LogUtil.error("voice","3");
                            }
                            @Override
                            public void onSuccess(File file,String url) {
                                // Selects the icon set: right-hand icons for own messages,
                                // left-hand ones for others.
                                boolean is_MeSend = ((imAdapter.getData().get(position)).getFrom_client_id() == id);
                                // If something is already playing, the icon stored in ivAudio goes
                                // back to its still frame and playback stops, without starting
                                // this item. That icon may belong to a different row than the one
                                // tapped.
                                if (ivAudio != null) {
                                    if(is_MeSend){
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                    }else{
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                    }
                                    ivAudio = null;
                                    MediaManager.reset();// 停止这次播放
                                } else {
                                    // The icon is looked up in the tapped row and kept in ivAudio
                                    // until playback completes or another tap stops it.
                                    ivAudio = (ImageView) viewv.findViewById(R.id.chat_item_voice);

                                    MediaManager.reset();// 停止之前播放
                                    if(is_MeSend){
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                    }else{
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                    }
                                    // The cast relies on the audio_animation_*_list drawables set
                                    // just above being frame animations.
                                    AnimationDrawable frameAnimation = (AnimationDrawable) ivAudio.getBackground();
                                    frameAnimation.start();
                                    // Captured so that the completion listener restores the same
                                    // side's icon that playback started with.
                                    boolean isSend = is_MeSend;
                                    // Plays the downloaded URL; on completion the icon returns to
                                    // its still frame, ivAudio is cleared and the player is
                                    // released.
                                    MediaManager.playSound(GroupChatActivity.this,url , new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if(isSend){
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            }else{
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            ivAudio = null;
                                            MediaManager.release();
                                        }

                                    });
                                }
                            }
                            @Override
                            public void onFailed(Throwable throwable) {
                                LogUtil.error("error",(imAdapter.getData().get(position)).getContent());
                                ToastUtil.myToast("下载失败，请检查网络");
                            }

                            @Override
                            public void onRepeat(File file) {
                                // Same toggle as onSuccess, but playing the local file's absolute
                                // path.
                                boolean is_MeSend = ((imAdapter.getData().get(position)).getFrom_client_id() == id);
                                if (ivAudio != null) {
                                    if(is_MeSend){
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                    }else{
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                    }
                                    ivAudio = null;
                                    MediaManager.reset();// 停止这次播放
                                } else {
                                    ivAudio = (ImageView) viewv.findViewById(R.id.chat_item_voice);

                                    MediaManager.reset();// 停止之前播放
                                    if(is_MeSend){
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                    }else{
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                    }
                                    AnimationDrawable frameAnimation = (AnimationDrawable) ivAudio.getBackground();
                                    frameAnimation.start();
                                    boolean isSend = is_MeSend;
                                    MediaManager.playSound(GroupChatActivity.this,file.getAbsolutePath() , new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if(isSend){
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            }else{
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            ivAudio = null;
                                            MediaManager.release();
                                        }

                                    });
                                }
                            }
                        });
                        androidDownloadManager.download();
                    }else{
                        ToastUtil.myToast("正在努力上传，请稍后....");
                    }
                }
            }
            @Override
            public void ondemand(int position,String id,String content) {
                LogUtil.error("code",(imAdapter.getData().get(position)).getMestype()+"   "+0.0);
                // "interview" items open a position, passing the id as "data"; every other type
                // opens a résumé, passing the id as "position".
                if(TextUtils.equals((imAdapter.getData().get(position)).getMestype(),"interview")){
                    Intent intent = new Intent(GroupChatActivity.this, PositionDetailsActivity.class);
                    intent.putExtra("data", id);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(GroupChatActivity.this, CurriculumVitaeActivity.class);
                    intent.putExtra("position", id);
                    startActivity(intent);
                }
            }
            @Override
            public void onagree(int positon) {
                /**同意交换*/
                if (TextUtils.equals(imAdapter.getData().get(positon).getMestype(), "wechat")) {
                    // Status "1" marks the request as agreed in the list before the reply is sent;
                    // the server gets "agree_" plus the item id with the same mestype. Only
                    // "wechat" and "phone" items are handled, and other types do nothing.
                    imAdapter.getItem(positon).setStatus("1");
                    imAdapter.notifyDataSetChanged();
                    try {
                        // A time built in the "yyyy-MM-dd HH:mm:ss" form and converted by DateUtil
                        // goes with the reply.
                        String time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss");
                        jWebSClientService.sendMsg("agree_"+imAdapter.getData().get(positon).getId(), usid, key, "wechat",time, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(imAdapter.getData().get(positon).getMestype(), "phone")) {
                    imAdapter.getItem(positon).setStatus("1");
                    imAdapter.notifyDataSetChanged();
                    try {
                        String time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss");
                        jWebSClientService.sendMsg("agree_"+imAdapter.getData().get(positon).getId(), usid, key, "phone",time,"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onrefuse(int positon) {
                /**拒绝交换*/
                if (TextUtils.equals(imAdapter.getData().get(positon).getMestype(), "wechat")) {
                    // Status "2" marks a refusal in the list; the server gets "reject_" plus the
                    // item id.
                    imAdapter.getItem(positon).setStatus("2");
                    imAdapter.notifyDataSetChanged();
                    try {
                        String time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss");
                        jWebSClientService.sendMsg("reject_"+imAdapter.getData().get(positon).getId(), usid, key, "wechat",time, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(imAdapter.getData().get(positon).getMestype(), "phone")) {
                    imAdapter.getItem(positon).setStatus("2");
                    imAdapter.notifyDataSetChanged();
                    try {
                        String time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss");
                        jWebSClientService.sendMsg("reject_"+imAdapter.getData().get(positon).getId(), usid, key, "phone", time,"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void oncopy(int positon) {
                ClipboardManager cm = (ClipboardManager) GroupChatActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText((imAdapter.getData().get(positon)).getContent());
                ToastUtil.myToast("已复制到剪贴板");
            }
            @Override
            public void onjump(int positon) {
                // For "wechat" items the content is copied to the clipboard and the launcher
                // activity of the package named in the component is started; if that app is
                // missing, a toast is shown. Any other type hands the content to
                // CommonHelper.gotoPhone.
                if (TextUtils.equals("wechat", imAdapter.getData().get(positon).getMestype())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        ClipboardManager cm = (ClipboardManager) GroupChatActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText((imAdapter.getData().get(positon)).getContent());
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ToastUtil.myToast("检查到您手机没有安装微信，请安装后使用该功能");
                    }
                } else {
                    CommonHelper.gotoPhone(GroupChatActivity.this, (imAdapter.getData().get(positon)).getContent());
                }
            }
            @Override
            public void oninfo(int position,String content,String filetime) {

            }
        });
        chatList.setAdapter(imAdapter);
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the panel and the keyboard; returning false lets the
                // list still scroll.
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                editText.clearFocus();
                return false;
            }
        });
        chatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The bottom rises only when the list shrinks, for example when the keyboard opens
                // under adjustResize. The scroll is posted so that it runs after the new layout.
                if (bottom < oldBottom) {
                    chatList.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty list is not scrolled, since position -1 is not valid.
                            if (imAdapter.getItemCount() > 0){
                                chatList.smoothScrollToPosition(imAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag hides the panel and the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mDetector.hideEmotionLayout(false);
                    mDetector.hideSoftInput();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        emotionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds this send's mention list from atMap. Each recorded mention whose text
                // still appears in the message becomes a ChatAtObj with the member's uid, prefixes
                // and avatar. Example: atMap holds "@Ann" and "@Bo" and the text is "hi @Ann ",
                // giving one entry, for Ann.
                List<ChatAtObj> chatAtList = new ArrayList<>();
                String s = editText.getText().toString();
                for (Map.Entry<String,GroupMembersData.DataBean.InfoBean.ListBean> entry : atMap.entrySet()){
                    if (s.contains(entry.getKey())){
                        ChatAtObj chatAtObj = new ChatAtObj();
                        GroupMembersData.DataBean.InfoBean.ListBean listBean = entry.getValue();
                        chatAtObj.setUid(listBean.getUid());
                        chatAtObj.setPrefixes(listBean.getPrefixes());
                        chatAtObj.setHead_pic(listBean.getHead_pic());
                        chatAtList.add(chatAtObj);
                    }
                }

                onsend(chatAtList);
            }
        });

        // Asks for the first history page; the reply comes to onRequestSuccess while mPage is
        // still 1.
        getPresenter().onGetClienthistory(usid, type,key);
    }

    private void showDialog(ChatHistoryInfo itemData) {
        // Recall dialog, opened for any long-pressed item.
        AlertDialog RenewalDialog = new AlertDialog(GroupChatActivity.this).builder();
        RenewalDialog.setGone()
                .setTitle("提示")
                .setMsg("是否撤回此条消息")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the item's time with now through DateUtil.getDiffDatetime. A
                        // difference of up to 3 sends the recall, and anything larger shows the
                        // too-late toast. A time that does not parse as a number throws here.
                        Integer elapsed = Integer.valueOf(DateUtil.getDiffDatetime(itemData.getTime(), DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss")));
                        if (elapsed <= 3) {
                            try {
                                // The list item is not changed here; it changes only when the
                                // server's "recall" message reaches updateMessage.
                                jWebSClientService.sendrecall(type,itemData.getId(), usid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.myToast("此条消息超过三分钟无法撤回");
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RenewalDialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * The message goes into the list first as CHAT_ITEM_SENDING, with the current time in seconds
     * (as every message of the screen) as its time. The same time string is passed to sendGroupMsg,
     * so the "send" acknowledgement can find this item by it. Empty or blank text is not sent. The
     * list shows the trimmed text, but the raw text is what gets sent.
     */
    public void onsend(List<ChatAtObj> chatAtObj) {
        // Whitespace-only input is ignored and left in place.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            return;
        }
        // The add button shows and the send button hides again, as after an image or file send.
        emotionAdd.setVisibility(View.VISIBLE);
        emotionSend.setVisibility(View.GONE);
        ChatHistoryInfo info = new ChatHistoryInfo();
        info.setContent(editText.getText().toString().trim());
        info.setIsMeSend(1);
        info.setIsRead(1);
        info.setFrom_client_id(id);
        info.setMestype("text");
        info.setMulitm(1);
        info.setSendtype("CHAT_ITEM_SENDING");
        // Only this one time call is made here, so the item's time and the value sent below are
        // the same string.
        info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
        editText.clearFocus();
        initChatMsgListView(info);
        try {
            // The raw text is read before the setText("") below clears it. chatAtObj is null when
            // the send comes from the Enter key.
            jWebSClientService.sendGroupMsg(editText.getText().toString(), usid,info.getTime(),"text","",chatAtObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editText.setText("");
    }

    /**
     * Asks the API for the user type of the given id. On success it opens the company or résumé
     * screen and caches the reply by type; an error or an empty reply shows the retry toast.
     */
    public void toUserInfo(String id, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", id);
        LogUtil.error("获取点击头像信息", "json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.GetUserType")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetUserTypeData>, GetUserTypeData>(new SimpleCallBack<GetUserTypeData>() {

                    @Override
                    public void onError(ApiException e) {
                        Log.e("获取我的评论列表", "e==" + e.getMessage());
                        ToastUtil.myToast("获取信息失败请重试");
                    }

                    @Override
                    public void onSuccess(GetUserTypeData getUserTypeData) {
                        if (getUserTypeData != null) {
                            ToUserActivity(id, getUserTypeData);
                            // "1" stores the reply in righttype; any other value stores it in
                            // lefttype.
                            if (TextUtils.equals("1", type)) {
                                righttype = getUserTypeData;
                            } else {
                                lefttype = getUserTypeData;
                            }
                        } else {
                            ToastUtil.myToast("获取信息失败请重试");
                        }
                    }
                }) {

                });
    }

    public void ToUserActivity(String usid, GetUserTypeData getUserTypeData) {
        // Type "1" opens the company page with the user id; any other type opens the résumé with
        // the reply's rid.
        if (TextUtils.equals(getUserTypeData.getInfo().getType(), "1")) {
            Intent intent3 = new Intent(GroupChatActivity.this, CompanyInfoActivity.class);
            intent3.putExtra("id", usid);
            startActivity(intent3);
        } else {
            Intent intent1 = new Intent(GroupChatActivity.this, CurriculumVitaeActivity.class);
            intent1.putExtra("position", getUserTypeData.getInfo().getRid());
            startActivity(intent1);
        }
    }

    /**
     * Turns one history page into list items, replacing empty fields with "" and an empty time
     * with "0" so the sort can parse it. It sets the send state of own messages from is_read,
     * rewrites recalls made by others, and then sorts the page oldest first and applies it.
     */
    private void setHistoryData(NewChatHistoryData.DataBean data, int page) {
        LogUtil.error("获取单聊/群聊天记录", getClass().getSimpleName() + "===setHistoryData===>");
        try {
            List<NewChatHistoryData.DataBean.InfoBean> info = data.getInfo();
            if (info != null && info.size() > 0) {
                List<ChatHistoryInfo> chatHistoryInfoList = new ArrayList<>();
                for (int i = 0; i < info.size(); i++) {
                    NewChatHistoryData.DataBean.InfoBean infoBean = info.get(i);
                    if (null != infoBean) {
                        ChatHistoryInfo chatHistoryInfo = new ChatHistoryInfo();
                        chatHistoryInfo.setHead_pic(TextUtils.isEmpty(infoBean.getHead_pic()) ? "" : infoBean.getHead_pic());
                        chatHistoryInfo.setPrefixes(TextUtils.isEmpty(infoBean.getPrefixes()) ? "" : infoBean.getPrefixes());
                        chatHistoryInfo.setContent(TextUtils.isEmpty(infoBean.getContent()) ? "" : infoBean.getContent());
                        chatHistoryInfo.setFrom_client_id(info.get(i).getFrom_client_id());
                        chatHistoryInfo.setTime(TextUtils.isEmpty(infoBean.getTime()) ? "0" : infoBean.getTime());
                        chatHistoryInfo.setMestype(TextUtils.isEmpty(infoBean.getMestype()) ? "" : infoBean.getMestype());
                        chatHistoryInfo.setFiletime(TextUtils.isEmpty(infoBean.getFiletime()) ? "" : infoBean.getFiletime());
                        chatHistoryInfo.setStatus(TextUtils.isEmpty(infoBean.getStatus()) ? "" : infoBean.getStatus());
                        chatHistoryInfo.setType(TextUtils.isEmpty(infoBean.getType()) ? "" : infoBean.getType());
                        chatHistoryInfo.setId(info.get(i).getId() + "");
                        chatHistoryInfo.setDing(infoBean.getDing());

                        // An own message with is_read "1" gets CHAT_ITEM_SEND_READ; an empty or
                        // any other value gets CHAT_ITEM_SEND_SUCCESS. Either way it is drawn on
                        // the right (mulitm 1).
                        if (infoBean.getFrom_client_id() == Integer.parseInt(TextUtils.isEmpty(getUserId_2()) ? "0" : getUserId_2())) {
                            String is_read = "0";
                            if (!TextUtils.isEmpty(infoBean.getIs_read())) {
                                is_read = infoBean.getIs_read();
                            }
                            if (TextUtils.equals(is_read, "1")) {
                                chatHistoryInfo.setSendtype("CHAT_ITEM_SEND_READ");
                            } else {
                                chatHistoryInfo.setSendtype("CHAT_ITEM_SEND_SUCCESS");
                            }
                            chatHistoryInfo.setMulitm(1);
                        } else {
                            // A recall by someone else is shown as their prefixes followed by the
                            // fixed recall text; own recalls keep their content.
                            if (chatHistoryInfo.getType().equals("resay") && chatHistoryInfo.getMestype().equals("recall")) {
                                chatHistoryInfo.setContent(chatHistoryInfo.getPrefixes() + "撤回了一条消息");
                            }
                            chatHistoryInfo.setMulitm(2);
                        }
                        chatHistoryInfoList.add(chatHistoryInfo);
                    }
                }
                // Page 1 replaces the list and jumps to the newest message. Later pages are
                // inserted ahead of what is shown, so older messages appear above. Example: a page
                // 2 holding times 100 and 90 is sorted to 90, 100 and inserted at 0, before the
                // page 1 items.
                if (page == 1) {
                    Collections.sort(chatHistoryInfoList, new Comparator<ChatHistoryInfo>() {
                        @Override
                        public int compare(ChatHistoryInfo o1, ChatHistoryInfo o2) {
                            // Ascending order of numeric time.
                            return (int) (Long.parseLong(o1.getTime()) - Long.parseLong(o2.getTime()));
                        }
                    });
                    imAdapter.setNewData(chatHistoryInfoList);
                    chatList.scrollToPosition(imAdapter.getItemCount() - 1);
                } else {
                    Collections.sort(chatHistoryInfoList, new Comparator<ChatHistoryInfo>() {
                        @Override
                        public int compare(ChatHistoryInfo o1, ChatHistoryInfo o2) {
                            return (int) (Long.parseLong(o1.getTime()) - Long.parseLong(o2.getTime()));
                        }
                    });
                    imAdapter.addData(0,chatHistoryInfoList);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric time, is logged and leaves the list as it was,
            // since the adapter is only changed after the whole page has been built.
            LogUtil.error("单聊/群聊天记录", "=GroupChatActivity===try=e=>" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void startJWebSClientService() {
        Intent intent = new Intent(GroupChatActivity.this, JWebSocketClientService.class);
        startService(intent);
    }

    private void bindService() {
        Intent bindIntent = new Intent(GroupChatActivity.this, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // Only broadcasts with this action reach ChatMessageReceiver; it is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, filter);
    }

    @Override
    protected GroupChatPresenter createPresenter() {
        return new GroupChatPresenter();
    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void success(UpImageBean mUpImageBean) {
        // The image has been uploaded, so the pending image JSON is no longer needed.
        mRecordImgData = null;
        // Hands url and time to myHandler as what 1; the handler runs on the main thread and
        // updates the list there.
        new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("url", mUpImageBean.getUrl());
                bundle.putString("time", mUpImageBean.getTime());
                message.setData(bundle);
                GroupChatActivity.this.myHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void successfile(UpImageBean mUpImageBean) {
        // File and voice uploads use what 2 and also carry type and filetime, so the handler can
        // send the matching message kind.
        new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("url", mUpImageBean.getUrl());
                bundle.putString("time", mUpImageBean.getTime());
                bundle.putString("type", mUpImageBean.getType());
                bundle.putString("filetime", mUpImageBean.getFiletime());
                LogUtil.error("bundle", new Gson().toJson(bundle));
                message.setData(bundle);
                GroupChatActivity.this.myHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void errorfile(String msg) {

    }

    @Override
    public void progress(String msg) {

    }


    @Override
    public void progressfile(String msg) {
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_invitation,R.id.tv_phone,R.id.tv_wechat,R.id.tv_close,R.id.layout_at})
    public void onViewClicked(View view) {
        // 获取输入法管理器
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果输入法正在显示就将它隐藏
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        // The keyboard is hidden before any of these actions.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                GroupChatActivity.this.finish();
                break;

            // Opens the request picker with the session key.
            case R.id.tv_invitation:
                Intent intent = new Intent(GroupChatActivity.this, ChoseDemandActivity.class);
                intent.putExtra("key",key);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                // isphone and phonemsg come from the last history reply that carried a change
                // block. The reason is shown without the empty check that the account case makes.
                if(isphone){
                    sendtype("phone","手机号");
                }else{
                    ToastUtil.myToast(phonemsg);
                }
                break;
            case R.id.tv_wechat:
                if(iswechat){
                    sendtype("wechat","微信号");
                }else{
                    if(!TextUtils.isEmpty(wechatmsg)){
                        ToastUtil.myToast(wechatmsg);
                    }
                }
                break;

            case R.id.tv_close:
                // The dialog text depends on the label currently shown on tvClose, and any other
                // label leaves it empty. The same addRemoveblackuser request is sent in either
                // case.
                String msg = "";
                if (TextUtils.equals("取消设置", tvClose.getText().toString().trim())) {
                    msg = "是否取消拉黑设置";
                } else if (TextUtils.equals("不感兴趣", tvClose.getText().toString().trim())) {
                    msg = "是否将对方拉黑";
                }
                AlertDialog RenewalDialog = new AlertDialog(GroupChatActivity.this).builder();
                RenewalDialog.setGone()
                        .setTitle("提示")
                        .setMsg(msg)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HttpRequest.build(GroupChatActivity.this, ApiURL.GLOBAL_CHAT+"Chatbse/addRemoveblackuser")
                                        .addHeaders("Charset", "UTF-8")
                                        .addParameter("key", key)
                                        .addParameter("touid", usid)
                                        .setJsonResponseListener(new JsonResponseListener() {
                                            @Override
                                            public void onResponse(JsonMap response, Exception error) {
                                                LogUtil.error("拉黑", new Gson().toJson(response));
                                                // The reply and the error are wrapped in an Event
                                                // and posted to setBlackResult.
                                                setBlackResult.postValue(new Event<>(new NewChatActivity.BlackResult(response, error)));
                                            }
                                        })
                                        .doPost();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RenewalDialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .show();
                break;
            case R.id.layout_at:
                // Closes the @ banner that updateMessage shows.
                ViewTools.setGone(layoutAt,true);
                break;
        }
    }

    /**
     * Asks for confirmation, then adds a local request item and sends an empty message of the
     * given type.
     */
    public void sendtype(String type,String typemsg){
        AlertDialog RenewalDialog = new AlertDialog(GroupChatActivity.this).builder();
        RenewalDialog.setGone()
                .setTitle("提示")
                .setMsg("是否与对方交换"+typemsg)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatHistoryInfo info = new ChatHistoryInfo();
                        info.setContent("");
                        info.setIsMeSend(1);
                        info.setIsRead(1);
                        info.setContent("请求交换" + typemsg + "已发出");
                        info.setFrom_client_id(id);
                        info.setMestype(type);
                        info.setType("say");
                        info.setStatus("0");
                        // This setTime is overwritten by the second one below; that later
                        // "yyyy-MM-dd HH:mm:ss" value is the one sent and then matched against the
                        // mesid of the "send" acknowledgement.
                        info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                        info.setMulitm(1);
                        info.setSendtype("CHAT_ITEM_SENDING");
                        info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
                        editText.clearFocus();
                        initChatMsgListView(info);
                        try {
                            // Content is empty, so the server gets only the type, group id, key
                            // and time.
                            jWebSClientService.sendMsg("", usid, key, type, info.getTime(),"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RenewalDialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void initChatMsgListView(ChatHistoryInfo info) {
        // Does nothing until initView has built the adapter.
        if (null != imAdapter) {
            imAdapter.addData(info);
            // Scrolls to the item just added.
            chatList.scrollToPosition(imAdapter.getItemCount() - 1);
        }
    }

    public void CommonLanguage(String language) {
        // Replaces the whole input with the chosen phrase and puts the cursor at its end.
        editText.setText(language);
        editText.setSelection(language.length());
    }

    /**
     * 处理聊天功能面板发来的消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(GetChatMessageData msg) {
        // Handles the messages posted on the main thread by the chat panels and the record button.
        // Each sending case first appends a local CHAT_ITEM_SENDING item, then sends or uploads
        // with that item's time so the result can find the item again. In each of those cases the
        // time is set twice, and the second value is the one kept.
        switch (msg.getMestype()) {
            // A reconnect request only logs in again with the key.
            case "retry":
                try {
                    jWebSClientService.sendlogin(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "demand":
                // The item shows the content, but the socket message carries msg.getKey() with
                // mestype "jl".
                ChatHistoryInfo info = new ChatHistoryInfo();
                info.setContent(msg.getContent());
                info.setIsMeSend(1);
                info.setIsRead(1);
                info.setFrom_client_id(id);
                info.setMestype("jl");
                info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                info.setMulitm(1);
                info.setSendtype("CHAT_ITEM_SENDING");
                info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(info);
                try {
                    jWebSClientService.sendGroupMsg(msg.getKey(), usid, info.getTime(),"jl", "",null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "voice":
                ChatHistoryInfo voiceinfo = new ChatHistoryInfo();
                voiceinfo.setContent(msg.getContent());
                voiceinfo.setIsMeSend(1);
                voiceinfo.setIsRead(1);
                voiceinfo.setFrom_client_id(id);
                voiceinfo.setMestype("voice");
                voiceinfo.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                voiceinfo.setMulitm(1);
                voiceinfo.setSendtype("CHAT_ITEM_SENDING");
                voiceinfo.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
                // The voice length is formatted by MyUtils.formatTime and is also sent as the
                // upload's filetime.
                voiceinfo.setFiletime(MyUtils.formatTime(msg.getVoicetime()));
                editText.clearFocus();
                initChatMsgListView(voiceinfo);
                // Uploads to voiceRoute; the result comes back through successfile and MyHandler
                // what 2. If the route reply has not arrived yet, the route passed is null.
                ossPresenterImp.uploadfiletime(msg.getContent(), this, voiceinfo.getTime(), voiceinfo.getMestype(), voiceinfo.getFiletime()+"", voiceRoute);
                break;
            case "file":
                LogUtil.error("file","111111");
                // Same button state as after a text send.
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                ChatHistoryInfo fileinfo = new ChatHistoryInfo();
                fileinfo.setContent(msg.getContent());
                fileinfo.setIsMeSend(1);
                fileinfo.setIsRead(1);
                fileinfo.setFrom_client_id(id);
                fileinfo.setMestype("file");
                fileinfo.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                fileinfo.setMulitm(1);
                fileinfo.setSendtype("CHAT_ITEM_SENDING");
                fileinfo.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(fileinfo);
                // Uploads to fileRoute with an empty filetime, which MyHandler turns into "1".
                ossPresenterImp.uploadfiletime(msg.getContent(), this, fileinfo.getTime(), fileinfo.getMestype(),"", fileRoute);
                break;
            case "img":
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                ChatHistoryInfo imginfo = new ChatHistoryInfo();
                imginfo.setContent(msg.getContent());
                imginfo.setIsMeSend(1);
                imginfo.setIsRead(1);
                imginfo.setFrom_client_id(id);
                imginfo.setMestype("img");
                imginfo.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                imginfo.setMulitm(1);
                imginfo.setSendtype("CHAT_ITEM_SENDING");
                imginfo.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                // The pending image is kept as JSON in the static field until success clears it.
                mRecordImgData = new Gson().toJson(imginfo);
                initChatMsgListView(imginfo);
                // Uploads to imgRoute; the result comes back through success and MyHandler what 1,
                // which looks the item up by time among the "img" items.
                ossPresenterImp.upLoadImagetime(msg.getContent(), this, imginfo.getTime(), imgRoute);
                break;
            case "common":
                ChatHistoryInfo commoninfo = new ChatHistoryInfo();
                // A common phrase replaces the input text, with the cursor placed at its end.
                editText.setText(msg.getContent());
                editText.setSelection(msg.getContent().length());
                break;
        }
    }

    /**
     * Routes the server replies that come as EventType by their id: member list, member search
     * request, search results and upload routes. The checks run in this order, and only the first
     * id the event id contains is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventType eventType) {
        String id = eventType.getId();
        int intType = eventType.getIntType();
        String content = eventType.getContent();

        if (id.contains("event_get_chat_group_member")) {
            try {
                GroupMembersData groupMembersData = GsonUtil.jsonToBean(content, GroupMembersData.class);

                if (null != groupMembersData) {
                    // A non-zero code leaves the members, title and picker unchanged.
                    if (groupMembersData.getData().getCode() == 0) {
                        GroupMembersData.DataBean.InfoBean info = groupMembersData.getData().getInfo();
                        /**
                         * 群成员
                         */
                        List<GroupMembersData.DataBean.InfoBean.ListBean> groupMemberListBean = info.getList();

                        /**
                         * 群信息
                         */
                        GroupMembersData.DataBean.InfoBean.GroupInfoBean group_info = info.getGroup_info();

                        // Splits the members. The current user's entry supplies head_pic_me and
                        // isGroupLeader, and every other entry goes to groupMemberList for the
                        // mention picker. Example: five members including self leave four in the
                        // picker.
                        if (null != groupMemberListBean && groupMemberListBean.size() > 0) {
                            List<GroupMembersData.DataBean.InfoBean.ListBean> mGroupMemberList = new ArrayList<>();
                            for (GroupMembersData.DataBean.InfoBean.ListBean listBean : groupMemberListBean) {
                                // A numeric user id is compared with uid; a non-numeric one is
                                // compared as 0.
                                if (listBean.getUid() == Integer.parseInt(ViewTools.isNumeric(getUserId_2()) ? getUserId_2() : "0")) {
                                    head_pic_me = listBean.getHead_pic();
                                    isGroupLeader = listBean.getRole() == 1;

                                    if(null != imAdapter){
                                        imAdapter.setHead_pic_me(head_pic_me);
                                    }
                                } else {
                                    mGroupMemberList.add(listBean);
                                }
                            }

                            if (null != popupGroupMembers) {

                                popupGroupMembers.setGL(isGroupLeader);
                            }
                            // Replaced as a whole, so the picker opened on "@" uses this latest
                            // list.
                            groupMemberList = mGroupMemberList;
                            if (mGroupMemberList.size() > 0) {
                                if (null != popupGroupMembers) {
                                    popupGroupMembers.setData(mGroupMemberList);
                                }
                            } else {
                                if (null != popupGroupMembers) {
                                    popupGroupMembers.setNoData();
                                }
                            }
                        } else {
                            if (null != popupGroupMembers) {
                                popupGroupMembers.setNoData();
                            }
                        }

                        // The title shows the group prefixes and the full member count with self
                        // included, so five members give "(5)".
                        if (null != group_info) {
                            this.group_info = group_info;
                            LogUtil.error("群成员", "=群名称===try=e=>" + GroupChatActivity.this.group_info.getPrefixes());
                            /**
                             * 更新标题
                             */
                            ViewTools.setViewValue(tbTvBarTitle, GroupChatActivity.this.group_info.getPrefixes());
                            ViewTools.setGone(mTvMemberSize,false);
                            mGroupMember = groupMemberListBean.size();
                            ViewTools.setViewValue(mTvMemberSize,"("+mGroupMember+")");
                        }


                    }
                } else {
                    LogUtil.error("获取群成员", "===data===>null");
                }
            } catch (Exception e) {
                LogUtil.error("群成员", "=onGetClienthistory===try=e=>" + e.getMessage());
                e.printStackTrace();
            }
        }else if (id.contains("event_search_chat_group_member")) {
            if (null != group_info) {
                // Searches by the group's room id; the results return as
                // event_search_member_for_result.
                getPresenter().searchGroupMembers(String.valueOf(group_info.getRoom_id()), key, content);
            } else {
                ToastUtil.myToast("群id不存在");
            }
        }else if (id.contains("event_search_member_for_result")) {
            try {
                ReqResult<List<GetChatInfoData>> chatInfoReqResult = JSONObject.parseObject(content, new TypeReference<ReqResult<List<GetChatInfoData>>>() {
                });
                if (null != chatInfoReqResult) {
                    // A non-zero code ignores the reply, and the picker keeps what it showed.
                    if (chatInfoReqResult.getData().getCode() != 0){
                        return;
                    }
                    List<GetChatInfoData> searchInfo = chatInfoReqResult.getData().getInfo();
                    if (searchInfo != null && searchInfo.size() > 0) {
                        List<GroupMembersData.DataBean.InfoBean.ListBean> mList = new ArrayList<>();
                        for (GetChatInfoData data : searchInfo) {

                            // The user's own entry and entries with is_group false are left out;
                            // the rest become member beans for the picker.
                            if (data.getUid() == Integer.parseInt(ViewTools.isNumeric(getUserId_2()) ? getUserId_2() : "0") || !data.isIs_group()){
                                continue;
                            }
                            GroupMembersData.DataBean.InfoBean.ListBean e = new GroupMembersData.DataBean.InfoBean.ListBean();
                            e.setHead_pic(data.getHead_pic());
                            e.setPrefixes(data.getPrefixes());
                            e.setIs_group(data.isIs_group());
                            e.setSex(data.getSex());
                            e.setIs_authent(data.isIs_authent());
                            e.setUid(data.getUid());

                            mList.add(e);
                        }
                        if (mList.size() > 0) {
                            if (null != popupGroupMembers) {
                                popupGroupMembers.setSearchData(mList);
                            }
                        } else {
                            if (null != popupGroupMembers) {
                                popupGroupMembers.setNoData();
                            }
                        }
                    } else {
                        if (null != popupGroupMembers) {
                            popupGroupMembers.setNoData();
                        }
                    }
                } else {
                    LogUtil.error("搜索群成员", "===data===>null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id.contains("event_get_chat_upload_route")) {//获取路由
            try {
                // Parses the route reply; a non-zero code keeps any route already stored. intType,
                // set in initRequest, picks which field is filled.
                ReqResult<GetOSSConfigureInfoData> ossConfigureInfoData = JSONObject.parseObject(content, new TypeReference<ReqResult<GetOSSConfigureInfoData>>() {
                });
                ReqData data = ossConfigureInfoData.getData();
                if (data.getCode() == 0) {
                    GetOSSConfigureInfoData info = (GetOSSConfigureInfoData) data.getInfo();
                    if (intType == 1) {
                        imgRoute = info;
                    } else if (intType == 2) {
                        voiceRoute = info;
                    } else if (intType == 3) {
                        fileRoute = info;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class ChatMessageReceiver extends BroadcastReceiver {
        /**
         * Passes the "message" extra of each broadcast to updateMessage.
         */
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("message");
            LogUtil.error("JWebSocketClientService", "++++++ChatMessageReceiver++++++:" + content);
            GroupChatActivity.this.updateMessage(content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup. Keep-alive goes off and the service is unbound, pairing with
        // onServiceConnected; the receiver and EventBus are unregistered so no more messages reach
        // this activity; the static image JSON is cleared. This relies on jWebSClientService
        // having been set.
        jWebSClientService.setKeepAlive(false);
        unbindService(serviceConnection);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver);
        EventBus.getDefault().unregister(this);
        mRecordImgData = null;
    }

    @Override
    public void onRequestSuccess(NewChatHistoryData.DataBean data) {
        // The current page is loaded and then advanced, and the service marks the chat as read.
        // The exchange flags and their reasons are read as the one-to-one chat reads them, when
        // the reply carries them.
        if (data.getChange() != null) {
            iswechat = data.getChange().getWeixin().isStatus();
            isphone = data.getChange().getMobile().isStatus();
            wechatmsg = data.getChange().getWeixin().getMsg();
            phonemsg = data.getChange().getMobile().getMsg();
        }
        // With mPage at 1 this replaces the list, and the increment makes the next pull-down ask
        // for page 2.
        setHistoryData(data, mPage);
        mPage++;
        // The reader receipt is sent only when a service reference exists; otherwise only a log
        // line is written.
        if (jWebSClientService != null) {
            jWebSClientService.sendReader(usid, type,-1);
        } else {
            LogUtil.error("+++++++++++jWebSClientService+++++++++++:"+ (jWebSClientService == null));
        }
    }

    @Override
    public void onRequestFailure(String error) {

    }

    @Override
    public void onDropDownSuccess(NewChatHistoryData.DataBean data) {
        // A page of fewer than 10 items turns pull-down off, treating it as the end of the
        // history, while 10 or more keeps it on. Example: a page of 7 items allows no further
        // pull-down.
        if (data.getInfo().size() < 10){
            mSmartRefreshLayout.setEnableRefresh(false);
        }else{
            mSmartRefreshLayout.setEnableRefresh(true);
        }
        setHistoryData(data, mPage);
        mPage++;
        // Stops the refresh animation after the page has been applied.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The oldest shown message is the anchor for the next older page. BaseQuickAdapter.getItem
        // gives null on an empty list, so an empty chat just ends the refresh.
        ChatHistoryInfo lastChatMsg = imAdapter.getItem(0);
        if (lastChatMsg == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // Sends the anchor id and mPage as a string; the reply goes to onDropDownSuccess.
        getPresenter().onDropDownClienthistory(usid, type,key,lastChatMsg.getId(), mPage + "");

    }

    private class MyHandler extends Handler {
        /**
         * The weak reference is checked in each branch before the activity's state is touched.
         */
        private WeakReference<GroupChatActivity> mWeakReference;
        public MyHandler(GroupChatActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1: an image upload has finished.
            if (msg.what == 1) {
                GroupChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    String url = msg.getData().getString("url");
                    String time = msg.getData().getString("time");
                    LogUtil.error(MyApplication.TAG, "==MyHandler==url==>" + url + "==time=>" + time);
                    // The uploaded image is found by its time among the image items. It is only
                    // updated when its time equals the upload's time.
                    int index = imAdapter.getItemCount() - 1;
                    // The index starts at the last item, and the loop keeps the last "img" item
                    // whose time equals the upload's time. Example: items at times a, t and b,
                    // where the one at t is an image and the upload time is t, give index 1. With
                    // no match, the last item is used, and the time checks below leave it
                    // unchanged unless its own time matches.
                    for (int i = 0; i < imAdapter.getItemCount(); i++) {
                        if (TextUtils.equals(time, imAdapter.getItem(i).getTime()) && TextUtils.equals("img", imAdapter.getItem(i).getMestype())) {
                            index = i;
                        }
                    }
                    ChatHistoryInfo chatHistoryInfo = imAdapter.getItem(index);
                    /**显示图片*/
                    try {
                        // Without an open, logged-in socket, the handler asks for a new login and
                        // marks the image CHAT_ITEM_SEND_ERROR instead of sending it.
                        if (jWebSClientService == null || jWebSClientService.client == null || !jWebSClientService.client.isOpen() || !jWebSClientService.isLogin()) {
                            LogUtil.error("JWebSocketClientService", "+++++++++++++未登录就发送了++++++++++++++++++");
                            /**重连*/
                            if(jWebSClientService!=null){
                                try {
                                    jWebSClientService.sendlogin(key);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            /**显示发送消息失败*/
                            if(chatHistoryInfo.getTime().equals(time)){
                                chatHistoryInfo.setSendtype("CHAT_ITEM_SEND_ERROR");
                            }
                        } else {
                            // Sends the uploaded URL with the item's time, so the "send"
                            // acknowledgement can match it.
                            jWebSClientService.sendGroupMsg(url, usid, time,"img","",null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                        // The item's content becomes the uploaded URL whether or not the send went
                        // out.
                        if(chatHistoryInfo.getTime().equals(time)){
                            chatHistoryInfo.setContent(url);
                            imAdapter.setData(index,chatHistoryInfo);
                            imAdapter.notifyDataSetChanged();
                        }
                }
            }
            // what 2: a file or voice upload has finished.
            if (msg.what == 2) {
                GroupChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    String url = msg.getData().getString("url");
                    String time = msg.getData().getString("time");
                    String type = msg.getData().getString("type");
                    String filetime = msg.getData().getString("filetime");
                    LogUtil.error(MyApplication.TAG, "==MyHandler==url==>" + url + "==time=>" + time
                            + "==type=>" + type + "==filetime=>" + filetime);
                    // Files are uploaded with an empty filetime, which becomes "1" here.
                    if (TextUtils.isEmpty(filetime)) {
                        filetime = "1";
                    }
                    // Every item with this time gets the URL, whatever its mestype.
                    for (int i = 0; i < imAdapter.getItemCount(); i++) {
                        // 只更新刚上传的那条消息
                        if (TextUtils.equals(imAdapter.getItem(i).getTime(), time)) {
                            imAdapter.getItem(i).setContent(url);
                            imAdapter.notifyDataSetChanged();
                        }
                    }
                    try {
                        // Sent with the upload's type and filetime.
                        jWebSClientService.sendGroupMsg(url, usid, time, type, filetime,null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // what 7 shows the connecting progress text, 8 hides it with an empty string, and 9
            // hides it and adds a timeout toast; all three go through the LiveData fields.
            if (msg.what == 7) {//进度条
                GroupChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    progressDialogEvent.postValue(new Event<>("正在连接服务器...."));
                }
            }
            if (msg.what == 8) {//隐藏进度
                GroupChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    progressDialogEvent.postValue(new Event<>(""));
                }
            }
            if (msg.what == 9) {//连接超时
                GroupChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    progressDialogEvent.postValue(new Event<>(""));
                    toastEvent.postValue(new Event<>("连接超时请重试"));
                }
            }
        }
    }

    /**
     * Handles one JSON message from the service. A reader receipt goes out for every message, even
     * one that does not parse. Session types (nologin, isread, login) are handled first, and then
     * only messages for this group, matched by from_client_id or usid, reach the chat branches.
     */
    private synchronized void updateMessage(String message) {
        ChatHistoryInfo msg = GsonUtil.jsonToBean(message, ChatHistoryInfo.class);
        if (null != jWebSClientService){
            jWebSClientService.sendReader(usid, type,-1);
        }
        // Messages that do not parse or have no type stop here.
        if (msg == null || TextUtils.isEmpty(msg.getType())) {
            return;
        }

        if (TextUtils.equals("nologin", msg.getType())) {//服务 返回 未登录时重连
            try {
                jWebSClientService.sendlogin(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals("isread", msg.getType())) {//对方已读消息
            // A read notice for this group marks every item in the list as read, received items
            // included.
            if (TextUtils.equals(usid, msg.getUid())) {//是我的消息已读
                for (int i = 0; i < imAdapter.getItemCount(); i++) {
                    imAdapter.getItem(i).setSendtype("CHAT_ITEM_SEND_READ");
                }
                imAdapter.notifyDataSetChanged();
            }
        }else if (TextUtils.equals("login", msg.getType())){
            // After a login, the service is told that this group is open.
            try {
                jWebSClientService.sendonline(key, usid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Integer.parseInt(usid) needs a numeric group id. Messages for other chats pass through
        // without changing the list.
        if ((msg.getFrom_client_id() == Integer.parseInt(usid) || (!TextUtils.isEmpty(msg.getUsid()) && msg.getUsid().equals(usid)))){
            if (TextUtils.equals(msg.getType(), "resay")) {//收到消息判断
                // Incoming chat message. The item takes the local time of arrival rather than a
                // time from the message, and mesid becomes its id so a later recall can find it.
                final ChatHistoryInfo info = new ChatHistoryInfo();
                info.setContent(msg.getContent());
                info.setIsMeSend(0);
                info.setIsRead(1);
                info.setFiletime(msg.getFiletime());
                info.setStatus(msg.getStatus());
                info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                info.setMestype(msg.getMestype());
                info.setType(msg.getType());
                info.setId(msg.getMesid());
                info.setMestype(msg.getMestype());
                info.setHead_pic(msg.getHead_pic());
                info.setPrefixes(msg.getPrefixes());
                info.setDing(msg.getDing());
                /**发送者是自己*/
                if (msg.getUid().equals(getUserId_2())) {
                    // The user's own message, echoed back, is shown on the right without an online
                    // notice.
                    info.setMulitm(1);
                    initChatMsgListView(info);
                } else {
                    info.setMulitm(2);
                    try {
                        // Messages from others also tell the server that the group is open.
                        jWebSClientService.sendonline(key, usid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    initChatMsgListView(info);
                    List<ChatAtObj> dingList = msg.getDing();
                    if (null != dingList && dingList.size() > 0){
                        for (ChatAtObj chatAtObj : dingList){
                            // The @ banner with the sender's avatar is shown when a ding entry
                            // carries the current user's id or uid 0.
                            if (TextUtils.equals(getUserId_2(),String.valueOf(chatAtObj.getUid())) || chatAtObj.getUid() == 0){
                                ViewTools.setGone(layoutAt,false);
                                GlideUtil.loadImageSize(msg.getHead_pic(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, atImgHead);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(msg.getType(), "send")) {//消息发送成功
                for (int i = 0; i < imAdapter.getItemCount(); i++) {
                    // Acknowledgement: mesid is compared with the local time string set at send
                    // time, and each match gets CHAT_ITEM_SEND_SUCCESS and the server id. Example:
                    // a text sent at time t gets t back as the mesid of its "send" reply.
                    if (TextUtils.equals(imAdapter.getItem(i).getTime(), msg.getMesid())) {
                        imAdapter.getItem(i).setSendtype("CHAT_ITEM_SEND_SUCCESS");
                        imAdapter.getItem(i).setMulitm(1);
                        imAdapter.getItem(i).setId(msg.getId());
                        imAdapter.notifyDataSetChanged();
                    }
                }
            } else if (TextUtils.equals(msg.getType(), "say")) {//群消息
                // The disband text shows a toast and closes the screen without adding an item.
                if (msg.getMsg().equals("该群已被解散")){
                    ToastUtil.myToast(msg.getMsg());
                    GroupChatActivity.this.finish();
                    return;
                }
                // Built as in the resay case, but with the message id and without avatar, prefixes
                // or ding.
                ChatHistoryInfo info = new ChatHistoryInfo();
                info.setContent(msg.getContent());
                info.setIsMeSend(0);
                info.setIsRead(1);
                info.setFiletime(msg.getFiletime());
                info.setStatus(msg.getStatus());
                info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                info.setMestype(msg.getMestype());
                info.setType(msg.getType());
                info.setId(msg.getId());
                /**发送者是自己*/
                if (msg.getFrom_client_id() == Integer.parseInt(TextUtils.isEmpty(getUserId_2()) ? "0" : getUserId_2())) {
                    info.setMulitm(1);
                    initChatMsgListView(info);
                } else {
                    info.setMulitm(2);
                    initChatMsgListView(info);
                }
            }else if(TextUtils.equals(msg.getType(), "system")){
                /**系统消息*/
                if (!TextUtils.isEmpty(msg.getMsg())){
                    /**加入群聊*/
                    if (msg.getMsg().endsWith("加入群聊")){
                        // A join message raises the title count by one; removal and leaving each
                        // lower it by one.
                        mGroupMember++;
                        ViewTools.setViewValue(mTvMemberSize,"("+mGroupMember+")");
                    }

                    /**被移出*/
                    if (msg.getMsg().endsWith("已被移出群聊")){
                        mGroupMember--;
                        ViewTools.setViewValue(mTvMemberSize,"("+mGroupMember+")");
                    }

                    /**退群*/
                    if (msg.getMsg().endsWith("退出群聊")){
                        mGroupMember--;
                        ViewTools.setViewValue(mTvMemberSize,"("+mGroupMember+")");
                    }
                }
                final ChatHistoryInfo info = new ChatHistoryInfo();
                // The message text is used when the content is empty.
                info.setContent(TextUtils.isEmpty(msg.getContent()) ? msg.getMsg() : msg.getContent());
                info.setIsMeSend(0);
                info.setIsRead(1);
                info.setFiletime(msg.getFiletime());
                info.setStatus(msg.getStatus());
                info.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(),"yyyy-MM-dd-HH-mm-ss"));
                // mestype takes the message type, "system", rather than the message's own mestype.
                info.setMestype(msg.getType());
                info.setType(msg.getType());
                info.setId(msg.getId());
                info.setFrom_client_id(msg.getFrom_client_id());
                /**发送者是自己*/
                if (msg.getFrom_client_id() == Integer.parseInt(TextUtils.isEmpty(getUserId_2()) ? "0" : getUserId_2())) {
                    info.setMulitm(1);
                    initChatMsgListView(info);
                } else {
                    info.setMulitm(2);
                    initChatMsgListView(info);
                }
            }else if (TextUtils.equals(msg.getType(), "recall")) {///撤回消息
                for (int i = 0; i < imAdapter.getItemCount(); i++) {
                    // An item matches when its id equals either the message's id or its mesid;
                    // each match becomes a recall item showing the message's content.
                    if (TextUtils.equals(msg.getId(), imAdapter.getItem(i).getId()) || TextUtils.equals(msg.getMesid(), imAdapter.getItem(i).getId())) {
                        imAdapter.getItem(i).setMestype("recall");
                        imAdapter.getItem(i).setContent(msg.getContent());
                        imAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
