/*
 * Lists hire records for one ruid under a header card (shop name, record text, logo, chat button),
 * with two drop-down filters above the list. Launch data travels as intent extras from start to
 * onCreate, then feeds the adapter, the header and the chat intent. Pull-to-refresh and load-more
 * ask the presenter for pages; it answers through the view callbacks: onRequestSuccess replaces
 * rows, loadMoreComplete appends, setNotMore stops paging and loadFinish closes the refresh.
 * Filter options arrive through onGetConditionSuccessResult, and picking one stores it in the
 * presenter and refreshes. Tapping a row routes by its status string.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.authmanage.SharedOrdersWithMePresenter;
import com.talvivan.www.subjects.ui.activity.emperor.HireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.adapter.authmanage.SharedOrdersAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.ISharedOrdersWithMeView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.dialog.ListOptionsPopup;

import java.util.List;

import org.base.app.tools.CommonHelper;

/**
 * Acts as its own presenter view; the generic list type ties every page callback to
 * GetHireRecordInfoData rows.
 */
public class SharedOrdersWithMeActivity extends ABaseActivity<ISharedOrdersWithMeView<List<GetHireRecordInfoData>>, SharedOrdersWithMePresenter>
        implements ISharedOrdersWithMeView<List<GetHireRecordInfoData>> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_selected_option_1)
    TextView tvSelectedOption1;
    @BindView(R.id.ic_arrow_1)
    ImageView icArrow1;
    @BindView(R.id.tv_selected_option_2)
    TextView tvSelectedOption2;
    @BindView(R.id.ic_arrow_2)
    ImageView icArrow2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.drop_tabs)
    View dropTabs;
    @BindView(R.id.tab_divider)
    View tabDivider;

    private ImageView ivLogo;
    private ImageView ivSendMsg;
    private TextView tvShopName;
    private TextView tvRecordNumber;

    // 下拉选择框
    private ListOptionsPopup popupWorkType;
    /**
     * Null until the filter conditions arrive; showPopupHireState checks for that.
     */
    private ListOptionsPopup popupHireState;
    /**
     * Authorizer id from the "id" extra; handed to the presenter in initView and sent to chat as
     * auth_uid.
     */
    private String ruid;
    private String auth_head, touid, auth_name, chatKey;
    private String emperorName;
    private String emperorPic;
    private String recordMsg;
    private SharedOrdersAdapter ordersAdapter;

    /**
     * Each extra key here must match its read in onCreate; the picture goes under "picure", and
     * onCreate reads that same spelling. Arguments passed as null are read back as null.
     */
    public static void start(Context context, String id, String auth_head, String auth_name, String touid, String name, String picture, String record, String key) {
        Intent starter = new Intent(context, SharedOrdersWithMeActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("name", name);
        starter.putExtra("picure", picture);
        starter.putExtra("touid", touid);
        starter.putExtra("auth_head", auth_head);
        starter.putExtra("auth_name", auth_name);
        starter.putExtra("record", record);
        starter.putExtra("chat_key", key);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_orders_with_me);
        ButterKnife.bind(this);
        ruid = getIntent().getStringExtra("id");
        emperorName = getIntent().getStringExtra("name");
        emperorPic = getIntent().getStringExtra("picure");
        recordMsg = getIntent().getStringExtra("record");
        auth_head = getIntent().getStringExtra("auth_head");
        auth_name = getIntent().getStringExtra("auth_name");
        touid = getIntent().getStringExtra("touid");
        chatKey = getIntent().getStringExtra("chat_key");
        LogUtil.error("SharedOrdersWithMeActivity","+++onCreate++++:"+ruid+"||"+emperorName+"||"+emperorPic+"||"+recordMsg+"||"+auth_head+"||"+auth_name+"||"+touid+"||"+chatKey);
        tbTvBarTitle.setText("共享雇主");
        initView();
        // Runs after initView, so the refresh listener and the presenter's ruid are already set;
        // the refresh it starts calls load(true).
        smartrefreshlayout.autoRefresh();
    }

    void initView() {
        smartrefreshlayout.setPrimaryColorsId(
                R.color.orange, R.color.color_ffffff);
        // Lets load-more fire even when the first page does not fill the screen.
        smartrefreshlayout.setEnableLoadmoreWhenContentNotFull(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks the presenter for a fresh first page; the load-more listener below
                // passes false to ask for the next page.
                getPresenter().load(true);
            }
        });
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getPresenter().load(false);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.header_of_shared_orders_with_me, recyclerView, false);
        ivLogo = findViewById(R.id.iv_logo);
        ivSendMsg = findViewById(R.id.iv_send_msg);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvRecordNumber = findViewById(R.id.tv_record_number);

        ordersAdapter = new SharedOrdersAdapter();
        // The adapter gets the authorizer's head picture and name, which onCreate read from extras
        // before calling initView.
        ordersAdapter.setHeadPic(auth_head);
        ordersAdapter.setUserName(auth_name);
        ordersAdapter.setEmptyView(CommonHelper.getEmptyView(SharedOrdersWithMeActivity.this));
        ordersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.error("SharedOrdersWithMeActivity","++++onItemClick++++:"+position+"||"+new Gson().toJson(ordersAdapter.getItem(position)));
                startDetail(ordersAdapter.getItem(position));
            }
        });
        // Opens chat with touid as usid and chatKey as key, passing ruid as auth_uid;
        // show_operation is sent as false.
        ivSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SharedOrdersWithMeActivity.this, ChatActivity.class);
                intent.putExtra("key", chatKey);
                intent.putExtra("usid", touid);
                intent.putExtra("auth_uid", ruid);
                intent.putExtra("auth_head", auth_head);
                intent.putExtra("auth_name", auth_name);
                intent.putExtra("show_operation", false);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(ordersAdapter);

        // Set before any load, so every request carries this ruid.
        getPresenter().setRuid(ruid);
        //初始化数据
        tvShopName.setText(emperorName);
        tvRecordNumber.setText(recordMsg);
        // With no picture URL the logo keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(emperorPic)) {
            GlideUtil.loadImage(emperorPic, R.mipmap.ic_default_shop, ivLogo);
        }
    }

    void startDetail(GetHireRecordInfoData data) {
        // Drops a tap that MyUtils.isFastClick1 flags, so one quick double tap cannot open two
        // screens.
        if (MyUtils.isFastClick1())
            return;
        String status = data.getStatus();
        Intent intent = new Intent();
        // With no status the detail screen gets the full record, the request_service name, the
        // row's ruid and the authorizer's head and name; the status cases below send only the hire
        // id.
        if (TextUtils.isEmpty(status)) {
            intent.setClass(SharedOrdersWithMeActivity.this, HireInfoActivity.class);
            intent.putExtra("data", data.getHire_id());
            intent.putExtra("info", data);
            intent.putExtra("request_service", "Permissions.HireRecordInfo");
            intent.putExtra("ruid", data.getRuid());
            intent.putExtra("auth_head", auth_head);
            intent.putExtra("auth_name", auth_name);
            startActivity(intent);
        } else {
            // Statuses not listed do nothing; for example "11" matches no case, so tapping such a
            // row opens nothing and shows no toast.
            switch (status) {
                case "1":  //邀请我   去接单
                case "2":
                case "9":  //先进详情， 再进接单
                case "7":  //可以进接单详情 等待对方同意
                case "3":
                case "4":
                case "5":
                case "6":
                case "13":
                    intent.setClass(SharedOrdersWithMeActivity.this, HireInfoActivity.class);
                    intent.putExtra("data", data.getHire_id());
                    startActivity(intent);
                    break;
                case "8":
                    // Only the three listed descriptions give a toast; any other description under
                    // status "8" does nothing.
                    switch (data.getStatus_desc()) {
                        case "手动取消订单":
                        case "后台同意取消":
                            ToastUtil.myToast("该订单已取消！");
                            break;
                        case "订单超时未支付已自动取消":
                            ToastUtil.myToast("该订单超时未支付已取消！");
                            break;
                        case "臣民拒绝邀请":
                            ToastUtil.myToast("您已拒绝入职！");
                            break;
                    }
                    break;
                case "10":
                    //去邀请
                    Intent intent1 = new Intent(SharedOrdersWithMeActivity.this, InvitationActivity.class);
                    intent1.putExtra("id", data.getHire_id());
                    startActivity(intent1);
                    break;
                case "12":
                    //弹吐丝，等待审核
                    ToastUtil.myToast("雇主正在申请取消订单，请等待审核！");
                    break;
            }
        }
    }

    void initPopupWorkType(List<Bean> dataList) {
        // Anchored to tabDivider so the list drops below the tabs; a new popup replaces the old
        // one each time conditions arrive.
        popupWorkType = new ListOptionsPopup(tabDivider, dataList);
        popupWorkType.setOnVisibilyListener(new ListOptionsPopup.OnVisibilyListener() {
            @Override
            public void onShow() {
                // The arrow is turned upside down while the list is open and reset when it closes.
                icArrow1.setRotation(180);
            }

            @Override
            public void onDismiss() {
                icArrow1.setRotation(0);
            }
        });
        popupWorkType.setOnOptionSelectedListener(new ListOptionsPopup.OnOptionSelectedListener() {
            @Override
            public void onSelectedOption(Bean option) {
                tvSelectedOption1.setText(option.getName());
                // The colour marks this tab as having an active filter.
                tvSelectedOption1.setTextColor(0xffffb321);
                // Stores the option id as a string (id 3 becomes "3") as the work-type filter,
                // then refreshes so the list restarts from the first page with it.
                getPresenter().setTow(option.getId() + "");
                smartrefreshlayout.autoRefresh();
            }
        });
    }

    //雇佣状态
    void initPopupHireState(List<Bean> dataList) {
        popupHireState = new ListOptionsPopup(tabDivider, dataList);
        popupHireState.setOnVisibilyListener(new ListOptionsPopup.OnVisibilyListener() {
            @Override
            public void onShow() {
                icArrow2.setRotation(180);
            }

            @Override
            public void onDismiss() {
                icArrow2.setRotation(0);
            }
        });
        popupHireState.setOnOptionSelectedListener(new ListOptionsPopup.OnOptionSelectedListener() {
            @Override
            public void onSelectedOption(Bean option) {
                tvSelectedOption2.setText(option.getName());
                tvSelectedOption2.setTextColor(0xffffb321);
                // Same flow as the work-type filter, but the id goes to setType as the hire-state
                // filter.
                getPresenter().setType(option.getId() + "");
                smartrefreshlayout.autoRefresh();
            }
        });
    }

    // 显示 工种选择下拉
    void showPopupWorkType() {
        // Does nothing before the conditions have arrived or while the list is already showing.
        if (popupWorkType != null && !popupWorkType.isShow()) {
            popupWorkType.show();
        }
    }

    // 显示 雇佣状态选择下拉
    void showPopupHireState() {
        if (popupHireState != null && !popupHireState.isShow()) {
            popupHireState.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on return only when the adapter holds more items than header
        // rows.
        if (ordersAdapter != null && ordersAdapter.getItemCount() > ordersAdapter.getHeaderLayoutCount()) {
            getPresenter().load(true);
        }
    }

    @Override
    protected SharedOrdersWithMePresenter createPresenter() {
        return new SharedOrdersWithMePresenter();
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean data) {
        //显示下拉框上方选择数据
        initPopupWorkType(data.getAlltow());
        initPopupHireState(data.getAllhire_status());
    }

    @Override
    public void onGetConditionFailureResult(String msg) {

    }

    @Override
    public void loadMoreComplete(List<GetHireRecordInfoData> data) {
        // Appends the next page after the existing rows.
        ordersAdapter.addData(data);
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void loadMoreFailure(int failureType, String msg) {
        // false tells the layout the load failed.
        smartrefreshlayout.finishLoadmore(false);
    }

    @Override
    public void setNotMore() {
        // Turns off paging and shows the adapter's no-more footer; onRequestSuccess undoes both on
        // the next successful first-page load.
        smartrefreshlayout.setEnableLoadmore(false);
        ordersAdapter.setNotMoreData();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onRequestSuccess(List<GetHireRecordInfoData> data) {
        // Replaces all rows with the first page, so rows from an earlier filter do not stay in the
        // list.
        ordersAdapter.setNewData(data);
        smartrefreshlayout.setEnableLoadmore(true);
        ordersAdapter.removeNotMoreView();
    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void loadFinish() {
        // Ends the refresh animation started by autoRefresh or a pull.
        smartrefreshlayout.finishRefresh();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_selected_option_1, R.id.tv_selected_option_2})
    public void onViewClicked(View view) {
        // Each case id matches one listed in the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_selected_option_1:
                showPopupWorkType();
                break;
            case R.id.tv_selected_option_2:
                showPopupHireState();
                break;
        }
    }
}
