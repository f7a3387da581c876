/*
 * Screen where the user spends silver on exchange items. On creation and on each pull-to-refresh
 * it asks the presenter for the balance and the item list, and onRequestSuccess shows them or an
 * empty placeholder. Submitting an item opens a confirmation dialog. Items of type "3" then go
 * through a WeChat binding check, which either points the user to account security or shows
 * SilverBindWechatPopuwindows, whose confirm calls back into getMoney. Other items are exchanged
 * directly, and a successful exchange reloads the balance and list.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetSilverBindStatusInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetExchangeListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.SilverExchangePresenter;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.security.AccountSecurityActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.SilverExchangeAdapter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.ISilverExchangeView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

/**
 * Acts both as the view the presenter reports to and as the refresh listener of its own
 * SmartRefreshLayout.
 */
public class SilverExchangeActivity extends ABaseActivity<ISilverExchangeView, SilverExchangePresenter> implements ISilverExchangeView, OnRefreshListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_silver)
    ImageView ivSilver;
    @BindView(R.id.tv_silver_num)
    TextView tvSilverNum;
    @BindView(R.id.iv_silver_record)
    ImageView ivSilverRecord;
    @BindView(R.id.tv_silver_record)
    TextView tvSilverRecord;
    @BindView(R.id.ll_silver_record)
    LinearLayout llSilverRecord;
    @BindView(R.id.iv_exchange_record)
    ImageView ivExchangeRecord;
    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.ll_exchange_record)
    LinearLayout llExchangeRecord;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    /**
     * Created once in initAdapter; its data is replaced on every non-empty load.
     */
    private SilverExchangeAdapter madapter;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_exchange);
        // Must follow setContentView so the bound fields resolve against the inflated layout;
        // every later step in onCreate uses them.
        ButterKnife.bind(this);

        tbTvBarTitle.setText("银子兑换");

        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);


        // The layout manager and adapter are attached before the first load, so onRequestSuccess
        // always finds madapter set.
        initRecycleView();
        initAdapter();
        // First load; each refresh later repeats the same request.
        getPresenter().onGetInfo();
    }

    private void initRecycleView() {
        MyLayoutManager manager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {

        madapter = new SilverExchangeAdapter(this);
        recyclerView.setAdapter(madapter);

        // Both callbacks receive an adapter position and read the item from madapter.getData()
        // each time it is needed.
        madapter.setOnViewClickListener(new SilverExchangeAdapter.OnViewClickListener() {
            @Override
            public void onsubmit(int position) {

                final AlertDialog MyDialog = new AlertDialog(SilverExchangeActivity.this).builder();
                // Renders the item's cost in orange between line breaks. For example, a money
                // value of 50 shows the deduction text with 50 highlighted.
                Spanned span = Html.fromHtml("<br>使用后将会扣除<font color='#fb7e0a'>" + madapter.getData().get(position).getMoney() + "</font>银子<br>");
                MyDialog.setGone()
                        .setTitle("使用")
                        .setTitleBold(false)
                        .setMsg(span)
                        .setNegativeButton("取消", R.color.color_959595, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "3" items are not exchanged here. A binding-status request
                                // goes first, and onGetBindStatusSuccess decides what follows;
                                // every other type is exchanged directly.
                                if (TextUtils.equals(madapter.getData().get(position).getType(), "3")) {
                                    getPresenter().onGetMoneyStatus(madapter.getData().get(position).getId());
                                } else {
                                    getPresenter().onGetChange(madapter.getData().get(position).getId());
                                }
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onsee(int position) {
                Intent intent = new Intent(SilverExchangeActivity.this, SilverUsageRecordActivity.class);
                // The usage-record screen gets type "2" for type "3" items and "1" for every other
                // type, together with the item id.
                if (TextUtils.equals("3", madapter.getData().get(position).getType())) {
                    //现金
                    intent.putExtra("type", "2");
                } else {
                    intent.putExtra("type", "1");
                }
                intent.putExtra("id", madapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected SilverExchangePresenter createPresenter() {
        return new SilverExchangePresenter();
    }

    /**
     * One handler serves three views. Both record entries open SilverRecordActivity, but only the
     * exchange record passes type "1"; the silver record passes no type at all.
     */
    @OnClick({R.id.tb_IvReturn, R.id.ll_silver_record, R.id.ll_exchange_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_silver_record:
                startActivity(new Intent(this,SilverRecordActivity.class));
                break;
            case R.id.ll_exchange_record:
                Intent intent = new Intent(this,SilverRecordActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh repeats the full load with no paging, so the whole list is replaced each time.
        getPresenter().onGetInfo();
    }

    @Override
    public void onRequestSuccess(GetExchangeListInfoData data) {
        // Stops the pull-to-refresh animation, whether the load came from onCreate or from a pull.
        smartrefreshlayout.finishRefresh();

        // The balance updates even when the list turns out to be empty.
        tvSilverNum.setText("银子:" + data.getPay_points());


        // A null list and an empty list both end in emptyView; only a non-empty list replaces the
        // adapter data.
        if (data.getList() != null) {
            if (data.getList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ivNothing.setVisibility(View.GONE);
                madapter.setNewData(data.getList());
                madapter.notifyDataSetChanged();
            } else {
                emptyView();
            }
        } else {
            emptyView();
        }

    }

    /**
     * Hides the list and shows the placeholder; the adapter keeps its old items, which stay hidden
     * until a non-empty load replaces them.
     */
    public void emptyView() {
        recyclerView.setVisibility(View.GONE);
        ivNothing.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRequestFailure(String message) {
        smartrefreshlayout.finishRefresh();
        ToastUtil.myToast(message);
        // Hiding the list on failure keeps stale items from showing after an error.
        emptyView();

    }

    /**
     * The message is shown either way; only a successful exchange reloads, so the deducted balance
     * appears.
     */
    @Override
    public void onGetChangeResult(boolean result, String message) {
        ToastUtil.myToast(message);
        if (result) {
            getPresenter().onGetInfo();
        }
    }

    @Override
    public void onGetBindStatusSuccess(final GetSilverBindStatusInfoData data, final String id) {

        // An is_bind of "0" means no WeChat binding, so the user is offered account security
        // instead of the popup. Any other value, null included, is treated as bound.
        if (TextUtils.equals("0",data.getIs_bind())) {
            final AlertDialog MyDialog1 = new AlertDialog(this).builder();
                    MyDialog1.setGone()
                    .setTitle("绑定")
                    .setTitleBold(false)
                    .setMsg("您还未进行微信绑定， \n请前往微信绑定后，再兑换。")
                    .setNegativeButton("取消", R.color.color_959595, null)
                    .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SilverExchangeActivity.this,AccountSecurityActivity.class));
                            MyDialog1.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }else {

            // A non-empty nickname is shown; otherwise a fixed default label is used. The two
            // branches are otherwise identical.
            if (!TextUtils.isEmpty(data.getNickname())){
                SilverBindWechatPopuwindows    popuwindows = new SilverBindWechatPopuwindows(this,data.getNickname(),id);
                // 设置背景颜色变暗
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the whole window to half opacity while the popup is up. lp is the window's
                // attribute object, which the dismiss listener reuses to restore full opacity.
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Applied after the dismiss listener is registered, so any way of closing the
                // popup restores the window.
                getWindow().setAttributes(lp);
                //原始弹窗
                popuwindows.setFocusable(true);
                // Centred over the main layout with no offset; focusable was set beforehand so it
                // takes effect for this display.
                popuwindows.showAtLocation(llMain, Gravity.CENTER, 0, 0);
                popuwindows.update();
            }else {
                //现金弹窗
                SilverBindWechatPopuwindows    popuwindows = new SilverBindWechatPopuwindows(this,"默认微信",id);
                // 设置背景颜色变暗
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                popuwindows.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        // Restores full opacity once the popup is dismissed.
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                //原始弹窗
                popuwindows.setFocusable(true);
                popuwindows.showAtLocation(llMain, Gravity.CENTER, 0, 0);
                popuwindows.update();
            }


        }

    }

    @Override
    public void onGetBindStatusFalure(String message) {
        // Only a toast is shown: no dialog or popup opens and the list is unchanged.
        ToastUtil.myToast(message);

    }

    /**
     * Entry point for the bind popup's confirm button, which reaches it by casting its context to
     * this class. The id is forwarded to the presenter's cash exchange request.
     */
    public void getMoney(String id) {
        getPresenter().onGetChangeMoney(id);
    }
}
