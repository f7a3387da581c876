/*
 * Runs a one-to-one chat screen. It loads both users' avatars through the presenter, then builds
 * the message list and input panels, loads history over HTTP, and exchanges live messages through
 * a bound WebSocket service. Each outgoing text, image, file, voice, demand or exchange-request
 * item is first appended locally in a sending state, keyed by its time string. A service broadcast
 * of type "send" whose mesid equals that time later marks it sent. Image and file uploads report
 * back through success callbacks that post to MyHandler, which swaps the local path for the
 * uploaded URL and sends it over the socket. The login-polling thread also signals the UI through
 * MyHandler, while blacklist results and dialog or toast requests go through MutableLiveData
 * observers, and onDestroy undoes the service, receiver and EventBus registrations made in
 * onCreate.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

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
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.main.GetUserTypeData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetHistoryData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.im.EmotionInputDetector;
import com.talvivan.www.subjects.im.JWebSocketClient;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.AndroidDownloadManager;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.DownloadManagerListener;
import com.talvivan.www.subjects.utils.Event;
import com.talvivan.www.subjects.utils.GlobalOnItemClickManagerUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MediaManager;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.OKHttpUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.NoScrollViewPager;
import com.talvivan.www.subjects.widget.RecordButton;
import com.talvivan.www.subjects.widget.StateButton;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.base.app.tools.CommonHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.enums.ReadyState;
import org.json.JSONException;

/**
 * Instructions 聊天详情页面
 */
