/*
 * Runs a one-to-one chat screen: the presenter first loads both users' profiles, and only then
 * does onRequestSuccess build the message list and input panels and request the history over HTTP.
 * After that, chatMessageList is kept in step with socket events that arrive as local broadcasts
 * and with input events that arrive on EventBus. Each outgoing message is added locally with
 * sendtype CHAT_ITEM_SENDING and a timestamp string that acts as a client message id; server
 * acknowledgements and upload callbacks find the row again by that timestamp. Image, voice and
 * file messages go through OssPresenterImp uploads, whose results pass through MyHandler on the
 * main thread before being sent through the socket service. Three LiveData event channels carry
 * block results, progress-dialog state and toasts back to the UI.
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
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureInfoData;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.GetUserTypeData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetHistoryData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.im.EmotionInputDetector;
import com.talvivan.www.subjects.im.JWebSocketClient;
import com.talvivan.www.subjects.im.JWebSocketClientService;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.presenter.UploadFile;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatCommonLanguageFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatEmotionFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatFunctionFragment;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatPresenter;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChoseDemandActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.CommonFragmentPagerAdapter;
import com.talvivan.www.subjects.ui.activity.mine.chat.IMAdapter;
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
import org.json.JSONException;

/**
 * 聊天页面
 */

public class NewChatActivity extends ABaseActivity<IView, ChatPresenter> implements IView<GetChatUserInfoData>, StateInterfaces, UploadFile {
    /**
     * Passed as the tag of the history request so onDestroy can cancel that request by the same
     * tag.
     */
    private final String HTTP_TAG = "chat";//组件Tag，用于取消网络请求
    /**
     * Taken from the "key" intent extra and sent with every HTTP request and socket call this
     * screen makes.
     */
    private String key;//key值
    private String auth_uid;//简历id
    private String auth_head;//简历头像
    private String auth_name;//简历昵称
    private String chatTitle;//显示标题
    /**
     * Set only by the Gethistory response. Until then both flags are false, so sendtype refuses
     * both exchanges and shows the stored message text instead.
     */
    private boolean isphone, iswechat;
    private String wechatmsg, phonemsg;
    //UI Object
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    /**
     * When a recording finishes, its listener in initView posts a "voice" event that
     * MessageEventBus uploads.
     */
    @BindView(R.id.btnAudio)
    RecordButton btnAudio;//录音布局
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice; //语音
    @BindView(R.id.emotion_common_language)
    ImageView emotionCommonLanguage; //常用语
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    /**
     * Holds the three input panels in the order initView adds them: emotion at 0, function at 1,
     * common language at 2.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    /**
     * Hidden in onCreate when the "show_operation" extra is false.
     */
    @BindView(R.id.operation_bar)
    View operationBar;

    //Adapter

    private IMAdapter imAdapter;

    //LayoutManager
    private MyLayoutManager layoutManager;
    //SoftInputDetector
    private EmotionInputDetector mDetector;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private ChatCommonLanguageFragment chatCommonLanguageFragment;
    private CommonFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    //Object
    private Context mContext;
    /**
     * Taken from GroupChatListActivity's static getter in onCreate. Every outgoing socket message,
     * recall, login and online notice in this screen goes through this service.
     */
    private JWebSocketClientService jWebSClientService;
    private volatile JWebSocketClient client;
    /**
     * The field has the same name as its class. It is created in onCreate on the main thread, so
     * handleMessage runs on the main thread, even for messages sent from the worker threads in
     * success and successfile.
     */
    private MyHandler MyHandler;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Cached user-type lookups for avatar taps: righttype serves is_send "1" and lefttype serves
     * everything else. toUserInfo fills each one on its first use, so later taps skip the network
     * call.
     */
    private GetUserTypeData lefttype, righttype;
    private ProgressDialog progressDialog;
    /**
     * Shown and dismissed only through progressDialogEvent, and dismissed again in onDestroy.
     */
    private ProgressDialog myProgressDialog;
    /**
     * The other party's user id, from the "usid" intent extra. Incoming messages count only if
     * their from_client_id equals it or our own id.
     */
    private String usid;//对方的id
    private String head_pic;
    private String head_pic_me;
    /**
     * Our own user id, parsed in onRequestSuccess. It stays 0 until then, and it is compared with
     * from_client_id to decide which side a message belongs on.
     */
    private int id;//自己用户id
    /**
     * The voice icon that is animating now. Non-null means a clip is playing, so the next voice
     * tap stops playback instead of starting a new clip.
     */
    private ImageView ivAudio;
    /**
     * Read from the "isChange" preference. When it is false, pressing Enter in the input field
     * sends the message.
     */
    private boolean ischange;
    private SharedPreferences preferences;

    //上传相关参数
    private OssPresenterImp ossPresenterImp;
    /**
     * Upload routes for images, voice and files. They stay null until the matching EventType
     * response for types 1, 2 and 3 arrives, and they are passed to the OssPresenterImp upload
     * calls.
     */
    private GetOSSConfigureInfoData imgRoute;
    private GetOSSConfigureInfoData voiceRoute;
    private GetOSSConfigureInfoData fileRoute;

    /**
     * The single list behind the adapter. setNewData receives this same list, so adapter positions
     * index it directly in the click callbacks.
     */
    private List<GetChatMessageData> chatMessageList = new ArrayList<>();

    /**
     * Comes from the "show_operation" extra and defaults to true.
     */
    private boolean showOperationBar = true;//如果传入false直接隐藏底部操作栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // ADJUST_RESIZE makes the list shrink when the keyboard opens. The layout-change listener
        // in initView relies on that shrinking bottom to scroll to the last message.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        mContext = NewChatActivity.this;
        // Registered before initRequest at the end of onCreate, so the upload-route EventType
        // events it triggers have a subscriber.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        usid = intent.getStringExtra("usid");
        auth_uid = intent.getStringExtra("auth_uid");
        auth_head = intent.getStringExtra("auth_head");
        auth_name = intent.getStringExtra("auth_name");
        chatTitle = intent.getStringExtra("chat_title");
        showOperationBar = intent.getBooleanExtra("show_operation", true);
        ossPresenterImp = new OssPresenterImp(this);
        myProgressDialog = new ProgressDialog(this);

