/*
 * Shows the signed-in user's demand list in a RecyclerView inside a SmartRefreshLayout, paging
 * through the presenter's getDemandList(page) with pull-to-refresh and load-more. Results come
 * back through the getDemandList and onRequestFailure callbacks. Those callbacks share the page
 * and isRefresh fields with refresh() and loadMore() to decide whether a batch replaces or extends
 * the adapter data. Item buttons open the detail or edit screens or send delete and cancel
 * requests, and EventBus messages reload the list after an add or a successful delete or cancel.
 */
package com.talvivan.www.subjects.ui.activity.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.demand.DemandInfo;
import com.talvivan.www.subjects.model.demand.MydemandList;
import com.talvivan.www.subjects.presenter.demand.MyDemandPresenter;
import com.talvivan.www.subjects.ui.adapter.mydemand.MyDemandAdapter;
import com.talvivan.www.subjects.ui.view.demand.IMyDemandView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的需求列表
 */
public class MyDemandActivity extends ABaseActivity<IMyDemandView, MyDemandPresenter>
        implements IMyDemandView, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;

    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;

    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * Hosts the pull-to-refresh and load-more gestures with this activity as listener for both;
     * refresh() and onRequestFailure switch its load-more on and off.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private MyDemandAdapter myDemandAdapter;

    /**
     * Next page number to request; starts at 1, is reset to 1 by refresh() and is advanced by
     * setData() after each response.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand);
        // Binding must follow setContentView so the annotated fields find their views, and must
        // come before initView, which uses them.
        ButterKnife.bind(this);
        // Registered before the first request so list-refresh and delete/cancel events are not
        // missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onRequestSuccess(String successResult) {

    }


    @Override
    protected MyDemandPresenter createPresenter() {
        return new MyDemandPresenter();
    }

    /**
     * Sets up the title, refresh colours and listeners, then the list and adapter, and only then
     * requests page 1, because the result callbacks write to the adapter.
     */
    private void initView() {
        ViewTools.setViewValue(tbTvBarTitle, "需求列表");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initRecycleView();

        initAdapter();

        // The first load is treated as a refresh, so the first page goes through the refresh
        // branch of setData() and a failure shows the empty state.
        isRefresh = true;
        getPresenter().getDemandList(page);
    }

    private void initRecycleView() {
        MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        myDemandAdapter = new MyDemandAdapter(this);
        recyclerView.setAdapter(myDemandAdapter);

        // Each callback ignores a null item; every one except onCancel records the tapped position
        // in itemClickPos.
        myDemandAdapter.setOnViewClickListener(new MyDemandAdapter.OnViewClickListener() {
            @Override
            public void onGoDetail(MydemandList itemData,int itemPos) {
                if(itemData!=null){
                    itemClickPos = itemPos;
                    Intent intent = new Intent(MyDemandActivity.this, DemandDetailActivity.class);
                    // The detail screen receives the whole item under "data" and its index under
                    // "position".
                    intent.putExtra("data",itemData);
                    intent.putExtra("position",itemPos);
                    startActivity(intent);
                }
            }

            @Override
            public void onDelet(MydemandList itemData,int itemPos) {
                if(itemData!=null){
                    itemClickPos = itemPos;
                    // true selects the delete service in delOrCalcel.
                    delOrCalcel(true,itemData);
                }
            }

            @Override
            public void onEdit(MydemandList itemData,int itemPos) {
                if(itemData!=null){
                    itemClickPos = itemPos;
                    editData(itemData);//跳转编辑界面
                }
            }

            @Override
            public void onCancel(MydemandList itemData,int itemPos) {
                if(itemData!=null){
                    // false selects the status-update service, which is used here for cancel.
                    delOrCalcel(false,itemData);
                }
            }
        });
    }

    /**
     * Position of the last item opened, edited or deleted; stays -1 until such a tap.
     */
    private int itemClickPos = -1;

    /**
     * 删除和取消请求
     */
    public void delOrCalcel(boolean isDel,MydemandList itemData){
        // Returns without sending anything when getUserInfo() is null. Otherwise it posts the user
        // id, token and item id with the service chosen by isDel. The reply is not read here; the
        // list reacts to the delete/cancel success event in onMsgEvent.
        if(getUserInfo()==null){
            return;
        }
        HttpParams params = new HttpParams();
        //公用参数
        params.put("user_id",getUserId_2());
        params.put("token",getUserToken());

        params.put("id",itemData.getId());
        if(isDel){
            params.put("service","MyRequire.DelMyRequire");
        }else{
            params.put("service","MyRequire.UpdateMyRequireStatus");
        }
        PublicHttpRequest.getInstance().getDemandDelOrCancel(params);
    }

    /**
     * 编辑数据跳转
     */
    private void editData(MydemandList itemData){
        // Only the id and description are copied into the DemandInfo passed to AddDemandActivity
        // as "data".
        DemandInfo demandInfo=new DemandInfo();
        demandInfo.setId(itemData.getId());
        demandInfo.setDesc(itemData.getDesc());

        Intent intent = new Intent(MyDemandActivity.this,AddDemandActivity.class);
        intent.putExtra("data",demandInfo);
        startActivity(intent);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            // Opens AddDemandActivity with no "data" extra, unlike the edit path in editData.
            case R.id.btn_submit://提交
                startActivity(new Intent(this, AddDemandActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread, so it may touch views directly. An event that arrives after the
     * activity is destroyed is only logged. Otherwise the event id picks a plain reload or the
     * parse-and-reload in optSuccess, and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType eventBusMessage) {
        LogUtil.error(MyApplication.TAG, "==eventbus==MyDemandActivity===>");
        String msg = eventBusMessage.getContent();
        if (ViewTools.isDestroy(this)) {
            LogUtil.error(MyApplication.TAG, "==eventbus==MyDemandActivity===>活动页面也销毁");
            return;
        }
        String id = eventBusMessage.getId();
        switch (id) {
            case "event_add_demand_list_refresh":
                refresh();
                break;
            case "event_add_demand_del_cancel_success"://删除成功后的通知
                optSuccess(msg);
                break;
        }
    }

    /**
     * 删除 or 取消 成功后提示
     */
    private void optSuccess(String content){
        //解析数据
        ReqResult<DemandInfo> data = JSONObject.parseObject(content,
                new TypeReference<ReqResult<DemandInfo>>() {
                });
        // A null parse result, a ret other than 200, a null data block, a code other than 0 or an
        // empty message all end without a toast. Only a message containing "成功" is toasted and
        // reloads the list from page 1.
        if (data == null) {
            return;
        }
        // 判斷返回值
        if (data.getRet() == 200) {
            ReqData<DemandInfo> demandData = data.getData();
            if (demandData == null) {
                return;
            }
            int code = demandData.getCode();
            switch (code) {
                case 0://请求成功
                    String codeStr = demandData.getMsg();
                    if (TextUtils.isEmpty(codeStr)) {
                        return;
                    }
                    if(codeStr.contains("成功")){
                        ToastUtil.myToast(codeStr);
                        refresh();
                    }
                    break;
            }
        }
    }

    /**
     * True while the pending request is a refresh of page 1 and false during load-more; setData
     * and both result callbacks branch on it.
     */
    private boolean isRefresh;
    /**
     * Size of the latest batch, 0 for a null list; a batch smaller than 10 is taken as the last
     * page.
     */
    private int PAGE_SIZE;

    /**
     * Advances page on every response, and failures undo that with page--. A refresh replaces the
     * adapter data even with null, while load-more appends only a non-empty batch. Example: a
     * load-more of page 2 that returns 10 items sets page to 3 and calls loadMoreComplete; 4 items
     * would call loadMoreEnd(false).
     */
    private void setData(List<MydemandList> demandLists) {
        page++;
        PAGE_SIZE = demandLists == null ? 0 : demandLists.size();
        //set data
        if (isRefresh) {
            myDemandAdapter.setNewData(demandLists);
        } else { // add data
            if (PAGE_SIZE > 0) {
                myDemandAdapter.addData(demandLists);
            }
        }

        if (PAGE_SIZE < 10) {
            myDemandAdapter.loadMoreEnd(isRefresh);
        } else {
            myDemandAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    /**
     * Requests the current page, which setData has already advanced past the last page loaded.
     */
    private void loadMore() {
        LogUtil.error(MyApplication.TAG, "==我的需求列表=====MyDemandActivity====loadMore===>");
        isRefresh = false;
        getPresenter().getDemandList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    private void refresh() {
        LogUtil.error(MyApplication.TAG, "==我的需求列表=====MyDemandActivity====refresh===>");
        page = 1;
        isRefresh = true;
        // Adapter load-more is paused while page 1 reloads and is turned back on by the result or
        // failure callback. The layout's load-more is re-enabled because an earlier end-of-list
        // failure may have switched it off.
        myDemandAdapter.setEnableLoadMore(false);
        smartrefreshlayout.setEnableLoadmore(true);
        getPresenter().getDemandList(page);
    }

    /**
     * setData(null) runs for its adapter side effects, then page-- cancels its increment so the
     * failed page is requested again. Example: after page 1 loads, page is 2; a failing load-more
     * takes it to 3 and back to 2. A failed refresh always shows the empty image, and any message
     * other than "暂无需求" is also toasted.
     */
    @Override
    public void onRequestFailure(String failResultMsg) {
        LogUtil.error(MyApplication.TAG, "===MyDemandActivity====onRequestFailure=====>");
        setData(null);
        page--;
        if (isRefresh) {
            if (failResultMsg.equals("暂无需求")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ToastUtil.myToast(failResultMsg);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            myDemandAdapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            // During load-more, an empty message or "暂无需求" means there are no more pages: loading
            // stops, the layout's load-more stays off until the next refresh, and the toast
            // reports the end. Any other message marks the load as failed so it can be retried.
            if (failResultMsg.equals("") || failResultMsg.equals("暂无需求")) {
                myDemandAdapter.loadMoreEnd();
                smartrefreshlayout.setEnableLoadmore(false);
                failResultMsg = "已经到底了哦！";
            } else {
                myDemandAdapter.loadMoreFail();
            }
            ToastUtil.myToast(failResultMsg);
        }
    }

    /**
     * Shows the list and hides the empty image before setData, then ends whichever gesture started
     * the request; a refresh also re-enables the adapter load-more that refresh() paused.
     */
    @Override
    public void getDemandList(List<MydemandList> demandLists) {
        recyclerView.setBackgroundResource(R.color.bg_f9);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(demandLists);

        if (isRefresh) {
            myDemandAdapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
