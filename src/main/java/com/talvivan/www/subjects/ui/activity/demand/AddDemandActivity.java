/*
 * Runs a form screen where the user enters a demand description, a phone number and a WeChat ID,
 * and either creates a new demand or edits one passed in through the "data" extra. A horizontal
 * list of preset tasks fills the description when tapped. That list starts with four defaults and
 * is replaced by the server task list once the demand parameters are cached in DataStorage. A new
 * demand is sent through PublicHttpRequest.addDemand, and its result comes back over EventBus to
 * onMsgEvent. An edit goes through DemandEditPresenter, and its result arrives in
 * editDemandSuccess. The info field decides which path submit takes, and demandData is the list
 * that both the adapter and the click handler read.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.demand.DemandInfo;
import com.talvivan.www.subjects.model.demand.DemandParams;
import com.talvivan.www.subjects.presenter.demand.DemandEditPresenter;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.adapter.main.HomeDemandDataAdapter;
import com.talvivan.www.subjects.ui.view.demand.IDemandEditView;
import com.talvivan.www.subjects.utils.DataStorage;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.SharedPreferencesUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.popuwindows.EditPhonePopuwindows;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDemandActivity extends ABaseActivity<IDemandEditView, DemandEditPresenter>
        implements IDemandEditView {


    /**
     * Root view of the layout, used as the anchor when the WeChat and phone-edit popups are shown
     * centred on screen.
     */
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.ac_rv_demand)
    RecyclerView acRvDemand;
    @BindView(R.id.ac_demand_content)
    EditText acDemandContent;
    @BindView(R.id.ac_demand_phone)
    EditText acDemandPhone;
    @BindView(R.id.ac_demand_weixin)
    EditText acDemandWX;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Shows the description length as "n/100", updated by the TextWatcher registered in onCreate.
     */
    @BindView(R.id.et_initiateevaluat_tv_size)
    TextView mTvContentLength;
    // 页面数据
    private List<String> demandData = new ArrayList<>();
    // 需求表
    private HomeDemandDataAdapter demandAdapter;
    /**
     * Demand passed in through the "data" extra. When it is non-null the form is prefilled from it
     * and submit sends an edit instead of a new demand.
     */
    private DemandInfo info;
    /**
     * Read from the "position" extra and left at -1 when the extra is absent.
     */
    private int itemPos = -1;
    /**
     * Value of the "key_is_from" extra. When it equals "newHomeFragment", a successful edit also
     * opens SubmitSuccessActivity.
     */
    private String isFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_demand);

        //绑定在activity中
        ButterKnife.bind(this);

        // 注册订阅
        EventBus.getDefault().register(this);

        // 初始化界面数据
        tbTvBarTitle.setText("确认需求表");
        // Runs after the EventBus registration, so the demand-parameter result that initData may
        // request has a subscriber ready in onMsgEvent.
        initData();
        // 初始化需求表
        initRecycleView();
        // 给数据表设置适配器
        initAdapter();
        // Only afterTextChanged does work. It rewrites the counter on every change, so a
        // 37-character description shows "37/100".
        acDemandContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                mTvContentLength.setText(length + "/100");

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Default preset tasks. setDemandParams swaps them for the server's task list when that
        // list is non-empty.
        demandData.add("电商运营服务");
        demandData.add("剪辑短视频");
        demandData.add("拍摄产品");
        demandData.add("修产品图");

        // Phone prefill takes the static DEMAND_PHONE when it is set. Otherwise it uses the stored
        // "last_login_phone", which defaults to "".
        if (TextUtils.isEmpty(SharedPreferencesUtils.DEMAND_PHONE)) {
            // 获取上次登录手机号
            String loginPhone = SharedPreferencesUtils.get(this, "last_login_phone", "").toString();
            ViewTools.setViewValue(acDemandPhone, loginPhone);
        } else {
            ViewTools.setViewValue(acDemandPhone, SharedPreferencesUtils.DEMAND_PHONE);
        }

        Intent intent = getIntent();

        if (intent != null) {
            info = (DemandInfo) intent.getSerializableExtra("data");
            isFrom = intent.getStringExtra("key_is_from");
            itemPos = intent.getIntExtra("position", -1);
        }
        // Runs after the phone prefill, so a demand being edited overwrites the prefilled fields
        // with its own values.
        if (info != null) {
            setViewValue();
        }


        // 获取数据
        DemandParams info = DataStorage.getInstance().getInfo();
        // This local DemandParams shadows the info field, which keeps holding the DemandInfo being
        // edited. Without cached parameters a request is made, and the QR code is set up later in
        // setDemandParams.
        if (info == null) {
            PublicHttpRequest.getInstance()
                    .demandParams(null);
        } else {
            // 初始化二维码连接
            initQrCode(info);
        }

    }

    private void setViewValue() {
        ViewTools.setViewValue(acDemandContent, info.getDesc());
        ViewTools.setViewValue(acDemandWX, info.getWechat());
        // The description and WeChat ID are always copied from the demand. The phone is copied
        // only when the demand has one, so otherwise the prefilled number stays.
        if (!TextUtils.isEmpty(info.getMobile())) {
            ViewTools.setViewValue(acDemandPhone, info.getMobile());
        }
    }

    private void initRecycleView() {

        // Horizontal, non-reversed layout so the preset tasks scroll sideways in one row.
        MyLayoutManager mLayoutManager = new MyLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        acRvDemand.setLayoutManager(mLayoutManager);
    }


    private void initAdapter() {
        demandAdapter = new HomeDemandDataAdapter(this);
        demandAdapter.addData(demandData);
        acRvDemand.setAdapter(demandAdapter);
        demandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap on the task that is already selected and any position outside
                // demandData. For example, with task 0 selected, tapping position 2 copies
                // demandData.get(2) into the description and moves the selection to 2.
                if (demandData == null || demandData.size() <= 0) {
                    return;
                }
                int selPos = demandAdapter.getSelPos();
                int size = demandData.size();
                if (selPos != position && position >= 0 && position < size) {
                    ViewTools.setViewValue(acDemandContent, demandData.get(position));
                    demandAdapter.setSelPos(position);
                    // Rebinds the whole list so both the previously selected row and the new one
                    // redraw.
                    demandAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 初始化二维码
     */
    void initQrCode(DemandParams paramData) {
        // Shows the placeholder icon until the QR image URL from the parameters loads.
        GlideUtil.loadImage(paramData.getWechat_qrcode(), R.mipmap.icon_headhunting_code, ivCode);
        // Can run twice, from initData and again from setDemandParams. Each call replaces the
        // previous long-click listener.
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (paramData == null) {
                    return false;
                }
                HeadHuntingPopuwindows popuwindows = new HeadHuntingPopuwindows(AddDemandActivity.this);
                popuwindows.setWechatAccount(paramData.getWechat());
                // The window attributes object is dimmed to 0.5 alpha and applied. The dismiss
                // listener captures the same object to restore alpha 1 when the popup closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                popuwindows.setFocusable(true);
                popuwindows.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                popuwindows.update();
                return true;
            }
        });
    }

    @OnClick({R.id.tb_IvReturn, R.id.ac_demand_phone_edit, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before handling any of the three clickable views.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ac_demand_phone_edit:
                // 修改手机号码
                EditPhonePopuwindows phonePopuwindows = new EditPhonePopuwindows(this);
                // Uses the same dim-and-restore pattern as the QR code popup.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                phonePopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                phonePopuwindows.setFocusable(true);
                phonePopuwindows.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                phonePopuwindows.update();
                break;
            case R.id.btn_submit:
                // 提交需求表
                submit();
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // 提交
        String content = acDemandContent.getText().toString();
        // Checks fields in a fixed order: description, then phone presence, then phone format,
        // then WeChat ID. The first failure shows a toast and stops, so no request is sent.
        String phone = acDemandPhone.getText().toString();
        String wx = acDemandWX.getText().toString();
        // 需求描述不能为空
        if (TextUtils.isEmpty(content)) {
            ToastUtil.myToast("请填写需求");
            return;
        }


        if (TextUtils.isEmpty(phone)) {
            ToastUtil.myToast("请填写手机号");
            return;
        } else {
            if (!MyUtils.checkMobileNumber(phone)) {
                ToastUtil.myToast("请填写正确手机号");
                return;
            }
        }

        if (TextUtils.isEmpty(wx)) {
            ToastUtil.myToast("请填写微信号");
            return;
        }


        // 创建请求参数
        HttpParams params = new HttpParams();
        // The user ID and token come from the base activity's getUserInfo.
        params.put("user_id", getUserInfo().getUser_id());
        params.put("token", getUserInfo().getToken());

        // 需求描述
        params.put("desc", content);
        // A new demand sends desc, mobile and wechat; type 1 here is matched against intType in
        // onMsgEvent. The edit branch also sends id.
        if (info == null) {
            // 手机号码
            params.put("mobile", phone);
            // 微信
            params.put("wechat", wx);
            // 提交
            PublicHttpRequest.getInstance()
                    .addDemand(params, 1);
        } else {
            // 编辑
            if (!TextUtils.isEmpty(phone) && MyUtils.checkMobileNumber(phone)) {
                // 手机号码
                params.put("mobile", phone);
            }

            if (!TextUtils.isEmpty(wx)) {
                // 微信
                params.put("wechat", wx);
            }
            // id

            params.put("id", info.getId());

            // The edit result returns through the presenter to editDemandSuccess, not through
            // onMsgEvent.
            getPresenter().
                    editDemand(params);
        }
    }

    /**
     * 接受订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msgEvent) {
        // Events can arrive after the activity has been torn down, so they are dropped once
        // ViewTools reports it destroyed.
        LogUtil.error(MyApplication.TAG, "==eventbus==addDemandActivity===>");
        String msg = msgEvent.getContent();
        int intType = msgEvent.getIntType();
        boolean destroyed = ViewTools.isDestroy(this);
        if (destroyed) {
            LogUtil.error(MyApplication.TAG, "==eventbus==addDemandActivity===>活动页面也销毁");
            return;
        }
        String id = msgEvent.getId();
        // The event id must be non-null, because a switch on a null String throws
        // NullPointerException. Ids not listed here are ignored.
        switch (id) {
            case "event_send_sms":
                // 发送短信回调
                verSmsCode(true, msg);
                break;
            case "event_ver_sms_code":
                // 校验短信验证码回调
                verSmsCode(false, msg);
                break;
            case "event_add_demand_params_result":
                // 获取需求表参数
                setDemandParams(msg);
                break;
            // Only intType 1 is handled, which matches the type submit passes to addDemand. Add
            // results with any other type are ignored here.
            case "event_add_demand_result":
                // 提交需求表
                if (intType == 1) {
                    // 添加
                    setDemandSubmit(msg);
                }

                break;
        }
    }

    /**
     * 验证码回调
     */
    private void verSmsCode(boolean sendType, String msg) {
        // Success requires ret 200 and data code 0. On a send success it toasts the server
        // message, or a default text when that message is empty. On a verify success it copies
        // DEMAND_PHONE into the phone field. A nonzero code toasts the server message if there is
        // one, and any other ret is silent.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The TypeReference keeps the generic ReqResult<DemandParams> type for fastjson, so
        // getData is deserialized as the nested object.
        ReqResult<DemandParams> result = JSONObject.parseObject(msg
                , new TypeReference<ReqResult<DemandParams>>() {
                });

        int ret = result.getRet();
        if (ret == 200) {
            ReqData resultData = result.getData();
            if (resultData.getCode() == 0) {
                if (sendType) {
                    // 发送
                    String msgString = TextUtils.isEmpty(resultData.getMsg()) ? "发送成功" : resultData.getMsg();

                    ToastUtil.myToast(msgString);
                } else {
                    // 校验
                    ViewTools.setViewValue(acDemandPhone, SharedPreferencesUtils.DEMAND_PHONE);
                }


            } else {
                if (!TextUtils.isEmpty(resultData.getMsg())) {
                    ToastUtil.myToast(resultData.getMsg());
                }
            }
        }


    }


    /**
     * 获取需求表参数回调
     */
    private void setDemandParams(String msg) {
        // 读取已保存的需求表参数
        DemandParams info = DataStorage.getInstance().getInfo();

        // Ignores msg and reads the cached parameters instead. If the cache is still empty,
        // nothing changes.
        if (info != null) {

            // 初始化二维码连接
            initQrCode(info);
            // 更新原始数据
            List<String> task = info.getTask();
            // An empty or missing server task list leaves the current presets in place.
            if (task != null && task.size() > 0) {
                demandData.clear();
                demandData.addAll(task);
                if (demandAdapter != null) {
                    demandAdapter.setNewData(demandData);
                    demandAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 添加需求表
     */
    private void setDemandSubmit(String msg) {
        // On success it posts a list-refresh event with empty content, toasts the server message
        // and closes the screen. A nonzero code only toasts, and any other ret does nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LogUtil.error(MyApplication.TAG, "==eventbus===提交需求回调==>" + msg);
        ReqResult<DemandInfo> result = JSONObject.parseObject(msg
                , new TypeReference<ReqResult<DemandInfo>>() {
                });

        int ret = result.getRet();
        if (ret == 200) {
            ReqData resultData = result.getData();
            if (resultData.getCode() == 0) {
                // 刷新需求表列表
                EventBus.getDefault().post(new EventType("event_add_demand_list_refresh", ""));

                ToastUtil.myToast(resultData.getMsg());
                finish();
            } else {
                if (!TextUtils.isEmpty(resultData.getMsg())) {
                    ToastUtil.myToast(resultData.getMsg());
                }
            }
        }
    }


    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestFailure(String reason) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to, and holding,
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected DemandEditPresenter createPresenter() {
        return new DemandEditPresenter();
    }

    @Override
    public void editDemandSuccess(String data) {
        // Unlike the add path, the refresh event posted here carries the raw response text.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ReqResult<DemandInfo> result = JSONObject.parseObject(data
                , new TypeReference<ReqResult<DemandInfo>>() {
                });

        int ret = result.getRet();
        if (ret == 200) {
            ReqData resultData = result.getData();
            if (resultData.getCode() == 0) {
                // 刷新需求表列表 修改
                EventBus.getDefault().post(new EventType("event_add_demand_list_refresh", data));

                ToastUtil.myToast(resultData.getMsg());
                // Only edits opened from "newHomeFragment" show the success screen. Every
                // successful edit then finishes this activity.
                if (TextUtils.equals(isFrom, "newHomeFragment")) {
                    Intent intent = new Intent(this, SubmitSuccessActivity.class);
                    intent.putExtra("key_is_from", "newHomeFragment");
                    startActivity(intent);
                }

                finish();
            }
        }
    }
}