        // Created before Gethistory and the upload callbacks, which post messages to it.
        MyHandler = new MyHandler(this);

        // Hiding the bar with GONE also frees its space in the layout.
        if (!showOperationBar) operationBar.setVisibility(View.GONE);
        tbTvBarTitle.setText(chatTitle);
        // The result arrives in onRequestSuccess or onRequestFailure. On success it calls
        // initView, so the adapter, panels and history exist only after that callback.
        getPresenter().onGetCenterInfo(usid);
        // The receiver goes live before the adapter exists. initChatMsgListView still adds
        // incoming rows to chatMessageList and skips the adapter while it is null.
        doRegisterReceiver();
        jWebSClientService = GroupChatListActivity.getClientSerice();
        ossPresenterImp.onGetSalesVolume("", "", "chat");
        preferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        ischange = preferences.getBoolean("isChange", false);
        if (!ischange) {
            // Shows a send action on the keyboard. The key listener below sends on the Enter
            // key-down event.
            editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                        onsend();
                    }
                    // Returning false lets Enter go on to the field's default handling as well.
                    return false;
                }
            });
        }
        // Each Event is read through getContentIfNotHandled, and a null result is skipped. The
        // response is a JsonMap whose "data" object carries code and msg.
        setBlackResult.observe(this, new Observer<Event<BlackResult>>() {
            @Override
            public void onChanged(Event<BlackResult> event) {
                if (event != null) {
                    BlackResult blackResult = event.getContentIfNotHandled();
                    if (blackResult != null) {
                        if (blackResult.error == null) {
                            JsonMap jsonMap = blackResult.main.getJsonMap("data");
                            // On code 0 the button label flips by the exact response text: the
                            // add-success text gives the cancel label, and the remove-success text
                            // gives the not-interested label. onViewClicked reads the same two
                            // labels to choose its dialog text.
                            if (jsonMap.getInt("code") == 0) {
                                ToastUtil.myToast(jsonMap.getString("msg"));
                                if (TextUtils.equals("加入成功", jsonMap.getString("msg"))) {
                                    tvClose.setText("取消设置");
                                } else if (TextUtils.equals("移除成功", jsonMap.getString("msg"))) {
                                    tvClose.setText("不感兴趣");
                                }
                            } else {
                                ToastUtil.myToast(jsonMap.getString("msg"));
                            }
                        } else {
                            // A non-null error from the request means no usable response.
                            ToastUtil.myToast("网络错误，请检查网络后重试");
                        }
                    }
                }
            }
        });
        // An empty string dismisses the dialog, and any other text shows it with that message.
        // MyHandler posts "" for what 8 and 9.
        progressDialogEvent.observe(this, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> event) {
                if (event != null) {
                    String content = event.getContentIfNotHandled();
                    if (content != null) {
                        if (TextUtils.isEmpty(content)) {
                            myProgressDialog.dismiss();
                        } else {
                            myProgressDialog.setMessage(content);
                            myProgressDialog.show();
                        }
                    }
                }
            }
        });
        toastEvent.observe(this, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> event) {
                if (event != null) {
                    String content = event.getContentIfNotHandled();
                    // Empty or null toast content is skipped.
                    if (!TextUtils.isEmpty(content)) {
                        ToastUtil.myToast(content);
                    }
                }
            }
        });


        //获取聊天上传路由
        initRequest();
    }

    /**
     * 获取图片、语音、文件的上传路由
     */
    private void initRequest() {
        // The three route requests are tagged 1, 2 and 3. Their results come back as EventType
        // events, and MessageEventBus(EventType) stores each route by that number.
        PublicHttpRequest.getInstance().getLoadImgRoute("img", 1);
        PublicHttpRequest.getInstance().getLoadImgRoute("voice", 2);
        PublicHttpRequest.getInstance().getLoadImgRoute("file", 3);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_close, R.id.tv_invitation, R.id.tv_wechat, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Every toolbar click first hides the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_close:
                //拉黑或取消拉黑
                String trim = tvClose.getText().toString().trim();
                String msg = "";
                if (TextUtils.equals("取消设置", trim)) {
                    msg = "是否取消拉黑设置";
                } else if (TextUtils.equals("不感兴趣", trim)) {
                    msg = "是否将对方拉黑";
                }
                //显示dialog
                AlertDialog RenewalDialog = new AlertDialog(this).builder();
                RenewalDialog.setGone().setTitle("提示").setMsg(msg).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same endpoint is called for both blocking and unblocking. The
                        // response message text tells which way it went, and the observer in
                        // onCreate uses that text to set the label.
                        HttpRequest.build(mContext, ApiURL.GLOBAL_CHAT + "Chatbse/addRemoveblackuser")
                                .addHeaders("Charset", "UTF-8")
                                .addParameter("key", key)
                                .addParameter("touid", usid).setJsonResponseListener(new JsonResponseListener() {
                            @Override
                            public void onResponse(JsonMap data, Exception error) {
                                LogUtil.error("拉黑", new Gson().toJson(data));
                                // postValue hands the result to the LiveData observer on the main
                                // thread, whichever thread this callback runs on.
                                setBlackResult.postValue(new Event<>(new BlackResult(data, error)));
                            }
                        }).doPost();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RenewalDialog.dismiss();
                    }
                }).setCancelable(true).show();
                break;
            case R.id.tv_invitation:
                // Opens ChoseDemandActivity with the key. That screen can post the "demand" event
                // that MessageEventBus sends.
                Intent intent = new Intent(mContext, ChoseDemandActivity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                break;
            case R.id.tv_wechat:
                sendtype("wechat", "微信号");
                break;
            case R.id.tv_phone:
                sendtype("phone", "手机号");
                break;
        }
    }

    /**
     * Gated by the iswechat and isphone flags from the history response. When an exchange is
     * allowed, it asks for confirmation, adds a local pending row and sends a socket message of
     * that type with empty content.
     */
    public void sendtype(final String type, final String msgtype) {
        if (TextUtils.equals("wechat", type) && !iswechat) {
            ToastUtil.myToast(wechatmsg);
            return;
        }
        if (TextUtils.equals("phone", type) && !isphone) {
            ToastUtil.myToast(phonemsg);
            return;
        }
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone()
                .setTitle("提示")
                .setMsg("是否与对方交换" + msgtype)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The local row shows a status text, and its mestype "wechat" or "phone"
                        // is what onagree, onrefuse and onjump later check. Status "0" is pending;
                        // onagree sets "1" and onrefuse sets "2".
                        GetChatMessageData getChatMessageData = new GetChatMessageData();
                        getChatMessageData.setContent("");
                        getChatMessageData.setIsMeSend(1);
                        getChatMessageData.setIsRead(1);
                        getChatMessageData.setContent("请求交换" + msgtype + "已发出");
                        getChatMessageData.setFrom_client_id(id);
                        getChatMessageData.setMestype(type);
                        getChatMessageData.setType("say");
                        getChatMessageData.setStatus("0");
                        getChatMessageData.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                        getChatMessageData.setMulitm(1);
                        getChatMessageData.setSendtype("CHAT_ITEM_SENDING");
                        // The row keeps the value from this second call. It is passed to sendMsg
                        // and matched later against the server's mesid to mark the row sent.
                        getChatMessageData.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                        editText.clearFocus();
                        initChatMsgListView(getChatMessageData);
                        try {
                            // Content is "" and the message type is the exchange type, so the
                            // server and the peer see a request of that kind.
                            jWebSClientService.sendMsg("", usid, auth_uid, key, type, getChatMessageData.getTime(), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenewalDialog.dismiss();
            }
        }).setCancelable(true).show();

    }

    @Override
    public void onRequestSuccess(GetChatUserInfoData data) {
        // head_pic_me is our own avatar and head_pic is the other party's. Both feed the IMAdapter
        // built in initView.
        head_pic_me = data.getInfo().getUser_info().getHead_pic();
        // Our id comes from the stored user info, not from this response.
        id = Integer.valueOf(getUserInfo().getUser_id());
        head_pic = data.getInfo().getTo_user_info().getHead_pic();
        // The title is used only when no "chat_title" extra was given. For a name "A" and an
        // auth_name "B", the title becomes "A(B)".
        if (TextUtils.isEmpty(chatTitle)) {
            tbTvBarTitle.setText(data.getInfo().getTo_user_info().getName());
            if (!TextUtils.isEmpty(auth_name)) tbTvBarTitle.append("(" + auth_name + ")");
        }
        // initView must run after usid, key and both avatars are set, because it builds the
        // adapter and panels from them and then loads the history.
        initView();
    }

    @Override
    public void onRequestFailure(String code) {
        // Without profile data the screen cannot build its list, so it closes.
        ToastUtil.myToast("连接失败请重试");
        finish();
    }

    @Override
    public void error(String e) {

    }

    /**
     * Image upload callback. A worker thread posts a what 1 message carrying the uploaded URL and
     * the local row's time key, and MyHandler then sends the img message on the main thread.
     */
    @Override
    public void success(final UpImageBean bean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                Bundle data = new Bundle();
                data.putString("url", bean.getUrl());
                data.putString("time", bean.getTime());
                msg.setData(data);
                MyHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void errorfile(String e) {

    }

    /**
     * File and voice upload callback. A what 2 message carries the URL, the time key, the message
     * type and the filetime, so MyHandler can update the local row and send it.
     */
    @Override
    public void successfile(final UpImageBean bean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                Bundle data = new Bundle();
                data.putString("url", bean.getUrl());
                data.putString("time", bean.getTime());
                data.putString("type", bean.getType());
                data.putString("filetime", bean.getFiletime());
                msg.setData(data);
                MyHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void progress(String url) {

    }

    @Override
    public void progressfile(String url) {

    }

    /**
     * Returns false both when the file is missing and when creating or checking it throws.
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

    public void initView() {
        // The order of the fragments fixes their viewpager index, and the view starts on the
        // emotion panel at index 0.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        chatFunctionFragment = ChatFunctionFragment.newInstance(usid);
        fragments.add(chatFunctionFragment);
        chatCommonLanguageFragment = ChatCommonLanguageFragment.newInstance(key);
        fragments.add(chatCommonLanguageFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // EmotionInputDetector wires the panel, viewpager, list, edit text and buttons together.
        // The send button binding also gets the service, usid and key, but the setOnClickListener
        // near the end of initView replaces any earlier listener, so that button finally calls
        // onsend.
        mDetector = EmotionInputDetector.with(this).setEmotionView(emotionLayout).setViewPager(viewpager).bindToContent(chatList).bindToEditText(editText).bindToEmotionButton(emotionButton).bindToAddButton(emotionAdd).bindToSendButton(emotionSend, jWebSClientService, usid, key).bindToVoiceButton(emotionVoice).bindToLanguage(emotionCommonLanguage).bindAudioBtn(btnAudio).build();
        GlobalOnItemClickManagerUtils globalOnItemClickListener = GlobalOnItemClickManagerUtils.getInstance(this);
        // Emoji item clicks insert into this edit text.
        globalOnItemClickListener.attachToEditText(editText);

        btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            public void onFinishedRecord(String audioPath, int time) {
                LogUtil.error("voice", "录音结束回调");
                // Only an existing recording is posted. The "voice" event carries the local path
                // and the duration, and MessageEventBus adds the row and uploads it.
                if (new File(audioPath).exists()) {
                    GetChatMessageData getChatMessageData = new GetChatMessageData();
                    getChatMessageData.setMestype("voice");
                    getChatMessageData.setContent(audioPath);
                    getChatMessageData.setVoicetime(time);
                    EventBus.getDefault().post(getChatMessageData);
                }
            }
        });

        layoutManager = new MyLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        layoutManager.setStackFromEnd(false);//设置事是否倒置View
        chatList.setLayoutManager(layoutManager);
        // The right-side avatar is auth_head when that extra is given, otherwise our own profile
        // avatar.
        imAdapter = new IMAdapter(mContext, chatMessageList, head_pic, TextUtils.isEmpty(auth_head) ? head_pic_me : auth_head);
        imAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final AlertDialog RenewalDialog = new AlertDialog(NewChatActivity.this).builder();
                RenewalDialog.setGone()
                        .setTitle("提示")
                        .setMsg("是否撤回此条消息")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // DateUtil.getDiffDatetime gets the row's time and the current
                                // timestamp, and its result is parsed as an integer. For example,
                                // a value of 2 sends the recall and a value of 4 shows the toast,
                                // whose text puts the limit at three minutes.
                                String diffDatetime = DateUtil.getDiffDatetime(imAdapter.getData().get(position).getTime(), DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                                if (Integer.valueOf(diffDatetime) <= 3) {
                                    try {
                                        // The recall uses the row's server id, which comes from
                                        // the history or from a "send" acknowledgement. The
                                        // "recall" broadcast branch later marks the row.
                                        jWebSClientService.sendrecall(key, imAdapter.getData().get(position).getId(), usid);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.myToast("此条消息超过三分钟无法撤回");
                                }
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RenewalDialog.dismiss();
                    }
                }).setCancelable(true).show();

                return true;
            }
        });

        imAdapter.setOnViewClickListener(new IMAdapter.OnViewClickListener() {
            @Override
            public void onimg(int position, View view) {//点击了图片
                LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==onimg==>" + imAdapter.getData().get(position).getSendtype());
                // porUrlList is reused and cleared on each tap, so ImageActivity always gets a
                // one-element array and opens it at index 0 with no transition animation.
                porUrlList.clear();
                if (!TextUtils.isEmpty(imAdapter.getData().get(position).getContent())) {
                    porUrlList.add(imAdapter.getData().get(position).getContent());
                    String[] urlList = porUrlList.toArray(new String[porUrlList.size()]);
                    Intent intent = new Intent(NewChatActivity.this, ImageActivity.class);
                    intent.putExtra("data", urlList);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onfile(final int position) {
                LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==onfile==>" + imAdapter.getData().get(position).getSendtype());
                // Rows still uploading hold a local path rather than a URL, so downloading is
                // refused until the upload finishes.
                if (TextUtils.equals("CHAT_ITEM_SENDING", imAdapter.getData().get(position).getSendtype())) {
                    ToastUtil.myToast("正在努力上传，请稍后....");
                } else {
                    // The download goes by the row's content URL. onPrepare marks downloadtype "0"
                    // and onSuccess marks "1" so the adapter can show progress; onRepeat, which
                    // receives a local File, opens it.
                    new AndroidDownloadManager(NewChatActivity.this, imAdapter.getData().get(position).getContent())
                            .setListener(new DownloadManagerListener() {
                                @Override
                                public void onPrepare() {
                                    chatMessageList.get(position).setDownloadtype("0");
                                    imAdapter.setNewData(chatMessageList);
                                    imAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onSuccess(File file, String content) {
                                    chatMessageList.get(position).setDownloadtype("1");
                                    imAdapter.setNewData(chatMessageList);
                                    imAdapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    LogUtil.error("error", imAdapter.getData().get(position).getContent());
                                    ToastUtil.myToast("下载失败，请检查网络");
                                }

                                @Override
                                public void onRepeat(File file) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    //兼容7.0及以后版本
                                    Uri uri = FileProvider.getUriForFile(NewChatActivity.this, "com.talvivan.www.subjects.fileprovider", file);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    }
                                    // The MIME type comes from the lower-cased text after the last
                                    // dot. For example, "Report.PDF" gives "pdf" and then
                                    // application/pdf; a name without a dot uses the whole name as
                                    // the extension.
                                    intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase()));
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // Shown when no installed app handles that type.
                                        ToastUtil.myToast("没有可以打开此文件的应用");
                                    }
                                }
                            })
                            .download();

                }
            }

            @Override
            public void onvoice(final int position, final View view) {
                LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==onvoice==>" + imAdapter.getData().get(position).getSendtype());
                // Only voice rows play. Other message types ignore the tap.
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "voice")) {
                    LogUtil.error("voice", "1");
                    if (TextUtils.equals("CHAT_ITEM_SENDING", imAdapter.getData().get(position).getSendtype())) {
                        ToastUtil.myToast("正在努力上传，请稍后....");
                    } else {
                        new AndroidDownloadManager(NewChatActivity.this, imAdapter.getData().get(position).getContent())
                                .setListener(new DownloadManagerListener() {
                                    @Override
                                    public void onPrepare() {
                                        LogUtil.error("voice", "3");
                                    }

                                    @Override
                                    public void onSuccess(File file, String content) {
                                        LogUtil.error("voice", "2");
                                        // The side decides which static frame and which animation
                                        // the icon uses.
                                        boolean isSend = imAdapter.getData().get(position).getFrom_client_id() == id;

                                        // A non-null ivAudio means some clip is playing. This tap
                                        // then only restores that icon's static frame and resets
                                        // the player, even when another bubble was tapped.
                                        if (ivAudio != null) {
                                            if (isSend) {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            } else {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            ivAudio = null;
                                            MediaManager.reset();
                                        } else {
                                            // Starts playback: find this item's voice icon, reset
                                            // the player, start the side's AnimationDrawable and
                                            // play the downloaded content. On completion the
                                            // static frame is restored and the player released.
                                            ivAudio = view.findViewById(R.id.chat_item_voice);
                                            MediaManager.reset();
                                            if (isSend) {
                                                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                            } else {
                                                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                            }
                                            // The cast holds because the background was just set
                                            // to one of the animation list drawables.
                                            AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                                            drawable.start();
                                            MediaManager.playSound(NewChatActivity.this, content, new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    if (isSend) {
                                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                                    } else {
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
                                        LogUtil.error("error", imAdapter.getData().get(position).getContent());
                                        ToastUtil.myToast("下载失败，请检查网络");
                                    }

                                    @Override
                                    public void onRepeat(File file) {
                                        // Same toggle as onSuccess, except it plays the local file
                                        // path that the download manager passes in.
                                        boolean isSend = imAdapter.getData().get(position).getFrom_client_id() == id;

                                        if (ivAudio != null) {
                                            if (isSend) {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            } else {
                                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            ivAudio = null;
                                            MediaManager.reset();
                                        } else {
                                            ivAudio = view.findViewById(R.id.chat_item_voice);
                                            MediaManager.reset();
                                            if (isSend) {
                                                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                                            } else {
                                                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                                            }
                                            AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                                            drawable.start();
                                            MediaManager.playSound(NewChatActivity.this, file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    if (isSend) {
                                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                                    } else {
                                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                                    }
                                                    ivAudio = null;
                                                    MediaManager.release();
                                                }
                                            });
                                        }
                                    }
                                })
                                .download();
                    }
                }
            }

            @Override
            public void oninfo(final int position, final String mid, final String is_send) {//点击了头像
                // is_send "1" means our own avatar. The first tap on a side fetches the user type
                // through toUserInfo, which navigates and caches it; later taps use the cache.
                if (TextUtils.equals(is_send, "1")) {
                    if (righttype == null) {
                        toUserInfo(mid, is_send);
                    } else {
                        ToUserActivity(mid, righttype);
                    }
                } else {
                    if (lefttype == null) {
                        toUserInfo(mid, is_send);
                    } else {
                        ToUserActivity(mid, lefttype);
                    }
                }
            }

            @Override
            public void ondemand(final int position, final String rid, final String is_send) {
                LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==ondemand==>" + imAdapter.getData().get(position).getSendtype());
                // An "interview" row opens the position details with rid as "data". Any other row
                // opens the CV screen with rid as "position".
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "interview")) {
                    Intent intent = new Intent(NewChatActivity.this, PositionDetailsActivity.class);
                    intent.putExtra("data", rid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewChatActivity.this, CurriculumVitaeActivity.class);
                    intent.putExtra("position", rid);
                    startActivity(intent);
                }
            }

            @Override
            public void onagree(int position) {
                LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==onagree==>" + imAdapter.getData().get(position).getSendtype());
                // Agreeing marks the row status "1" locally and sends content "agree_" plus the
                // row's server id with the same type. For example, id "42" sends "agree_42".
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "wechat")) {
                    chatMessageList.get(position).setStatus("1");
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("agree_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "wechat", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "phone")) {
                    chatMessageList.get(position).setStatus("1");
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("agree_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "phone", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onrefuse(int position) {
                // Refusing marks status "2" and sends "reject_" plus the row's id, mirroring
                // onagree.
                if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "wechat")) {
                    chatMessageList.get(position).setStatus("2");
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("reject_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "wechat", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(imAdapter.getData().get(position).getMestype(), "phone")) {
                    chatMessageList.get(position).setStatus("2");
                    imAdapter.notifyDataSetChanged();
                    try {
                        jWebSClientService.sendMsg("reject_" + imAdapter.getData().get(position).getId(), usid, auth_uid, key, "phone", DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void oncopy(int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(imAdapter.getData().get(position).getContent());
                ToastUtil.myToast("已复制到剪贴板");
            }

            @Override
            public void onjump(int position) {
                // For "wechat" rows, the content is copied first and then a fixed launcher
                // component is started. A missing app raises ActivityNotFoundException and shows a
                // toast instead.
                if (TextUtils.equals("wechat", imAdapter.getData().get(position).getMestype())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(imAdapter.getData().get(position).getContent());
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ToastUtil.myToast("检查到您手机没有安装微信，请安装后使用该功能");
                    }
                } else {
                    // Any other row passes its content to CommonHelper.gotoPhone.
                    CommonHelper.gotoPhone(mContext, imAdapter.getData().get(position).getContent());
                }
            }
        });
        chatList.setAdapter(imAdapter);
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the panel and keyboard. Returning false lets the touch
                // still scroll the list.
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                editText.clearFocus();
                return false;
            }
        });
        // 监听聊天内容RecyclerView的布局改变
        chatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list shrank, usually because the keyboard opened. The
                // scroll is posted so it runs after layout, and it is skipped when the list is
                // empty.
                if (bottom < oldBottom) {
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
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Starting a drag hides the panel and keyboard. Other scroll states are
                    // ignored.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }
        });
        emotionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onsend();
            }
        });
        // Runs last, so imAdapter exists by the time the history response fills the list.
        Gethistory();
    }

    public void onsend() {
        // Input that is empty or only whitespace sends nothing.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            return;
        }
        // Shows the add button again in place of send, as the input is about to be cleared.
        emotionAdd.setVisibility(View.VISIBLE);
        emotionSend.setVisibility(View.GONE);
        GetChatMessageData getChatMessageData = new GetChatMessageData();
        getChatMessageData.setContent(editText.getText().toString().trim());
        getChatMessageData.setIsMeSend(1);
        getChatMessageData.setIsRead(1);
        getChatMessageData.setFrom_client_id(id);
        getChatMessageData.setMestype("text");
        getChatMessageData.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
        getChatMessageData.setMulitm(1);
        getChatMessageData.setSendtype("CHAT_ITEM_SENDING");
        // This time value is the message key: sendMsg gets it, and the "send" acknowledgement's
        // mesid is matched against it.
        getChatMessageData.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
        editText.clearFocus();
        initChatMsgListView(getChatMessageData);
        try {
            // Sends the untrimmed text, while the local row shows the trimmed text. The field is
            // cleared only after this call, so reordering these lines would send an empty message.
            jWebSClientService.sendMsg(editText.getText().toString(), usid, auth_uid, key, "text", getChatMessageData.getTime(), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editText.setText("");
    }

    public void ToUserActivity(String uid, GetUserTypeData data) {
        // Type "1" opens the company page by user id. Any other type opens the CV screen by the
        // rid from the lookup.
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

    //点击头像获取对方信息
    public void toUserInfo(final String uid, final String is_send) {
        HttpParams params = new HttpParams();
        params.put("user_id", uid);
        LogUtil.error("获取点击头像信息", "json===" + params.toString());
        // Calls the Center.GetUserType service. CallBackProxy unwraps CustomApiResult into
        // GetUserTypeData, and the empty braces make an anonymous subclass, so its generic type
        // arguments stay in the class signature for reflection.
        EasyHttp.post("/api/Public/api/").params("service", "Center.GetUserType").params(params)
                .execute(new CallBackProxy<CustomApiResult<GetUserTypeData>, GetUserTypeData>(new SimpleCallBack<GetUserTypeData>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取我的评论列表", "e==" + e.getMessage());
                        ToastUtil.myToast("获取信息失败请重试");
                    }

                    @Override
                    public void onSuccess(GetUserTypeData data) {
                        if (data != null) {
                            // Navigates first, then caches the result on the side given by
                            // is_send, so the next avatar tap skips this request.
                            ToUserActivity(uid, data);
                            if (TextUtils.equals("1", is_send)) {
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

    //获取历史消息
    public void Gethistory() {
        //请求参数
        Map<String, String> json = new HashMap<>();
        json.put("key", key);
        json.put("usid", usid);
        // A missing auth_uid is sent as an empty string.
        json.put("auth_uid", TextUtils.isEmpty(auth_uid) ? "" : auth_uid);
        json.put("from", "app");
        json.put("id", "1");
        // The HTTP_TAG given at the end lets onDestroy cancel this request.
        OKHttpUtils.newInstance(NewChatActivity.this)
                .postAsyncContextData(ApiURL.GLOBAL_CHAT + "Chatbse/getlastmeslog", NewChatActivity.this, json, new OKHttpUtils.MyCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.error("e", e.toString());
                        // A failure also clears any connecting dialog.
                        myProgressDialog.dismiss();
                        ToastUtil.myToast("连接失败请重试");
                    }

                    @Override
                    public void onResponse(int stateCode, String data, String url) throws ParseException {
                        GetHistoryData getHistoryData = GsonUtil.jsonToBean(data, GetHistoryData.class);
                        LogUtil.error("code", data);
                        // Clears the progress dialog through MyHandler whatever the response code.
                        MyHandler.sendEmptyMessage(8);
                        if (getHistoryData.getData().getCode() == 0) {
                            if (getHistoryData.getData().getInfo() != null && getHistoryData.getData().getInfo().size() > 0) {
                                for (int i = 0; i < getHistoryData.getData().getInfo().size(); i++) {
                                    GetChatMessageData getChatMessageData = new GetChatMessageData();
                                    getChatMessageData.setContent(getHistoryData.getData().getInfo().get(i).getContent());
                                    getChatMessageData.setFrom_client_id(getHistoryData.getData().getInfo().get(i).getFrom_client_id());
                                    getChatMessageData.setTime(getHistoryData.getData().getInfo().get(i).getTime());
                                    getChatMessageData.setMestype(getHistoryData.getData().getInfo().get(i).getMestype());
                                    getChatMessageData.setFiletime(getHistoryData.getData().getInfo().get(i).getFiletime());
                                    getChatMessageData.setStatus(getHistoryData.getData().getInfo().get(i).getStatus());
                                    getChatMessageData.setType(getHistoryData.getData().getInfo().get(i).getType());
                                    getChatMessageData.setId(getHistoryData.getData().getInfo().get(i).getId() + "");
                                    // A row goes on the other party's side only when it is from
                                    // neither our id nor auth_uid. For example, with id 10 and
                                    // auth_uid "15", a row from 15 is shown as ours, and its read
                                    // flag picks the read or success state.
                                    if (getHistoryData.getData().getInfo().get(i).getFrom_client_id() != id && !TextUtils.equals(auth_uid, getHistoryData.getData().getInfo().get(i).getFrom_client_id() + "")) {
                                        getChatMessageData.setMulitm(2);
                                    } else {
                                        if (TextUtils.equals(getHistoryData.getData().getInfo().get(i).getIs_read() , "1")) {
                                            getChatMessageData.setSendtype("CHAT_ITEM_SEND_READ");
                                        } else {
                                            getChatMessageData.setSendtype("CHAT_ITEM_SEND_SUCCESS");
                                        }

                                        getChatMessageData.setMulitm(1);
                                    }
                                    // Appended after any rows that broadcasts added before the
                                    // history arrived.
                                    chatMessageList.add(getChatMessageData);
                                }
                                imAdapter.setNewData(chatMessageList);
                                // Jumps, without animation, to the newest message.
                                chatList.scrollToPosition(imAdapter.getItemCount() - 1);
                            }
                            // These flags and messages gate sendtype. Each message is stored only
                            // when its exchange is not allowed.
                            iswechat = getHistoryData.getData().getChange().getWeixin().isStatus();
                            isphone = getHistoryData.getData().getChange().getMobile().isStatus();
                            //如果不能发送微信,保存提示信息
                            if (!iswechat) {
                                wechatmsg = getHistoryData.getData().getChange().getWeixin().getMsg();
                            }
                            //如果不能发送手机,保存提示信息
                            if (!isphone) {
                                phonemsg = getHistoryData.getData().getChange().getMobile().getMsg();
                            }
                            // Sets the block button label to match the server's block state, which
                            // onViewClicked reads later.
                            if (getHistoryData.getData().getChange().isIs_black()) {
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

    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // This action must match the one the socket side uses for its local broadcasts.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, filter);
    }

    /**
     * 动态显示消息记录。
     */
    private void initChatMsgListView(GetChatMessageData getChatMessageData) {
        // Rows are added even before the adapter exists. setNewData gets the same list, and the
        // view scrolls to the new last row.
        chatMessageList.add(getChatMessageData);
        if (imAdapter != null) {
            imAdapter.setNewData(chatMessageList);
            chatList.scrollToPosition(chatMessageList.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        //防止内存泄露
        OKHttpUtils.newInstance(mContext).cancel(HTTP_TAG);
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver);
        //解绑事件总线
        EventBus.getDefault().unregister(this);

        super.onDestroy();

    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Receives socket messages as JSON in the "message" extra and acts on the type field. Unknown
     * types are ignored.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            GetChatMessageData getChatMessageData = GsonUtil.jsonToBean(message, GetChatMessageData.class);
            // "resay" rows are copied with a local timestamp. Ours go on the right; rows from usid
            // go on the left and also trigger an online notice. Rows from anyone else are dropped.
            if (TextUtils.equals(getChatMessageData.getType(), "resay")) {
                GetChatMessageData bean = new GetChatMessageData();
                bean.setContent(getChatMessageData.getContent());
                bean.setIsMeSend(0);
                bean.setIsRead(1);
                bean.setFiletime(getChatMessageData.getFiletime());
                bean.setStatus(getChatMessageData.getStatus());
                bean.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                bean.setMestype(getChatMessageData.getMestype());
                bean.setType(getChatMessageData.getType());
                bean.setId(getChatMessageData.getId());
                bean.setMestype(getChatMessageData.getMestype());
                if (getChatMessageData.getFrom_client_id() == id) {
                    bean.setMulitm(1);
                    initChatMsgListView(bean);
                } else if (TextUtils.equals(getChatMessageData.getFrom_client_id() + "", usid)) {
                    bean.setMulitm(2);
                    initChatMsgListView(bean);
                    try {
                        jWebSClientService.sendonline(key, usid, auth_uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (TextUtils.equals("send", getChatMessageData.getType())) {
                // An acknowledgement's mesid is the time key of the local row. For example, a row
                // whose time is T becomes CHAT_ITEM_SEND_SUCCESS and takes the server id when an
                // ack arrives with mesid T.
                for (int i = 0; i < chatMessageList.size(); i++) {
                    if (TextUtils.equals(chatMessageList.get(i).getTime(), getChatMessageData.getMesid())) {
                        chatMessageList.get(i).setSendtype("CHAT_ITEM_SEND_SUCCESS");
                        chatMessageList.get(i).setId(getChatMessageData.getId());
                        imAdapter.notifyDataSetChanged();
                    }
                }
            } else if (TextUtils.equals("nologin", getChatMessageData.getType())) {
                // The server reports no login, so a login is sent with the key.
                try {
                    jWebSClientService.sendlogin(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("say", getChatMessageData.getType())) {
                GetChatMessageData bean = new GetChatMessageData();
                bean.setContent(getChatMessageData.getContent());
                bean.setIsMeSend(0);
                bean.setIsRead(1);
                bean.setFiletime(getChatMessageData.getFiletime());
                bean.setStatus(getChatMessageData.getStatus());
                bean.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                bean.setMestype(getChatMessageData.getMestype());
                bean.setType(getChatMessageData.getType());
                bean.setId(getChatMessageData.getId());
                if (getChatMessageData.getFrom_client_id() == id) {
                    bean.setMulitm(1);
                    initChatMsgListView(bean);
                } else if (TextUtils.equals(getChatMessageData.getFrom_client_id() + "", usid)) {
                    bean.setMulitm(2);
                    initChatMsgListView(bean);
                }
            } else if (TextUtils.equals("system", getChatMessageData.getType())) {
                ToastUtil.myToast(getChatMessageData.getMsg());
            } else if (TextUtils.equals("isread", getChatMessageData.getType())) {
                // Applies only when the reader is the other party. Every row, from either side, is
                // set to CHAT_ITEM_SEND_READ.
                if (TextUtils.equals(usid, getChatMessageData.getUid())) {
                    for (int i = 0; i < chatMessageList.size(); i++) {
                        chatMessageList.get(i).setSendtype("CHAT_ITEM_SEND_READ");
                    }
                    if (imAdapter != null) {
                        imAdapter.notifyDataSetChanged();
                    }
                }
            } else if (TextUtils.equals("login", getChatMessageData.getType())) {
                // After a login event, the online notice tells the server who this chat is with.
                try {
                    jWebSClientService.sendonline(key, usid, auth_uid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals("recall", getChatMessageData.getType())) {
                for (int i = 0; i < chatMessageList.size(); i++) {
                    // Matches the recalled server id and changes that row's mestype to "recall" so
                    // the adapter renders it as recalled.
                    if (TextUtils.equals(getChatMessageData.getMesid(), chatMessageList.get(i).getId())) {
                        chatMessageList.get(i).setMestype("recall");
                        imAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Handles GetChatMessageData events posted on EventBus, such as the voice event from the
     * record listener in initView. The annotation makes it run on the main thread, and mestype
     * picks the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    //聊天输入事件总线(常用语、语音、图片、文件、邀请投递)
    public void MessageEventBus(GetChatMessageData getChatMessageData) {
        switch (getChatMessageData.getMestype()) {
            case "common": //常用语
                // A common phrase only fills the input; the user still sends it.
                editText.setText(getChatMessageData.getContent());
                break;
            case "voice": //语音
                GetChatMessageData getChatMessageData2 = new GetChatMessageData();
                getChatMessageData2.setContent(getChatMessageData.getContent());
                getChatMessageData2.setIsMeSend(1);
                getChatMessageData2.setIsRead(1);
                getChatMessageData2.setFrom_client_id(id);
                getChatMessageData2.setMestype("voice");
                getChatMessageData2.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                getChatMessageData2.setMulitm(1);
                getChatMessageData2.setSendtype("CHAT_ITEM_SENDING");
                getChatMessageData2.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                // The duration from the recorder is formatted by MyUtils.formatTime and becomes
                // the row's filetime.
                getChatMessageData2.setFiletime(MyUtils.formatTime((getChatMessageData.getVoicetime())));
                editText.clearFocus();
                initChatMsgListView(getChatMessageData2);
                // The upload gets the local path, the time key, the type, the filetime and
                // voiceRoute. On success successfile hands the URL to MyHandler, which sends the
                // message.
                ossPresenterImp.uploadfiletime(getChatMessageData.getContent(), this, getChatMessageData2.getTime(), getChatMessageData2.getMestype(), getChatMessageData2.getFiletime() + "", voiceRoute);
                break;
            case "retry":
                try {
                    // "retry" sends a fresh login on the socket.
                    jWebSClientService.sendlogin(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "img"://图片
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                GetChatMessageData getChatMessageData3 = new GetChatMessageData();
                getChatMessageData3.setContent(getChatMessageData.getContent());
                getChatMessageData3.setIsMeSend(1);
                getChatMessageData3.setIsRead(1);
                getChatMessageData3.setFrom_client_id(id);
                getChatMessageData3.setMestype("img");
                getChatMessageData3.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                getChatMessageData3.setMulitm(1);
                getChatMessageData3.setSendtype("CHAT_ITEM_SENDING");
                getChatMessageData3.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(getChatMessageData3);
                // The image upload result comes back through success, which uses the same time key
                // to send the img message.
                ossPresenterImp.upLoadImagetime(getChatMessageData.getContent(), this, getChatMessageData3.getTime(), imgRoute);
                break;
            case "file": //上传文件
                LogUtil.error("file", "111111");
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                GetChatMessageData getChatMessageData4 = new GetChatMessageData();
                getChatMessageData4.setContent(getChatMessageData.getContent());
                getChatMessageData4.setIsMeSend(1);
                getChatMessageData4.setIsRead(1);
                getChatMessageData4.setFrom_client_id(id);
                getChatMessageData4.setMestype("file");
                getChatMessageData4.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                getChatMessageData4.setMulitm(1);
                getChatMessageData4.setSendtype("CHAT_ITEM_SENDING");
                getChatMessageData4.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(getChatMessageData4);
                // File uploads pass an empty filetime, which MyHandler turns into "1".
                ossPresenterImp.uploadfiletime(getChatMessageData.getContent(), this, getChatMessageData4.getTime(), getChatMessageData4.getMestype(), "", fileRoute);
                break;
            case "demand": //邀请投递
                GetChatMessageData getChatMessageData5 = new GetChatMessageData();
                getChatMessageData5.setContent(getChatMessageData.getContent());
                getChatMessageData5.setIsMeSend(1);
                getChatMessageData5.setIsRead(1);
                getChatMessageData5.setFrom_client_id(id);
                // Shown locally as "jl". The socket message content is the event's key value, not
                // its content.
                getChatMessageData5.setMestype("jl");
                getChatMessageData5.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM1(), "yyyy-MM-dd-HH-mm-ss"));
                getChatMessageData5.setMulitm(1);
                getChatMessageData5.setSendtype("CHAT_ITEM_SENDING");
                getChatMessageData5.setTime(DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
                editText.clearFocus();
                initChatMsgListView(getChatMessageData5);
                try {
                    jWebSClientService.sendMsg(getChatMessageData.getKey(), usid, auth_uid, key, "jl", getChatMessageData5.getTime(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    //获取聊天上传路由
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventType event) {
        // This local id shadows the int field id inside this method.
        String id = event.getId();
        int type = event.getIntType();
        String json = event.getContent();
        // Only route events are handled. The int type is the 1, 2 or 3 given in initRequest.
        if (id.contains("event_get_chat_upload_route")) {
            GetOSSConfigureInfoData data;
            try {
                // The TypeReference keeps the nested generic types so fastjson can build ReqResult
                // of GetOSSConfigureInfoData.
                ReqResult<GetOSSConfigureInfoData> reqResult = JSONObject.parseObject(json, new TypeReference<ReqResult<GetOSSConfigureInfoData>>() {
                });
                ReqData<GetOSSConfigureInfoData> reqData = reqResult.getData();
                // Only code 0 stores a route. A parse failure is printed and leaves the routes as
                // they were.
                if (reqData.getCode() == 0) {
                    data = reqData.getInfo();
                    if (type == 1) {
                        imgRoute = data;
                    } else if (type == 2) {
                        voiceRoute = data;
                    } else if (type == 3) {
                        fileRoute = data;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts a phrase into the input field without sending it.
     */
    public void CommonLanguage(String content) {
        editText.setText(content);
    }

    /**
     * 避免handle内存泄漏
     */
    private class MyHandler extends Handler {
        /**
         * The activity reference is held weakly and checked before each branch.
         */
        private WeakReference<NewChatActivity> mWeakReference;

        public MyHandler(NewChatActivity activity) {
            mWeakReference = new WeakReference<NewChatActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries an uploaded image URL and its time key, and sends the img message.
            if (msg.what == 1) {
                NewChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    String url = msg.getData().getString("url");
                    String time = msg.getData().getString("time");
                    try {
                        jWebSClientService.sendMsg(url, usid, auth_uid, key, "img", time, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (msg.what == 2) {
                NewChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    String url = msg.getData().getString("url");
                    String time = msg.getData().getString("time");
                    String type = msg.getData().getString("type");
                    String filetime = msg.getData().getString("filetime");
                    // A missing filetime is sent as "1".
                    if (TextUtils.isEmpty(filetime)) {
                        filetime = "1";
                    }
                    // Replaces the local path in the row that has this time key with the uploaded
                    // URL, so later taps download from the URL.
                    for (int i = 0; i < chatMessageList.size(); i++) {
                        if (TextUtils.equals(time, chatMessageList.get(i).getTime())) {
                            chatMessageList.get(i).setContent(url);
                            imAdapter.setNewData(chatMessageList);
                            imAdapter.notifyDataSetChanged();
                        }
                    }
                    try {
                        jWebSClientService.sendMsg(url, usid, auth_uid, key, type, time, filetime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // what 7 shows the connecting dialog through progressDialogEvent.
            if (msg.what == 7) {
                NewChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    progressDialogEvent.postValue(new Event<>("正在连接服务器...."));
                }
            }
            // what 8 is sent when the history response arrives and hides the dialog.
            if (msg.what == 8) {
                NewChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    progressDialogEvent.postValue(new Event<>(""));
                }
            }
            // what 9 hides the dialog and shows a timeout toast.
            if (msg.what == 9) {
                NewChatActivity activity = mWeakReference.get();
                if (activity != null) {
                    progressDialogEvent.postValue(new Event<>(""));
                    toastEvent.postValue(new Event<>("连接超时请重试"));
                }
            }
        }
    }

    /**
     * Pairs the block request's response map with its error so both reach the LiveData observer
     * together.
     */
    static class BlackResult {
        public JsonMap main;
        public Exception error;

        public BlackResult(JsonMap main, Exception error) {
            this.main = main;
            this.error = error;
        }
    }

    /**
     * These initializers run when the activity is constructed, before onCreate attaches observers,
     * even though they are declared at the end.
     */
    private MutableLiveData<Event<BlackResult>> setBlackResult = new MutableLiveData<>();
    private MutableLiveData<Event<String>> progressDialogEvent = new MutableLiveData<>();
    private MutableLiveData<Event<String>> toastEvent = new MutableLiveData<>();
    /**
     * Reused by onimg for the single image URL passed to ImageActivity.
     */
    private List<String> porUrlList = new ArrayList<>();
}
