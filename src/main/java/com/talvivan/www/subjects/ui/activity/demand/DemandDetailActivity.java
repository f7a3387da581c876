/*
 * Shows the details of one demand and lets the user edit it, delete it or cancel the application.
 * The intent's "data" extra supplies the demand id, and the presenter fetches the full record.
 * That record comes back through getDemandDetail, which fills the views and picks the buttons for
 * its status. Delete/cancel requests, QR-code parameters and edit refreshes all return as EventBus
 * events, handled in onMsgEvent. For that reason the activity stays registered from onCreate until
 * onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.demand.DemandInfo;
import com.talvivan.www.subjects.model.demand.DemandParams;
import com.talvivan.www.subjects.model.demand.MydemandList;
import com.talvivan.www.subjects.presenter.demand.DemandDetailPresenter;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.view.demand.IDemandDetailView;
import com.talvivan.www.subjects.utils.DataStorage;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandDetailActivity extends ABaseActivity<IDemandDetailView, DemandDetailPresenter> implements IDemandDetailView{


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.layout_main)
    View layoutMain;
    @BindView(R.id.demand_detail_time_tip)
    TextView getDdTimeTip;
    @BindView(R.id.demand_detail_order)
    TextView ddOrder;
    @BindView(R.id.demand_detail_txt)
    TextView ddTxt;
    @BindView(R.id.demand_detail_phone)
    TextView ddPhone;
    @BindView(R.id.demand_detail_wx)
    TextView ddWX;
    @BindView(R.id.demand_detail_state)
    TextView ddState;
    @BindView(R.id.demand_detail_time)
    TextView ddTime;
    @BindView(R.id.demand_detail_btn_edit)
    TextView ddBtnEdit;
    @BindView(R.id.demand_detail_btn_del)
    TextView ddBtnDel;
    @BindView(R.id.demand_detail_btn_cancel)
    TextView ddBtnCancel;
    @BindView(R.id.iv_code)
    ImageView ivCode;


    //传递过来的未整理的单个需求
    private MydemandList itemData;
    /**
     * Last detail record shown by setViewValue. It stays null until the first detail response
     * arrives, so edit, delete and cancel only show a toast before then.
     */
    private MydemandList mData;
    /**
     * Position from the "position" extra, or -1 when absent. It is passed unchanged to
     * AddDemandActivity when editing.
     */
    private int itemPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
        ButterKnife.bind(this);
        // Registration comes before initData because the request started there, like later ones,
        // reports back through events.
        EventBus.getDefault().register(this);

        initView();

        initData();
    }

    /**
     * A missing record or an empty id shows a toast and closes the page. Otherwise the presenter
     * request is the only path that loads the screen.
     */
    private void initData() {

        Intent intent = getIntent();

        itemData = (MydemandList) intent.getSerializableExtra("data");
        itemPos = intent.getIntExtra("position", -1);

        if (itemData != null) {

            if (TextUtils.isEmpty(itemData.getId())) {

                ToastUtil.myToast("需求不存在");

                finish();

                // finish() does not end this method, so the return is needed to skip the detail
                // request.
                return;
            }

            //请求详情
            getPresenter().getDemandDetail(itemData.getId());

        } else {

            ToastUtil.myToast("需求数据有误");

            finish();
        }
    }

    private void initView() {

        ViewTools.setViewValue(tbTvBarTitle, "需求详情");

    }


    /**
     * 设置需求详情
     */
    private void setViewValue(MydemandList listBean) {

        // With no cached parameters, a request is made instead. Its reply arrives as
        // event_add_demand_params_result, and setDemandParams then draws the QR code.
        DemandParams demandParams = DataStorage.getInstance().getInfo();

        if (demandParams == null) {

            //初始化数据，并显示二维码和微信号
            PublicHttpRequest.getInstance().demandParams(null);

        } else {

            initQrCode(demandParams);
        }

        // These defaults apply to status "0": edit and delete stay true and cancel stays false.
        // Every other status sets cancel to true.
        boolean delStatus = true;

        boolean cancelStatus = false;

        boolean editStatus = true;

        //保存数据用于修改
        mData = listBean;

        //订单号
        ViewTools.setViewValue(ddOrder, listBean.getHire_sn());

        //需求描述
        ViewTools.setViewValue(ddTxt, listBean.getDesc());

        //联系电话
        ViewTools.setViewValue(ddPhone, listBean.getMobile());

        //微信号
        ViewTools.setViewValue(ddWX, listBean.getWechat());

        //时间
        String timePart = listBean.getUpdate_time();

        // update_time wins over add_time. If both are empty, "0" is used, so the formatter never
        // receives an empty string.
        if (TextUtils.isEmpty(timePart)) {

            timePart = listBean.getAdd_time();

            timePart = TextUtils.isEmpty(timePart)?"0":timePart;
        }

        ViewTools.setViewValue(ddTime, DateUtil.getTimestamp2CustomType(timePart, "yyyy-MM-dd HH:mm"));

        //状态: 0：审核中/1：通过/2：取消申请/3：驳回 /4：已完成
        String stateTxt = "等待审核中...";

        // Only status "0", "1" and unrecognised values switch this to the application-time label.
        // Statuses "2", "3" and "4" keep the completion-time label.
        String timeTxt = "完成时间：";

        if (listBean.getStatus().equals("0")) {

            //待审核
            timeTxt = "申请时间：";

            delStatus = true;

        } else {
            //其他状态

            if (listBean.getStatus().equals("1")) {

                stateTxt = "您的申请已通过，马上为您安排制作";

                editStatus = false;

                delStatus = false;

                cancelStatus = true;

                timeTxt = "申请时间：";

            } else if (listBean.getStatus().equals("2")) {

                stateTxt = "您已取消该申请";

                editStatus = false;

                delStatus = false;

                cancelStatus = true;

            } else if (listBean.getStatus().equals("3")) {

                stateTxt = "您的申请被驳回，请修改后提交。";

                editStatus = false;

                delStatus = false;

                cancelStatus = true;

            } else if (listBean.getStatus().equals("4")) {

                stateTxt = "您的需求已完成，我们已经文件发送至您的邮箱，请注意查收";

                editStatus = true;

                delStatus = false;

                cancelStatus = true;

            }  else {

                // An unrecognised status sets all three flags to true.
                editStatus = true;

                delStatus = true;

                cancelStatus = true;

                timeTxt = "申请时间：";
            }
        }

        //状态
        ViewTools.setViewValue(ddState, stateTxt);

        //时间标题
        ViewTools.setViewValue(getDdTimeTip, timeTxt);

        // The three flags go to ViewTools.setGone in a fixed order: edit, delete, cancel.
        ViewTools.setGone(ddBtnEdit, editStatus);

        ViewTools.setGone(ddBtnDel, delStatus);

        ViewTools.setGone(ddBtnCancel, cancelStatus);
    }

    /**
     * Loads the QR image with a placeholder icon, then replaces any earlier long-press listener.
     * The method can run twice, from setViewValue and from setDemandParams.
     */
    void initQrCode(final DemandParams paramData) {

        GlideUtil.loadImage(paramData.getWechat_qrcode(), R.mipmap.icon_headhunting_code, ivCode);

        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if(paramData == null){

                    return false;
                }

                HeadHuntingPopuwindows pop = new HeadHuntingPopuwindows(DemandDetailActivity.this);

                pop.setWechatAccount(paramData.getWechat());

                //设置popuwindow窗口背景
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;

                //设置popuwindow窗口关闭监听
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });

                //将窗口背景设置为半透明
                getWindow().setAttributes(lp);

                // Making the popup focusable lets it take input focus, such as the back key, while
                // it is shown.
                pop.setFocusable(true);

                pop.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);

                // update() applies the focusable setting to the popup that is already showing.
                pop.update();

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }



    @OnClick({R.id.tb_IvReturn, R.id.demand_detail_btn_edit, R.id.demand_detail_btn_del, R.id.demand_detail_btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.demand_detail_btn_edit:
                //编辑
                editData();
                break;
            case R.id.demand_detail_btn_del:
                //删除
                delOrCalcel(true);
                break;
            case R.id.demand_detail_btn_cancel:
                //取消申请
                delOrCalcel(false);
                break;
        }
    }

    /**
     * Requires a logged-in user and a loaded detail record. The "service" value is the only
     * difference between deleting and cancelling. The outcome arrives later as
     * event_add_demand_del_cancel_success, which is handled by optSuccess.
     */
    public void delOrCalcel(boolean isDel){

        if(getUserInfo() == null || mData == null){

            ToastUtil.myToast("详情不存在");
            return;
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getUserId_2());
        httpParams.put("token", getUserToken());
        httpParams.put("id", mData.getId());

        if(isDel){
            //删除
            httpParams.put("service", "MyRequire.DelMyRequire");
        }else {
            //取消申请
            httpParams.put("service", "MyRequire.UpdateMyRequireStatus");
        }
        //删除或取消
        PublicHttpRequest.getInstance().getDemandDelOrCancel(httpParams);
    }

    //编辑
    private void editData(){

        // Only id, description, mobile and WeChat are copied into the DemandInfo passed on. A
        // successful edit triggers event_add_demand_list_refresh, which reloads this page.
        if(mData == null){

            ToastUtil.myToast("详情不存在");
            return;
        }

        DemandInfo demandInfo = new DemandInfo();
        demandInfo.setId(mData.getId());
        demandInfo.setDesc(mData.getDesc());
        demandInfo.setMobile(mData.getMobile());
        demandInfo.setWechat(mData.getWechat());

        Intent intent = new Intent(this, AddDemandActivity.class);
        intent.putExtra("data", demandInfo);
        intent.putExtra("position", itemPos);
        startActivity(intent);
    }

    /**
     * Presenter callback. A null bean leaves the current views unchanged and only shows a toast.
     */
    @Override
    public void getDemandDetail(MydemandList bean) {
        if(bean != null) {
            setViewValue(bean);
        }else {
            ToastUtil.myToast("获取详情数据失败");
        }
    }

    /**
     * Every check must pass before the message is shown: ret 200, data code 0, and a message
     * containing "成功". Example: for ret=200, code=0 and a message containing "删除成功", the toast is
     * shown and the page closes. Any other success message, such as a cancel, reloads the detail
     * so the status and buttons update.
     */
    private void optSuccess(String result){

        ReqResult<DemandInfo> reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<DemandInfo>>(){});

        if(reqResult == null|| reqResult.getRet() != 200) {
            return;
        }

        ReqData reqData = reqResult.getData();

        if(reqData == null || reqData.getCode() != 0){

            return;
        }

        String msg = reqData.getMsg();

        if(TextUtils.isEmpty(msg) || !msg.contains("成功")){

            return;
        }

        ToastUtil.myToast(msg);

        if(msg.contains("删除成功")){

            finish();
        }else {

            if(itemData != null && !TextUtils.isEmpty(itemData.getId())){

                getPresenter().getDemandDetail(itemData.getId());
            }

        }


    }

    /**
     * Left empty because request results for this page arrive through onMsgEvent.
     */
    @Override
    public void onRequestSuccess(String result) {

    }

    @Override
    public void onRequestFailure(String tips) {

    }

    /**
     * Runs on the main thread because the handlers touch views and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType eventType) {

        LogUtil.error(MyApplication.TAG, "==eventbus==DemandDetailActivity===>");

        final String result = eventType.getContent();

        // Events can still arrive while the activity is being torn down, so they are ignored once
        // it is destroyed.
        if (ViewTools.isDestroy(DemandDetailActivity.this)) {

            LogUtil.error(MyApplication.TAG, "==eventbus==DemandDetailActivity===>活动页面也销毁");
            return;
        }

        switch (eventType.getId()) {
            case "event_add_demand_del_cancel_success":
                //编辑，取消申请，删除

                optSuccess(result);

                break;
            case "event_add_demand_params_result":

                //需求参数初始化回调
                setDemandParams();

                break;
            case "event_add_demand_list_refresh":
                //编辑需求成功刷新详情数据
                if(itemData != null && !TextUtils.isEmpty(itemData.getId())){

                    getPresenter().getDemandDetail(itemData.getId());
                }

                break;
        }
    }

    /**
     * Reads the cache again after the parameter request finishes. A null value leaves the QR image
     * unchanged.
     */
    private void setDemandParams(){

        //数据初始化
        DemandParams demandParams = DataStorage.getInstance().getInfo();

        if(demandParams != null)initQrCode(demandParams);
    }

    @Override
    protected DemandDetailPresenter createPresenter() {
        return new DemandDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate and stops events reaching a
        // destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