public class ChatActivity extends ABaseActivity<IView, ChatPresenter> implements IView<GetChatUserInfoData>, StateInterfaces, UploadFile {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_common_language)
    ImageView emotionCommonLanguage;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.btnAudio)
    RecordButton btnAudio;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operation_bar)
    View operationBar;
    private CommonFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private MyLayoutManager layoutManager;
    private IMAdapter imAdapter;
    /**
     * Captured once in onServiceConnected from the service's client field. It is marked volatile
     * because the login-polling thread reads it while the main thread writes it.
     */
    private volatile JWebSocketClient client; //客户端
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    public ProgressDialog myProgressDialog;
    /**
     * key goes with the socket sends and the history and blacklist requests. usid is the other
     * party's id: it is sent as touid, and incoming messages are kept only when their sender
     * equals it or the own id. auth_uid is the sub-account id, and an empty value is sent as "" in
     * the history request.
     */
    private String key, usid, auth_uid, head_pic_me, head_pic, wechatmsg, phonemsg, auth_head, auth_name, chatTitle;
    /**
     * iswechat and isphone come from the change block of the history response and gate sendtype,
     * with wechatmsg and phonemsg holding the refusal text shown instead. ischange is read from
     * the jclStaff preferences and decides whether Enter sends.
     */
    private boolean iswechat, isphone, ischange;
    /**
     * Own user id, parsed in onRequestSuccess. It stays 0 until then, so any item built earlier
     * carries 0 as its sender, and comparisons with incoming from_client_id values use this int.
     */
    private int id;
    private SharedPreferences preferences;
    private OssPresenterImp ossPresenterImp;
    private ChatMessageReceiver chatMessageReceiver;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private ChatCommonLanguageFragment chatCommonLanguageFragment;
    private EmotionInputDetector mDetector;
    /**
     * Cached user-type lookups for the right (own) and left (other) avatars, filled by toUserInfo,
     * so that only the first avatar tap on each side needs a network call.
     */
    private GetUserTypeData righttype, lefttype;

    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Built in onCreate on the main thread, so its messages are handled on the main looper even
     * when sent from worker threads.
     */
    private MyHandler MyHandler;
    private ImageView ivAudio;
    /**
     * Tag passed to the history request and used in onDestroy to cancel it.
     */
    private final String HTTP_TAG = "chat";
    /**
     * The single list shown by imAdapter. Adapter positions are used directly as indexes into it,
     * so items are only appended or edited in place here.
     */
    private List<GetChatMessageData> chatMessageList = new ArrayList<>();
    private boolean showOperationBar = true;
    /**
     * JSON of the last image item whose upload has not yet reported success. It is static, so it
     * outlives this instance, and is cleared in success, in Gethistory after re-placing the item,
     * and at the end of onDestroy.
     */
    private static String mRecordImgData;


    /**
     * Reused buffer for the image viewer. It is cleared on each tap, so it holds at most the one
     * tapped URL.
     */
    private List<String> porUrlList = new ArrayList<>(); //图片集合
    /**
     * Set when the CHAT_TYPE extra is non-empty, and read in onDestroy to decide whether the
     * socket connection is closed.
     */
    private boolean isFormGroup = false;

    /**
     * Carries the blacklist response from the HTTP callback to the main thread. postValue lets the
     * callback publish it regardless of its thread, and observe(this) ties delivery to this
     * activity's lifecycle.
     */
    private MutableLiveData<Event<BlackResult>> setBlackResult = new MutableLiveData<>();

    /**
     * An empty message dismisses myProgressDialog and a non-empty one shows it with that text.
     * This lets MyHandler drive the dialog through one observer.
     */
    private MutableLiveData<Event<String>> progressDialogEvent = new MutableLiveData<>();
    private MutableLiveData<Event<String>> toastEvent = new MutableLiveData<>();

    /**
     * Reads the chat parameters from the intent, then starts and binds the socket service,
     * registers the broadcast receiver and EventBus, and sets up the LiveData observers. The
     * message list is not built here but in initView, after the presenter returns the avatars.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        usid = intent.getStringExtra("usid");
        auth_uid = intent.getStringExtra("auth_uid"); //子账号id
        auth_head = intent.getStringExtra("auth_head"); //子账号头像
        auth_name = intent.getStringExtra("auth_name"); //子账号名
        chatTitle = intent.getStringExtra("chat_title");
        // Any non-empty CHAT_TYPE value counts as a group entry. The value itself is not used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CHAT_TYPE")))
            isFormGroup = true;
        // Defaults to true, so the operation bar is shown unless the caller passes false.
        showOperationBar = intent.getBooleanExtra("show_operation", true);
        ossPresenterImp = new OssPresenterImp(this);
        myProgressDialog = new ProgressDialog(this);
        MyHandler = new MyHandler(this);
        if (!showOperationBar)
            operationBar.setVisibility(View.GONE);
        tbTvBarTitle.setText(chatTitle);
        // Its result arrives in onRequestSuccess or onRequestFailure. Success calls initView, and
        // failure closes the screen.
        getPresenter().onGetCenterInfo(usid); //获取聊天人头像消息
        //启动服务
        startJWebSClientService();
        // The service is started before it is bound. A started service keeps running after
        // unbindService in onDestroy, which lets the connection outlive this screen when onDestroy
        // does not close it.
        bindService();
        doRegisterReceiver();
        // Called with empty first arguments and the "chat" tag as setup for the later image and
        // file uploads made through ossPresenterImp.
        ossPresenterImp.onGetSalesVolume("", "", "chat"); //初始化
        preferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        ischange = preferences.getBoolean("isChange", false);
        // When isChange is false, the input becomes single-line and the Enter key or the IME send
        // action triggers onsend. When it is true, the default multi-line input is kept and only
        // the send button sends.
        if (!ischange) {
            editText.setSingleLine();
            editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                        onsend();
                    }
                    // Returning false leaves the key event unconsumed, so the EditText still gets
                    // its normal handling after onsend has read and cleared the text.
                    return false;
                }
            });
        }

        setBlackResult.observe(this, new Observer<Event<BlackResult>>() {
            @Override
            public void onChanged(Event<BlackResult> blackResultEvent) {
                if (blackResultEvent != null) {
                    BlackResult blackResult = blackResultEvent.getContentIfNotHandled();
                    if (blackResult != null) {
                        // A non-null exception means the request failed, so a generic network
                        // toast is shown. Otherwise the server's data map is inspected, and a code
                        // of 0 means success.
                        if (blackResult.error == null) {
                            JsonMap jsonMap = blackResult.main.getJsonMap("data");
                            if (jsonMap.getInt("code") == 0) {
                                ToastUtil.myToast(jsonMap.getString("msg"));
                                // The same endpoint toggles the block state, so the button label
                                // is switched by comparing the server's success message text.
                                // "加入成功" sets the label to the unblock option and "移除成功" sets it
                                // back to the block option. Any other message leaves the label as
                                // it is.
                                if (TextUtils.equals("加入成功", jsonMap.getString("msg"))) {
                                    tvClose.setText("取消设置");
                                } else if (TextUtils.equals("移除成功", jsonMap.getString("msg"))) {
                                    tvClose.setText("不感兴趣");
                                }
                            } else {
                                ToastUtil.myToast(jsonMap.getString("msg"));
                            }
                        } else {
                            ToastUtil.myToast("网络错误，请检查网络后重试");
                        }
                    }
                }
            }
        });
        progressDialogEvent.observe(this, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent != null) {
                    String progressMessage = stringEvent.getContentIfNotHandled();
                    if (progressMessage != null) {
                        // An empty string means dismiss. Posting "" is how message codes 8 and 9
                        // close the connecting dialog.
                        if (TextUtils.isEmpty(progressMessage)) {
                            myProgressDialog.dismiss();
                        } else {
                            myProgressDialog.setMessage(progressMessage);
                            myProgressDialog.show();
                        }
                    }
                }
            }
        });
        // Empty or null messages are ignored, so only real text produces a toast.
        toastEvent.observe(this, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent != null) {
                    String message = stringEvent.getContentIfNotHandled();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.myToast(message);
                    }
                }
            }
        });
    }

    /**
     * Handles the title-bar and operation-bar buttons. The soft keyboard is hidden first for every
     * button, including the ones that open dialogs.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_invitation, R.id.tv_phone, R.id.tv_wechat, R.id.tv_close})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_invitation:
                Intent intent = new Intent(mContext, ChoseDemandActivity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                sendtype("phone", "手机号");
                break;
            case R.id.tv_wechat:
                sendtype("wechat", "微信号");
                break;
            // The confirmation text depends on the current button label, which Gethistory and the
            // blacklist observer keep in step with the server's block state. An unexpected label
            // gives an empty message but the request is still sent on confirm.
            case R.id.tv_close:
                final String msg;

                if (TextUtils.equals("取消设置", tvClose.getText().toString().trim())) {
                    msg = "是否取消拉黑设置";
                } else if (TextUtils.equals("不感兴趣", tvClose.getText().toString().trim())) {
                    msg = "是否将对方拉黑";
                } else {
                    msg = "";
                }
                final AlertDialog RenewalDialog = new AlertDialog(this).builder();
                RenewalDialog.setGone().setTitle("提示").setMsg(msg).
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends key and touid=usid. The server decides whether to add or
                                // remove the block, and the answer reaches the UI through
                                // setBlackResult.
                                HttpRequest.build(mContext, ApiURL.GLOBAL_CHAT + "Chatbse/addRemoveblackuser")
                                        .addHeaders("Charset", "UTF-8")
                                        .addParameter("key", key)
                                        .addParameter("touid", usid)
                                        .setJsonResponseListener(new JsonResponseListener() {
                                            @Override
                                            public void onResponse(JsonMap jsonMap, Exception e) {
                                                LogUtil.error("拉黑", new Gson().toJson(jsonMap));
                                                // Both the response and the exception are wrapped,
                                                // so the observer can tell a failed request from a
                                                // server refusal.
                                                setBlackResult.postValue(new Event<BlackResult>(new BlackResult(jsonMap, e)));
                                            }
                                        }).doPost();

                            }
                        });
                RenewalDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RenewalDialog.dismiss();
                    }
                }).setCancelable(true).show();
                break;
        }
    }

    /**
     * Asks the other party to exchange a phone number or "wechat" contact. type is "phone" or
     * "wechat" and becomes the message type, while titlemsg is the label used in the dialog and in
     * the local text. If the history response said exchange is not allowed, the server's reason is
     * shown and nothing is sent.
     */
    public void sendtype(String type, final String titlemsg) {
        if (TextUtils.equals("wechat", type) && !iswechat) {
            ToastUtil.myToast(wechatmsg);
            return;
        }
        if (TextUtils.equals("phone", type) && !isphone) {
            ToastUtil.myToast(phonemsg);
            return;
        }
        // Copied into a final local so the anonymous click listener can use the type.
        final String title = type;
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone().setTitle("提示").setMsg("是否与对方交换" + titlemsg).
                setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local item shows the "request sent" text, but the socket message
                        // carries an empty content and only the type. The status "0" marks the
                        // request as waiting until the peer agrees ("1") or refuses ("2").
                        GetChatMessageData wechatdata = new GetChatMessageData();
                        wechatdata.setContent("");
                        wechatdata.setIsMeSend(1);
                        wechatdata.setIsRead(1);
                        wechatdata.setContent("请求交换" + titlemsg + "已发出");
                        wechatdata.setFrom_client_id(id);
                        wechatdata.setMestype(title);
                        wechatdata.setType("say");
                        wechatdata.setStatus("0"); //等待
                        wechatdata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                        wechatdata.setMulitm(1);
                        wechatdata.setSendtype("CHAT_ITEM_SENDING");
                        wechatdata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                        editText.clearFocus();
                        // Adding the item before sending means the list shows it in the sending
                        // state at once. The service's "send" broadcast later matches it by this
                        // time value.
                        initChatMsgListView(wechatdata);
                        try {
                            // The time passed here is the value stored last, in yyyy-MM-dd
                            // HH:mm:ss form. It is the key the "send" acknowledgement echoes back
                            // as mesid.
                            jWebSClientService.sendMsg("", usid, auth_uid, key, title, wechatdata.getTime(), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        RenewalDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenewalDialog.dismiss();
            }
        }).setCancelable(true).show();
    }

    /**
     * Presenter callback carrying both users' avatars. The list and panels are built only after
     * this, so initView can give the adapter the right avatars.
     */
    @Override
    public void onRequestSuccess(GetChatUserInfoData data) {
        head_pic_me = data.getInfo().getUser_info().getHead_pic();   //我的头像
        // Parsed to int because incoming and history messages expose their sender as an int, which
        // is compared with this value to decide which side a message belongs on.
        id = Integer.valueOf(getUserInfo().getUser_id());  //我的id
        head_pic = data.getInfo().getTo_user_info().getHead_pic();  //对方头像
        // The server name is used only when the caller gave no title. A sub-account name, when
        // present, is appended in parentheses, for example "Alice(Bob)".
        if (TextUtils.isEmpty(chatTitle)) {
            tbTvBarTitle.setText(data.getInfo().getTo_user_info().getName());
            if (!TextUtils.isEmpty(auth_name))
                tbTvBarTitle.append("(" + auth_name + ")");
        }
        // Builds the panels and list and then loads history. This is the point where imAdapter
        // stops being null.
        initView();
    }

    /**
     * Without the avatar data the screen cannot be built, so it is closed after the toast.
     */
    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast("连接失败请重试");
        finish();
    }

    /**
     * Returns true only when a File for the path exists. Any exception while checking, such as a
     * null path, is treated as "does not exist".
     */
    private boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Creates the three input panels in a pager, wires EmotionInputDetector to the input controls
     * and the socket service, and creates the adapter over chatMessageList with its click
     * callbacks. It ends by calling Gethistory, so history is loaded into a list that already has
     * an adapter.
     */
    public void initView() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();  //表情
        fragments.add(chatEmotionFragment);
        // Pager order is emoji (0), function menu (1), common phrases (2). Page 0 is selected at
        // start.
        chatFunctionFragment = ChatFunctionFragment.newInstance(usid);  //菜单功能
        fragments.add(chatFunctionFragment);
        chatCommonLanguageFragment = ChatCommonLanguageFragment.newInstance(key);  //常用语
        fragments.add(chatCommonLanguageFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // jWebSClientService is passed as it is at this moment. Binding completes asynchronously,
        // so the send button may get a reference set before or after this point depending on
        // timing.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout) //绑定表情面板
                .setViewPager(viewpager) //绑定fragment
                .bindToContent(chatList) //绑定内容view
                .bindToEditText(editText) //判断绑定那种EditView
                .bindToEmotionButton(emotionButton) //绑定表情按钮
                .bindToAddButton(emotionAdd) //绑定加号按钮
                .bindToSendButton(emotionSend, jWebSClientService, usid, key) //绑定发送按钮
                .bindToVoiceButton(emotionVoice)
                .bindToLanguage(emotionCommonLanguage)
                .bindAudioBtn(btnAudio)
                .build();
        // Attaches the emoji click handling to the same EditText that the detector uses.
        GlobalOnItemClickManagerUtils.getInstance(this)
                .attachToEditText(editText);
        // A finished recording is not sent directly. It is posted on EventBus as a "voice" item,
        // which MessageEventBus handles on the main thread like the other media types.
        btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioFilePath, int time) {  //语音
                LogUtil.error("voice", "录音结束回调");
                // A recording whose file is missing, for example one cancelled before it was
                // written, is dropped without a message.
                boolean isExies = new File(audioFilePath).exists();
                if (isExies) {
                    GetChatMessageData voicedata = new GetChatMessageData();
                    voicedata.setMestype("voice");
                    voicedata.setContent(audioFilePath);
                    voicedata.setVoicetime(time);
                    EventBus.getDefault().post(voicedata);
                }

            }
        });
        // Not stacking from the end, so scrolling to the last item is done explicitly after each
        // add, in initChatMsgListView and at the end of Gethistory.
        layoutManager = new MyLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置方向
        layoutManager.setStackFromEnd(false);
        chatList.setLayoutManager(layoutManager);
        // A sub-account avatar, when given, replaces the user's own avatar on the right side.
        imAdapter = new IMAdapter(mContext, chatMessageList, head_pic, TextUtils.isEmpty(auth_head) ? head_pic_me : auth_head);
        // Long-pressing a child view or an image opens the recall dialog for that item.
        imAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                showDialog(imAdapter.getItem(position));
                return true;
            }
        });
        imAdapter.setOnImageLongClickListener(new IMAdapter.OnImageLongClickListener() {
            @Override
            public boolean onImageLong(GetChatMessageData item) {
                showDialog(item);
                return true;
            }
        });
        // The adapter supplies the uploaded URL and original time of an image that failed.
        // Resending with that same time lets a later "send" broadcast match the existing item
        // instead of adding a new one.
        imAdapter.setOnImageReloadSendListener(new IMAdapter.OnImageReloadSendListener() {
            @Override
            public void onReloadSend(String url, String time) {
                if (jWebSClientService != null) {
                    try {
                        jWebSClientService.sendMsg(url, usid, auth_uid, key, "img", time, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Per-item actions from the adapter. Each receives an adapter position and reads the item
        // from imAdapter.getData(), while some of them edit chatMessageList at the same index.
        imAdapter.setOnViewClickListener(new IMAdapter.OnViewClickListener() {
            @Override
            public void onimg(int position, View view) {  //图片
                // Opens the viewer with a one-element array, so position 0 is always the tapped
                // image. The transition animation is turned off.
                porUrlList.clear();
                if (!TextUtils.isEmpty(imAdapter.getData().get(position).getContent())) {
                    porUrlList.add(imAdapter.getData().get(position).getContent());
                    String[] urls = porUrlList.toArray(new String[porUrlList.size()]);
                    Intent intent = new Intent(ChatActivity.this, ImageActivity.class);
                    intent.putExtra("data", urls);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }


            // Downloads the file at the item's content URL. While an item is still sending, its
            // content may be a local path rather than a URL, so the download is refused with a
            // toast.
            @Override
            public void onfile(final int position) {  //文件下载
                if (!TextUtils.equals("CHAT_ITEM_SENDING", imAdapter.getData().get(position).getSendtype())) {
                    AndroidDownloadManager androidDownloadManager = new AndroidDownloadManager(ChatActivity.this, imAdapter.getData().get(position).getContent());
                    // The download listener writes downloadtype "0" for in progress and "1" for
                    // done onto the list item, then refreshes the adapter so the item can show its
                    // state.
                    androidDownloadManager.setListener(new DownloadManagerListener() {

                        @Override
                        public void onPrepare() {
                            chatMessageList.get(position).setDownloadtype("0");  //下载中
                            imAdapter.setNewData(chatMessageList);
                            imAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onSuccess(File file, String url) {
                            chatMessageList.get(position).setDownloadtype("1");  //下载成功
                            imAdapter.setNewData(chatMessageList);
                            imAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            LogUtil.error("error", imAdapter.getData().get(position).getContent());
                            ToastUtil.myToast("下载失败，请检查网络");
                        }

                        // Called when the file is already present locally. It opens it with an
                        // ACTION_VIEW intent.
                        @Override
                        public void onRepeat(File file) {
                            Intent iSend = new Intent(Intent.ACTION_VIEW);
                            iSend.addCategory(Intent.CATEGORY_DEFAULT);
                            iSend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri contentUri = null;
                            // The content URI comes from the app's FileProvider authority. The
                            // read-permission flag below is added from Android N onward, so the
                            // viewing app can read that URI.
                            contentUri = FileProvider.getUriForFile(ChatActivity.this, "com.talvivan.www.subjects.fileprovider", file);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                iSend.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // The MIME type is looked up from the file extension in the content
                            // URI. With an unknown extension it is null, leaving resolution to the
                            // system.
                            iSend.setDataAndType(contentUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString())));
                            try {
                                startActivity(iSend);
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.myToast("没有可以打开此文件的应用");
                            }
                        }
                    });
                    androidDownloadManager.download();
                } else {
                    ToastUtil.myToast("正在努力上传，请稍后....");
                }
            }

            // Plays a voice message. ivAudio acts as the playback flag: a non-null value means a
            // clip is running, so a tap while it is set stops playback instead of starting another
            // clip. The clip is downloaded first, or taken from the local copy in onRepeat.
            @Override
            public void onvoice(int position, View view) {  //语音
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "voice")) {  //语音
                    LogUtil.error("voice", "1");
                    // Sending items are refused because their content may still be a local
                    // recording path and not a downloadable URL.
                    if (!TextUtils.equals("CHAT_ITEM_SENDING", imAdapter.getData().get(position).getSendtype())) {
                        AndroidDownloadManager androidDownloadManager = new AndroidDownloadManager(ChatActivity.this, imAdapter.getData().get(position).getContent());
                        androidDownloadManager.setListener(new DownloadManagerListener() {
                            @Override
                            public void onPrepare() {
                                LogUtil.error("voice", "3");
                            }

                            @Override
                            public void onSuccess(File file, String path) {
                                LogUtil.error("voice", "2");
                                // Decides which animation and still icon to use: right-hand ones
                                // for the user's own messages and left-hand ones for others.
                                final boolean isSend = imAdapter.getData().get(position).getFrom_client_id() == id;  //是否是自己
                                // A tap while a clip is running restores the still icon, clears
                                // the flag and resets the player, which stops playback.
                                if (ivAudio != null) {
                                    // 恢复原本的大小
                                    if (isSend) {
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                    } else {
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                    }
                                    ivAudio = null;
                                    MediaManager.reset();
                                } else {
                                    // The voice icon is looked up inside the tapped row. Its
                                    // animated background is started, and the completion listener
                                    // later swaps it back to the still frame.
                                    ivAudio = (ImageView) view.findViewById(R.id.chat_item_voice);
                                    MediaManager.reset();
                                    if (isSend) {
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                    } else {
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                    }
                                    // The cast works because the resources just set are animation
                                    // lists, which inflate to AnimationDrawable.
                                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                                    animation.start();
                                    MediaManager.playSound(ChatActivity.this, path, new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {  //播放完成
                                            // Restores the still icon, releases the player and
                                            // clears ivAudio.
                                            if (isSend) {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            } else {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            MediaManager.release();
                                            ivAudio = null;
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                LogUtil.error("error", imAdapter.getData().get(position).getContent());
                                ToastUtil.myToast("下载失败，请检查网络");
                            }

                            @Override
                            public void onRepeat(File file) {
                                // Same toggle as in onSuccess, except that it plays the
                                // already-present file's absolute path instead of the path given
                                // by the download.
                                final boolean isSend = imAdapter.getData().get(position).getFrom_client_id() == id;  //是否是自己
                                if (ivAudio != null) {
                                    // 恢复原本的大小
                                    if (isSend) {
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                    } else {
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                    }
                                    ivAudio = null;
                                    MediaManager.reset();
                                } else {
                                    ivAudio = (ImageView) view.findViewById(R.id.chat_item_voice);
                                    MediaManager.reset();
                                    if (isSend) {
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                    } else {
                                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                    }
                                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                                    animation.start();
                                    MediaManager.playSound(ChatActivity.this, file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {  //播放完成
                                            if (isSend) {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            } else {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            MediaManager.release();
                                            ivAudio = null;
                                        }
                                    });
                                }
                            }
                        });
                        androidDownloadManager.download();
                    } else {
                        ToastUtil.myToast("正在努力上传，请稍后....");
                    }
                }
            }

            // type "1" is the user's own avatar and anything else is the other party's. With a
            // cached lookup the profile opens at once. Otherwise toUserInfo fetches it, opens the
            // profile and caches the result for the next tap.
            @Override
            public void oninfo(int position, String uid, String type) {
                if (TextUtils.equals(type, "1")) {  //自己
                    if (righttype == null) {
                        toUserInfo(uid, type);
                    } else {
                        ToUserActivity(uid, righttype);
                    }
                } else {  //别人
                    if (lefttype == null) {
                        toUserInfo(uid, type);
                    } else {
                        ToUserActivity(uid, lefttype);
                    }
                }
            }

            // The id parameter hides the field id, so it is the demand id from the adapter and not
            // the user's id. "interview" items open a position detail page, and every other type
            // opens a resume page.
            @Override
            public void ondemand(int position, String id, String demandid) {
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "interview")) {  //面试邀请
                    Intent intent = new Intent(ChatActivity.this, PositionDetailsActivity.class);
                    intent.putExtra("data", id);
                    startActivity(intent);
                } else {  //简历邀请
                    Intent intent = new Intent(ChatActivity.this, CurriculumVitaeActivity.class);
                    intent.putExtra("position", id);
                    startActivity(intent);
                }
            }

            // Agreeing to an exchange request sets status "1" locally and sends "agree_" plus the
            // message id with the original type. For an item with id 57 the content is "agree_57".
            // Other message types are ignored.
            @Override
            public void onagree(int position) {  //同意
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "wechat")) {
                    chatMessageList.get(position).setStatus("1");  //1 为同意
                    imAdapter.notifyDataSetChanged();
                    try {
                        // A fresh timestamp is sent as the message time, so this reply is not tied
                        // to any local list item.
                        jWebSClientService.sendMsg("agree_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "wechat", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "phone")) {
                    chatMessageList.get(position).setStatus("1");  //1 为同意
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("agree_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "phone", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Refusing sets status "2" and sends "reject_" plus the message id. For example, for
            // item id 57 the content is "reject_57". Only "wechat" and "phone" items react.
            @Override
            public void onrefuse(int position) {  //拒绝
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "wechat")) {
                    chatMessageList.get(position).setStatus("2");  //2 为拒绝
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("reject_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "wechat", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "phone")) {
                    chatMessageList.get(position).setStatus("2");  //2 为拒绝
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("reject_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "phone", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Copies the item text to the system clipboard.
            @Override
            public void oncopy(int position) {  //文字复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(imAdapter.getData().get(position).getContent());
                ToastUtil.myToast("已复制到剪贴板");

            }

            // For "wechat" items the contact text is put on the clipboard and an external app is
            // launched through an explicit launcher component. If that app is missing, the launch
            // throws ActivityNotFoundException and a toast explains it. All other items hand the
            // content to CommonHelper.gotoPhone as a phone number.
            @Override
            public void onjump(int position) {  //拨打电话跳转微信
                if (TextUtils.equals("wechat", imAdapter.getData().get(position).getMestype())) {
                    try {
                        // The clipboard is written before startActivity, so the text is already
                        // copied when the other app opens.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(imAdapter.getData().get(position).getContent());
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ToastUtil.myToast("检查到您手机没有安装微信，请安装后使用该功能");
                    }
                } else {
                    CommonHelper.gotoPhone(mContext, imAdapter.getData().get(position).getContent());
                }
            }
        });
        chatList.setAdapter(imAdapter);
        // Touching the list closes the emoji panel and the keyboard and drops focus from the
        // input.
        chatList.setOnTouchListener(new View.OnTouchListener() {//点击关闭对应面板
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                editText.clearFocus();
                // Returning false keeps the touch unconsumed, so the list still scrolls and item
                // clicks still fire.
                return false;
            }
        });
        chatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom moving up means it shrank, for example when the keyboard or a
                // panel opened. For example, a bottom that goes from 1800 to 1100 scrolls to the
                // last item so the newest message stays visible.
                if (bottom < oldBottom) {
                    // Posted so the scroll runs after the current layout pass has set the new
                    // size.
                    chatList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imAdapter.getItemCount() > 0) {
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
                // The panels close when the user starts dragging, not on fling or settle.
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
        // The send button uses the same path as the Enter key.
        emotionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onsend();
            }
        });
        // History is requested last, after the adapter exists, so the response can fill the list
        // directly.
        Gethistory();
    }

    /**
     * Sends the typed text. Blank or whitespace-only input is ignored. The trimmed text is shown
     * locally in the sending state, while the socket receives the text as typed.
     */
    public void onsend() {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            return;
        }
        // After sending, the plus button comes back and the send button hides, since the input
        // will be empty.
        emotionAdd.setVisibility(View.VISIBLE);
        emotionSend.setVisibility(View.GONE);
        GetChatMessageData data = new GetChatMessageData();
        data.setContent(editText.getText().toString().trim());
        data.setIsMeSend(1);
        data.setIsRead(1);
        data.setFrom_client_id(id);
        data.setMestype("text");
        data.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
        data.setMulitm(1);
        // CHAT_ITEM_SENDING marks the item as not yet sent. The "send" broadcast changes it to
        // CHAT_ITEM_SEND_SUCCESS when its mesid equals this item's time.
        data.setSendtype("CHAT_ITEM_SENDING");
        data.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
        editText.clearFocus();
        initChatMsgListView(data);
        try {
            // The text is read again here, so this must run before the setText("") below.
            // Reversing the order would send an empty message.
            jWebSClientService.sendMsg(editText.getText().toString(), usid, auth_uid, key, "text", data.getTime(), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editText.setText("");
    }


    /**
     * Routes an avatar tap by the user type from the server. Type "1" opens the company page with
     * the tapped uid, and any other type opens the resume page with the rid from the same
     * response.
     */
    public void ToUserActivity(String uid, GetUserTypeData data) {
        if (TextUtils.equals(data.getInfo().getType(), "1")) {
            Intent intent = new Intent(this, CompanyInfoActivity.class);
            intent.putExtra("id", uid);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CurriculumVitaeActivity.class);
            intent.putExtra("position", data.getInfo().getRid());
            startActivity(intent);
        }
    }

    /**
     * Fetches the tapped user's type with the service name Center.GetUserType. On success it opens
     * the profile and caches the result by side. type "1" fills righttype and anything else fills
     * lefttype, so later taps skip the request.
     */
    public void toUserInfo(final String id, final String type) {
        HttpParams params = new HttpParams();
        params.put("user_id", id);
        LogUtil.error("获取点击头像信息", "json===" + params.toString());
        // The id parameter here is the tapped user's id and not the field id. The callback proxy
        // unwraps CustomApiResult so onSuccess receives GetUserTypeData directly.
        EasyHttp.post("/api/Public/api/").
                params("service", "Center.GetUserType")
                .params(params).execute(new CallBackProxy<CustomApiResult<GetUserTypeData>, GetUserTypeData>(new SimpleCallBack<GetUserTypeData>() {

            @Override
            public void onError(ApiException e) {
                LogUtil.error("获取我的评论列表", "e==" + e.getMessage());
                ToastUtil.myToast("获取信息失败请重试");
            }

            @Override
            public void onSuccess(GetUserTypeData data) {
                // A null payload is treated like an error: nothing is cached and a toast asks the
                // user to retry.
                if (data != null) {
                    ToUserActivity(id, data);
                    if (TextUtils.equals("1", type)) {
                        righttype = data;
                    } else {
                        lefttype = data;
                    }
                } else {
                    ToastUtil.myToast("获取信息失败请重试");
                }
            }
        }) {
        });
    }


    /**
     * Asks whether to recall the given message. On confirm, the message's time is compared with
     * the current time, and only a small enough gap lets the service send the recall request.
     */
    private void showDialog(final GetChatMessageData data) {
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone().setTitle("提示").setMsg("是否撤回此条消息").
                setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DateUtil.getDiffDatetime returns the gap as a string. Any value up to 3
                        // passes, which the toast below reports as three minutes. The server's
                        // later "recall" broadcast is what marks the item.
                        if (Integer.valueOf(DateUtil.
                                getDiffDatetime(data.getTime(),
                                        DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"))) <= 3) {
                            try {
                                jWebSClientService.sendrecall(key, data.getId(), usid); //撤回
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.myToast("此条消息超过三分钟无法撤回");
                        }

                    }
                });
        RenewalDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenewalDialog.dismiss();
            }
        }).setCancelable(true).show();
    }


    /**
     * Loads the latest history for this conversation through the getlastmeslog endpoint. It fills
     * chatMessageList, places any pending image upload after the history, and reads the exchange
     * permissions and the block state.
     */
    public void Gethistory() {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("usid", usid);
        // A missing sub-account id is sent as an empty string, so the parameter is always present.
        params.put("auth_uid", TextUtils.isEmpty(auth_uid) ? "" : auth_uid);
        params.put("from", "app");
        params.put("id", "1");
        // The request is tagged with HTTP_TAG so onDestroy can cancel it if the screen closes
        // first.
        OKHttpUtils.newInstance(this).postAsyncContextData(ApiURL.GLOBAL_CHAT + "Chatbse/getlastmeslog", this, params, new OKHttpUtils.MyCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.error("e", e.toString());
                myProgressDialog.dismiss();
                ToastUtil.myToast("连接失败请重试");
            }

            @Override
            public void onResponse(int firstEnter, String result, String H_TAG) throws ParseException {
                GetHistoryData data = GsonUtil.jsonToBean(result, GetHistoryData.class);
                LogUtil.error("code", result);
                // Message 8 posts an empty progress event, which closes the connecting dialog once
                // history has arrived.
                MyHandler.sendEmptyMessage(8);
                // Code 0 means success. Any other code only shows a toast and leaves the list, the
                // exchange flags and the block label unchanged.
                if (data.getData().getCode() == 0) {   //0为成功，1失败
                    if (data.getData().getInfo() != null && data.getData().getInfo().size() > 0) {
                        for (int i = 0; i < data.getData().getInfo().size(); i++) {  //1为自己，2别人
                            GetChatMessageData listdata = new GetChatMessageData();
                            listdata.setContent(data.getData().getInfo().get(i).getContent());
                            listdata.setFrom_client_id(data.getData().getInfo().get(i).getFrom_client_id());
                            listdata.setTime(data.getData().getInfo().get(i).getTime());
                            listdata.setMestype(data.getData().getInfo().get(i).getMestype());
                            listdata.setFiletime(data.getData().getInfo().get(i).getFiletime());
                            listdata.setStatus(data.getData().getInfo().get(i).getStatus());
                            listdata.setType(data.getData().getInfo().get(i).getType());
                            listdata.setId(data.getData().getInfo().get(i).getId() + "");
                            // A message counts as the user's own when its sender equals the own id
                            // or the sub-account id. For example, with own id 12, a sender of 12
                            // with is_read "1" becomes CHAT_ITEM_SEND_READ and mulitm 1. A sender
                            // of 34 becomes mulitm 2 with no send state.
                            if (data.getData().getInfo().get(i).getFrom_client_id() == id || TextUtils.equals(auth_uid, data.getData().getInfo().get(i).getFrom_client_id() + "")) {
                                if (TextUtils.equals(data.getData().getInfo().get(i).getIs_read(), "1")) {
                                    listdata.setSendtype("CHAT_ITEM_SEND_READ");   //发送已读
                                } else {
                                    listdata.setSendtype("CHAT_ITEM_SEND_SUCCESS");   //发送成功
                                }
                                listdata.setMulitm(1);
                            } else {
                                listdata.setMulitm(2);
                            }
                            chatMessageList.add(listdata);
                        }
                        // A pending image saved by MessageEventBus is moved after the loaded
                        // history, or appended when the list lacks it. The field is then cleared
                        // so it is added only once.
                        if (!TextUtils.isEmpty(mRecordImgData)) {  //重新图片发送
                            GetChatMessageData chatdata = GsonUtil.jsonToBean(mRecordImgData, GetChatMessageData.class);
                            for (int j = 0; j < chatMessageList.size(); j++) {
                                if (TextUtils.equals(chatdata.getTime(), chatMessageList.get(j).getTime()) && TextUtils.equals("img", chatMessageList.get(j).getMestype())) {
                                    chatdata = chatMessageList.remove(j);
                                    break;
                                }
                            }
                            chatMessageList.add(chatdata);
                            mRecordImgData = null;
                        }
                        // The list is handed to the adapter again and scrolled to the end. This
                        // happens only when history had at least one item.
                        imAdapter.setNewData(chatMessageList);
                        chatList.scrollToPosition((imAdapter.getItemCount() - 1));
                    }
                    // The exchange permissions are read on every successful response, even when
                    // the history is empty. The refusal message is kept only for the channel that
                    // is not allowed, because sendtype shows it only then.
                    iswechat = data.getData().getChange().getWeixin().isStatus();
                    isphone = data.getData().getChange().getMobile().isStatus();
                    if (!iswechat) {
                        wechatmsg = data.getData().getChange().getWeixin().getMsg();
                    }
                    if (!isphone) {
                        phonemsg = data.getData().getChange().getMobile().getMsg();
                    }
                    // The block state sets the label that the tv_close handler later uses to
                    // choose between the block and unblock dialogs.
                    if (data.getData().getChange().isIs_black()) {  //拉黑状态
                        tvClose.setText("取消设置");
                    } else {
                        tvClose.setText("不感兴趣");
                    }
                } else {
                    ToastUtil.myToast("获取历史消息失败");
                }
            }
        }, HTTP_TAG);
    }


    //启动服务（websocket客户端服务）
    private void startJWebSClientService() {
        // Starts the socket service explicitly so that it is not tied to this activity's binding
        // alone.
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        startService(intent);
    }



    //绑定服务（建立Activity与服务的联系，可以调用服务里面的方法）
    private ServiceConnection serviceConnection = new ServiceConnection() {

        // Only logs. jWebSClientService and client keep their last values after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.error("MainActivity", "服务与活动成功断开");
        }

        //服务连接成功时的操作
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.error("MainActivity", "服务与活动成功绑定");
            // The service runs in-process, so the binder can be cast and asked for the service
            // instance directly.
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            jWebSClientService.setKeepAlive(true);
            // The client is taken once from the service. The polling thread below checks this
            // reference and not any client the service creates later.
            client = jWebSClientService.client;
            // Polls the connection up to 60 times, one second apart, and sends the login as soon
            // as the socket is open. The first post shows the "connecting" dialog, and a timeout
            // posts message 9 to close it and toast.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MyHandler.sendEmptyMessage(7);
                    // Worked example: if the socket opens on the third poll, sendlogin runs, j
                    // becomes -1 and then -2 after the decrement, so the loop ends and no timeout
                    // is posted. If it never opens, j counts from 60 down to 0 after 60 sleeps,
                    // and message 9 is posted.
                    int j = 60;
                    while (j > 0) {
                        if (client != null) {
                            // A null client is not treated as a failure. The loop just sleeps and
                            // counts down, so a missing client ends in the timeout message.
                            if (!client.getReadyState().equals(ReadyState.OPEN)) {
                                LogUtil.error("login", "连接中···请稍后");
                            } else {
                                try {
                                    jWebSClientService.sendlogin(key);
                                    // Setting j to -1 both stops the loop and keeps the j == 0
                                    // timeout check false. If sendlogin throws, j is not changed
                                    // and polling continues.
                                    j = -1;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        j--;
                    }
                    if (j == 0) {
                        MyHandler.sendEmptyMessage(9);
                    }
                }
            }).start();
        }
    };

    //动态注册广播接收者（用于接收service里面传过来的消息，用于更新界面）
    private void doRegisterReceiver() {
        // Receives the messages the socket service rebroadcasts locally under this action string.
        // It is unregistered in onDestroy with the same manager.
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        LocalBroadcastManager.getInstance(ChatActivity.this).registerReceiver(chatMessageReceiver, filter);
    }

    //绑定服务
    private void bindService() {
        // BIND_AUTO_CREATE creates the service if needed. Together with the earlier startService,
        // this gives a service that is both started and bound.
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }


    @Override
    public void progress(String progress) {

    }

    /**
     * Image upload finished. The pending record is cleared so that a later Gethistory does not
     * re-place the item. The URL and the original item time are posted as message 1, and MyHandler
     * matches the list item by that time.
     */
    @Override
    public void success(final UpImageBean upImageBean) {
        mRecordImgData = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only builds and posts the message. The list update and the
                // socket send happen in MyHandler on the main thread.
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("url", upImageBean.getUrl());
                bundle.putString("time", upImageBean.getTime());
                msg.setData(bundle);
                MyHandler.sendMessage(msg);
            }
        }).start();
    }


    @Override
    public void error(String errormsg) {

    }

    @Override
    public void progressfile(String progress) {

    }

    /**
     * File or voice upload finished. Message 2 carries the URL, the item time, the message type
     * and the duration text, so the handler can update the matching item and send it with its
     * duration.
     */
    @Override
    public void successfile(final UpImageBean upImageBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("url", upImageBean.getUrl());
                bundle.putString("time", upImageBean.getTime());
                bundle.putString("type", upImageBean.getType());
                bundle.putString("filetime", upImageBean.getFiletime());
                msg.setData(bundle);
                MyHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void errorfile(String errormsg) {

    }

    public void GetUserInfo() {

    }

    /**
     * Applies socket events to the list. Each broadcast holds one JSON message whose type field
     * selects the action. Incoming chat messages are shown only when their sender is the user or
     * this conversation's peer (usid), so messages from other conversations are dropped.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "message" extra is parsed as one GetChatMessageData, and every branch below
            // reads fields from it.
            String msg = intent.getStringExtra("message");
            GetChatMessageData data = GsonUtil.jsonToBean(msg, GetChatMessageData.class);
            // "resay" is a resent message. It is shown like a chat message, and when it comes from
            // the peer, sendonline is also sent so the peer sees it as read.
            if (TextUtils.equals(data.getType(), "resay")) {  //判断是否是重发请求
                GetChatMessageData listdata = new GetChatMessageData();
                listdata.setContent(data.getContent());
                listdata.setIsMeSend(0);
                listdata.setIsRead(1);
                listdata.setFiletime(data.getFiletime());
                listdata.setStatus(data.getStatus());
                listdata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                listdata.setMestype(data.getMestype());
                listdata.setType(data.getType());
                listdata.setId(data.getId());
                listdata.setMestype(data.getMestype());
                // The receive time is set locally instead of using a server time, so these items
                // cannot match a later "send" acknowledgement by time.
                if (data.getFrom_client_id() == id) {
                    listdata.setMulitm(1);
                    initChatMsgListView(listdata);
                } else if (TextUtils.equals(data.getFrom_client_id() + "", usid)) {
                    listdata.setMulitm(2);
                    initChatMsgListView(listdata);
                    //把设置为已读状态
                    try {
                        jWebSClientService.sendonline(key, usid, auth_uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (TextUtils.equals("send", data.getType())) {  //发送成功
                // "send" acknowledges one outgoing message. Its mesid is the local time string
                // used when the item was added. Each item with that time gets the server id, which
                // later recall events match on, and the sent state.
                for (int i = 0; i < chatMessageList.size(); i++) {  //设置为成功状态
                    if (TextUtils.equals(chatMessageList.get(i).getTime(), data.getMesid())) {
                        chatMessageList.get(i).setSendtype("CHAT_ITEM_SEND_SUCCESS");
                        chatMessageList.get(i).setId(data.getId());
                        imAdapter.notifyDataSetChanged();
                    }
                }
            } else if (TextUtils.equals("nologin", data.getType())) {
                try {
                    jWebSClientService.sendlogin(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("say", data.getType())) {  //普通文字消息
                GetChatMessageData listdata = new GetChatMessageData();
                listdata.setContent(data.getContent());
                listdata.setIsMeSend(0);
                listdata.setIsRead(1);
                listdata.setFiletime(data.getFiletime());
                listdata.setStatus(data.getStatus());
                listdata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                listdata.setMestype(data.getMestype());
                listdata.setType(data.getType());
                listdata.setId(data.getId());
                if (data.getFrom_client_id() == id) {  //自己
                    listdata.setMulitm(1);
                    initChatMsgListView(listdata);
                } else if (TextUtils.equals(data.getFrom_client_id() + "", usid)) {
                    listdata.setMulitm(2);
                    initChatMsgListView(listdata);
                }
            } else if (TextUtils.equals("system", data.getType())) { //系统消息
                ToastUtil.myToast(data.getMsg());
            } else if (TextUtils.equals("isread", data.getType())) {
                if (TextUtils.equals(usid, data.getUid())) {
                    for (int i = 0; i < chatMessageList.size(); i++) {
                        chatMessageList.get(i).setSendtype("CHAT_ITEM_SEND_READ");
                    }
                    if (imAdapter != null) {
                        imAdapter.notifyDataSetChanged();
                    }
                }
            } else if (TextUtils.equals("login", data.getType())) {  //告诉服务器client
                try {
                    jWebSClientService.sendonline(key, usid, auth_uid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("recall", data.getType())) {  //撤回消息
                for (int i = 0; i < chatMessageList.size(); i++) {
                    if (TextUtils.equals(data.getMesid(), chatMessageList.get(i).getId())) {
                        chatMessageList.get(i).setMestype("recall");
                        imAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Appends one item and, once the adapter exists, rebinds it and jumps to the bottom. Before
     * initView the item is only stored, and it shows when the adapter is created over the same
     * list.
     */
    private void initChatMsgListView(GetChatMessageData list) {
        chatMessageList.add(list);
        if (imAdapter != null) {
            imAdapter.setNewData(chatMessageList);
            // scrollToPosition jumps without animation, unlike the smooth scroll used when the
            // layout shrinks.
            chatList.scrollToPosition(chatMessageList.size() - 1);
        }
    }

    /**
     * Teardown goes in this order: pending HTTP and handler messages are dropped first, so no
     * callback touches a closing UI. Then the service and receiver are released and EventBus is
     * unregistered.
     */
    @Override
    protected void onDestroy() {
        // Cancels the history request by the same tag it was sent with.
        OKHttpUtils.newInstance(mContext).cancel(HTTP_TAG);
        if (jWebSClientService != null) {
            jWebSClientService.setKeepAlive(false);
        }
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        // Unbinding does not stop the service, since it was also started with startService.
        unbindService(serviceConnection);
        LocalBroadcastManager.getInstance(ChatActivity.this).unregisterReceiver(chatMessageReceiver);
        EventBus.getDefault().unregister(this);

        // For group entries the connection is left open and the heartbeat keeps running. For other
        // entries the connection is closed and the service's heartbeat callback is removed from
        // its handler.
        if (!isFormGroup && jWebSClientService != null) {  //如果是群聊，关闭服务后再开启退出群聊时连接总是被关闭
            jWebSClientService.closeConnect();  //断开连接
            jWebSClientService.mHandler.removeCallbacks(jWebSClientService.heartBeatRunnable);
        }
        super.onDestroy();
        // Cleared after teardown because the field is static and would otherwise carry a pending
        // image into the next chat screen's Gethistory.
        mRecordImgData = null;
    }

    /**
     * Supplies the presenter that getPresenter() returns, whose onGetCenterInfo result arrives in
     * onRequestSuccess or onRequestFailure.
     */
    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    //处理上传结果与连接状态
    private static class MyHandler extends Handler {
        /**
         * Holds the activity weakly, so pending messages do not keep a finished activity alive.
         * Each branch skips its work when the activity is gone.
         */
        private WeakReference<ChatActivity> mWeakReference;

        /**
         * Keeps only a weak reference to the activity passed in.
         */
        public MyHandler(ChatActivity activity) {
            mWeakReference = new WeakReference<ChatActivity>(activity);
        }

        /**
         * Message codes: 1 is an image upload done, 2 is a file or voice upload done, 7 shows the
         * connecting dialog, 8 closes it, and 9 closes it and shows a timeout toast. Codes 7 to 9
         * go through LiveData, so they reach the UI only while the activity is observing.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                final ChatActivity chatActivity = mWeakReference.get();
                if (chatActivity != null) {
                    String url = msg.getData().getString("url");
                    String time = msg.getData().getString("time");
                    // The uploaded image is found by its time among the image items. If the
                    // socket is closed or not logged in, that item is marked as failed, but only
                    // when its time equals the upload time.
                    int index = chatActivity.imAdapter.getItemCount() - 1;
                    // index starts at the last item. The loop keeps the last image item whose time
                    // equals the upload time, so a match anywhere in the list is preferred over
                    // that default.
                    for (int i = 0; i < chatActivity.imAdapter.getItemCount(); i++) {
                        if (TextUtils.equals(time, chatActivity.imAdapter.getItem(i).getTime()) && TextUtils.equals("img", chatActivity.imAdapter.getItem(i).getMestype())) {
                            index = i;
                        }
                    }
                    GetChatMessageData data = chatActivity.imAdapter.getItem(index);
                    try {
                        // The image is sent only when the service, its client, an open socket and
                        // a completed login are all present. Otherwise it is not queued, and a
                        // matching item is marked as failed, so the adapter's resend callback can
                        // retry it later.
                        if (chatActivity.jWebSClientService != null && chatActivity.jWebSClientService.client != null && chatActivity.jWebSClientService.client.isOpen() && chatActivity.jWebSClientService.isLogin()) {  //是否已链接
                            chatActivity.jWebSClientService.sendMsg(url, chatActivity.usid, chatActivity.auth_uid, chatActivity.key, "img", time, "");  //发生消息
                        } else if (data.getTime().equals(time)) {
                            data.setSendtype("CHAT_ITEM_SEND_ERROR");  //设置为失败状态
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The uploaded URL replaces the local path only when the found item's time
                    // matches. Otherwise the list is left as it is.
                    if (data.getTime().equals(time)) {
                        data.setContent(url);
                        chatActivity.imAdapter.setData(index, data);
                        chatActivity.imAdapter.notifyDataSetChanged();
                    }

                }
            }
            // Unlike images, file and voice items are sent without checking the connection state.
            // Every item whose time equals the upload time gets the uploaded URL as its content.
            if (msg.what == 2) {
                ChatActivity chatActivity = mWeakReference.get();
                if (chatActivity != null) {
                    String url = msg.getData().getString("url");
                    String time = msg.getData().getString("time");
                    String type = msg.getData().getString("type");
                    String filetime = msg.getData().getString("filetime");
                    // An empty duration becomes "1". For example, a file upload that reports no
                    // filetime is sent with filetime "1".
                    if (TextUtils.isEmpty(filetime))
                        filetime = "1";
                    for (int i = 0; i < chatActivity.chatMessageList.size(); i++) {
                        if (TextUtils.equals(time, chatActivity.chatMessageList.get(i).getTime())) {
                            chatActivity.chatMessageList.get(i).setContent(url);
                            chatActivity.imAdapter.setNewData(chatActivity.chatMessageList);
                            chatActivity.imAdapter.notifyDataSetChanged();
                        }
                    }
                    // The type from the upload, such as "file" or "voice", is sent as the message
                    // type, together with the original time so the "send" acknowledgement can find
                    // the item.
                    try {
                        chatActivity.jWebSClientService.sendMsg(url, chatActivity.usid, chatActivity.auth_uid, chatActivity.key, type, time, filetime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Sent by the login-polling thread before it starts waiting for the socket.
            if (msg.what == 7) {  //显示
                ChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    activity.progressDialogEvent.postValue(new Event<>("正在连接服务器...."));
                }
            }
            // Sent by Gethistory's response, which means history arrived and the connecting dialog
            // can close.
            if (msg.what == 8) {  //清除
                ChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    activity.progressDialogEvent.postValue(new Event<>(""));
                }
            }
            // Sent when 60 polls pass without a login. It both closes the dialog and shows the
            // timeout toast.
            if (msg.what == 9) {
                ChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    activity.progressDialogEvent.postValue(new Event<>(""));
                    activity.toastEvent.postValue(new Event<>("连接超时请重试"));
                }
            }
        }

    }

    /**
     * Handles items posted on EventBus, such as a finished recording from btnAudio, and runs on
     * the main thread. Each media case adds a local sending item and then starts the upload or the
     * socket send. The item's time is the key that later upload and acknowledgement callbacks use
     * to find it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(GetChatMessageData data) {
        // Switching on the message type string. Types not listed here are ignored by the default
        // branch.
        switch (data.getMestype()) {
            // A demand selection is shown locally as type "jl" and sent at once. The socket
            // message carries the posted item's key field as content, not its display content.
            case "demand":  //需求列表
                GetChatMessageData list = new GetChatMessageData();
                list.setContent(data.getContent());
                list.setIsMeSend(1);
                list.setIsRead(1);
                list.setFrom_client_id(id);
                list.setMestype("jl"); //消息类型
                list.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                list.setMulitm(1);
                list.setSendtype("CHAT_ITEM_SENDING");
                list.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(list);
                try {
                    // data.getKey() is the posted item's key field, not the activity's key, which
                    // is passed separately.
                    jWebSClientService.sendMsg(data.getKey(), usid, auth_uid, key, "jl", list.getTime(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // An image is shown at once with its local path. Its JSON is saved in the static
            // mRecordImgData before the upload starts, so a Gethistory that finishes before the
            // upload can place the pending item after the history.
            case "img":  //图片
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                GetChatMessageData imgdata = new GetChatMessageData();
                imgdata.setContent(data.getContent());
                imgdata.setIsMeSend(1);
                imgdata.setIsRead(1);
                imgdata.setFrom_client_id(id);
                imgdata.setMestype("img"); //消息类型
                imgdata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                imgdata.setMulitm(1);
                imgdata.setSendtype("CHAT_ITEM_SENDING");
                imgdata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                // Saved before initChatMsgListView and the upload call, so the record exists
                // before any upload callback can clear it.
                mRecordImgData = new Gson().toJson(imgdata);
                initChatMsgListView(imgdata);
                // The item time goes with the upload and comes back in UpImageBean. success then
                // posts message 1, which finds the item by this time.
                ossPresenterImp.upLoadImagetime(data.getContent(), this, imgdata.getTime());
                break;
            // Re-sends the login with the current key. This can be triggered from another screen
            // part by posting a "retry" item.
            case "retry":  //重新链接
                try {
                    jWebSClientService.sendlogin(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Files follow the image path but report through successfile. No pending record is
            // kept, so a file item is not re-placed after history.
            case "file":  //文件
                LogUtil.error("file", "111111");
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                GetChatMessageData filedata = new GetChatMessageData();
                filedata.setContent(data.getContent());
                filedata.setIsMeSend(1);
                filedata.setIsRead(1);
                filedata.setFrom_client_id(id);
                filedata.setMestype("file"); //消息类型
                filedata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                filedata.setMulitm(1);
                filedata.setSendtype("CHAT_ITEM_SENDING");
                filedata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(filedata);
                // The last argument is the duration, which is empty for files. It arrives back as
                // an empty filetime and is turned into "1" by message 2.
                ossPresenterImp.uploadfiletime(data.getContent(), this, filedata.getTime(), filedata.getMestype(), "");
                break;
            // A voice item comes from the recording listener with a length in voicetime. The
            // length is formatted for display and sent on as the duration.
            case "voice":  //语音
                GetChatMessageData voicedata = new GetChatMessageData();
                voicedata.setContent(data.getContent());
                voicedata.setIsMeSend(1);
                voicedata.setIsRead(1);
                voicedata.setFrom_client_id(id);
                voicedata.setMestype("voice"); //消息类型
                voicedata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                voicedata.setMulitm(1);
                voicedata.setSendtype("CHAT_ITEM_SENDING");
                voicedata.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                // The formatted duration is both shown on the item and passed to the upload, so it
                // returns in successfile as filetime.
                voicedata.setFiletime(MyUtils.formatTime(data.getVoicetime()));
                editText.clearFocus();
                initChatMsgListView(voicedata);
                // Appending "" turns the duration into a string for the upload call.
                ossPresenterImp.uploadfiletime(data.getContent(), this, voicedata.getTime(), voicedata.getMestype(), voicedata.getFiletime() + "");
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the input text with the given phrase instead of inserting it at the cursor, so any
     * text already typed is lost.
     */
    public void CommonLanguage(String title) {
        editText.setText(title);
    }

    /**
     * Pairs the blacklist response map with the request exception, so one LiveData event can carry
     * either outcome to the observer in onCreate.
     */
    static class BlackResult {
        public JsonMap main;
        public Exception error;

        public BlackResult(JsonMap main, Exception error) {
            this.main = main;
            this.error = error;
        }
    }
}
