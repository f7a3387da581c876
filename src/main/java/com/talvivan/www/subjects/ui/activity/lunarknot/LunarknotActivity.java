/*
 * Screen that shows whether the lunarknot feature is open for the user, searches rows by phone
 * number and toggles one row at a time. onCreate binds the views and asks the presenter for the
 * feature status, which comes back through openLunarknotSuccess and is drawn by setViewValue. A
 * search or pull-to-refresh resets paging and calls the presenter. Each reply arrives in
 * getLunarknotList, where setData advances page and decides whether load-more stays enabled. The
 * fields page, isRefresh and searchText are shared between the request methods and these
 * callbacks, so a reply is read according to whichever request type was issued last.
 */
package com.talvivan.www.subjects.ui.activity.lunarknot;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.Lunar_knot.LunarknotInfo;
import com.talvivan.www.subjects.model.Lunar_knot.LunarknotList;
import com.talvivan.www.subjects.presenter.lunarknot.LunarknotPresenter;
import com.talvivan.www.subjects.ui.adapter.lunarknot.LunarknotAdapter;
import com.talvivan.www.subjects.ui.view.lunarknot.LunarknotView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MarqueeTextView;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class LunarknotActivity extends ABaseActivity<LunarknotView, LunarknotPresenter> implements LunarknotView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.lunarknot_open)
    View lunarknotOpen;
    @BindView(R.id.lunarknot_notopen)
    View lunarknotNotopen;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.activity_lunarknor_material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lunarknot_condition)
    TextView lunarknotCondition;
    @BindView(R.id.lunarknot_business_volume)
    TextView lunarknotBusinessVolume;
    @BindView(R.id.et_search)
    EditText etSearch;

    private LunarknotAdapter madapter;
    private LunarknotInfo info;
    private boolean isOpenLunarknot = false;//未开通月结

    /**
     * Next page number to request: starts at 1, is reset to 1 by refresh and is increased in
     * setData after every list reply, including an empty one.
     */
    private int page = 1;
    /**
     * Overwritten with the row count of the last reply; setData compares it with 10 to tell a full
     * page from the last page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Set by refresh (true) or loadMore (false) before the request; the list callback reads it to
     * choose between replacing and appending rows and to pick which indicator to stop.
     */
    private boolean isRefresh;
    /**
     * Set only by the search button; refresh and loadMore reuse it, so a pull-to-refresh before
     * any search sends no request.
     */
    private String searchText;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.layout_top_tip)
    View layoutTopTip;
    @BindView(R.id.layout_top_tip_txt)
    MarqueeTextView layoutTopTipTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it;
        // initData then uses bound views, and initView builds the adapter afterwards.
        setContentView(R.layout.activity_lunarknot);
        ButterKnife.bind(this);
        initData();

        initView();

    }

    private void initView() {
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.orange));
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);//设置刷新标题文字颜色
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        final MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });


        //初始化适配器
        initAdapter();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        ViewTools.setViewValue(layoutTopTipTxt, "为保护员工权益，月结开启后一段时间会自行关闭，请下拉刷新确认状态");
        ViewTools.setViewHitValue(etSearch, "请输入电话号码");
        if (etSearch != null) {
            // Shows a phone keypad for the search field.
            etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        LogUtil.error("======月结数据初始化==========");
        // The status reply is delivered to openLunarknotSuccess, which stores it in info.
        getPresenter().getSatisfyLunark();
    }

    private void initAdapter() {

        madapter = new LunarknotAdapter(this);
        recyclerView.setAdapter(madapter);

        // A row action passes its position and phone to the presenter, whose answer comes back to
        // getLunarknotSwitch with the same position.
        madapter.setOnViewClickListener(new LunarknotAdapter.OnViewClickListener() {
            @Override
            public void openLunarknot(int position, String telPhone) {

                getPresenter().getLunarknotSwitch(position, telPhone);//开通月结
            }
        });


    }

    @Override
    protected LunarknotPresenter createPresenter() {
        return new LunarknotPresenter();
    }

    @Override
    public void onRequestSuccess(LunarknotInfo datas) {

    }

    @Override
    public void onRequestFailure(String error) {

        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadmore();
        ToastUtil.myToast(error);
    }


    @Override
    public void openLunarknotSuccess(LunarknotInfo datas) {
        //月结
        info = datas;
        setViewValue();
    }

    @Override
    public void getLunarknotList(List<LunarknotList> datas) {
        LogUtil.error("月结功能", "===getLunarknotList==isRefresh==>" + isRefresh);

        // The empty-state image is hidden on every successful reply, even one with no rows.
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        setData(datas);//设置数据


        if (isRefresh) {

            madapter.setEnableLoadMore(true);//重新打开上拉
            smartrefreshlayout.finishRefresh();

        } else {
            smartrefreshlayout.finishLoadmore();//loadmore动作完成时调用

        }

    }

    @Override
    public void getLunarknotSwitch(int position, boolean isOpenLunarknot) {
        //改变状态
        int isAdd = 0;
        // The row flag is 1 only when the switch reports the feature open, otherwise 0.
        if (isOpenLunarknot) {
            isAdd = 1;
            ToastUtil.myToast("月结权限已开通 快去通知雇主~");
        }
        // If a refresh has since replaced the list with a shorter one, get throws for the old
        // position; the change is then dropped and only a stack trace is printed.
        try {
            madapter.getData().get(position).setIs_add(isAdd);
            madapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @OnClick({R.id.lunarkont_cancel, R.id.lunarknot_tv_title, R.id.tv_search, R.id.layout_top_tip_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_top_tip_close:
                ViewTools.setGone(layoutTopTip, true);

                break;
            case R.id.tv_search:
                // An empty trimmed entry still overwrites searchText with an empty string before
                // returning, so later pull-to-refresh calls stop without a request.
                searchText = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    return;
                }
                refresh();
                break;
            case R.id.lunarkont_cancel:
                finish();
                break;
            case R.id.lunarknot_tv_title:
                showDailog();
                break;


        }
    }


    /**
     * 显示月结权限说明弹窗
     */
    private void showDailog() {
        // Fallback text for when the status reply has not arrived yet and info is still null.
        String open_condition = "个人总业务量达到3万";
        String total_results = "0元";
        if (info != null) {
            open_condition = info.getOpen_condition();
            total_results = info.getTotal_results();

        }
        final AlertDialog RenewalDialog = new AlertDialog(this).builder();
        RenewalDialog.setGone()
                .setTitle("月结权限说明")
                .setMsg("开启条件：" + open_condition + "\n目前您总业务量：" + total_results)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RenewalDialog.dismiss();
            }
        }).setCancelable(true).show();
    }

    private void setViewValue() {
        // info is null until the status reply arrives.
        if (info == null) {
            return;
        }

        // Exactly one of the two panels is visible, chosen by the open flag.
        if (info.isIs_open()) {
            //显示统计
            lunarknotOpen.setVisibility(View.VISIBLE);
            lunarknotNotopen.setVisibility(View.GONE);
        } else {

            lunarknotOpen.setVisibility(View.GONE);
            lunarknotNotopen.setVisibility(View.VISIBLE);
        }
        ViewTools.setViewValue(lunarknotCondition, info.getOpen_condition());
        ViewTools.setViewValue(lunarknotBusinessVolume, info.getTotal_results());

    }


    private void setData(List<LunarknotList> data) {

        // For example, a refresh requests page 1, this reply moves page to 2, and the next
        // loadMore requests page 2.
        page++;//请求成功 才++

        PAGE_SIZE = data == null ? 0 : data.size();//当前页数据条数

        if (isRefresh) {

            madapter.setNewData(data);

        } else {

            // An empty load-more reply leaves the shown rows unchanged.
            if (PAGE_SIZE > 0) {
                madapter.addData(data);
            }

        }
        //判断是否数据已加载完毕
        if (PAGE_SIZE < 10) {
            //数据已加载完毕
            madapter.loadMoreEnd(isRefresh);//加载更多 结束  view消失

            //smartrefreshlayout 没有更多数据，不再触发上拉加载
            smartrefreshlayout.setLoadmoreFinished(true);

            //设置尾布局
            if (!isRefresh) {
                //显示尾布局
                tvEnd.setVisibility(View.VISIBLE);

            } else {
                // A reply with fewer than 10 rows is the last page, and pull-up loading is turned
                // off. The end footer shows only when that page came from a load-more. For
                // example, a refresh returning 4 rows hides it, while a load-more returning 3 rows
                // shows it.
                tvEnd.setVisibility(View.GONE);
            }

        } else {
            // A full page of 10 rows means more may follow, so pull-up loading is turned back on
            // and the end footer hidden.
            madapter.loadMoreComplete();//加载更多 完成
            tvEnd.setVisibility(View.GONE);

            //smartrefreshlayout 开启上拉加载
            smartrefreshlayout.setLoadmoreFinished(false);

        }


    }

    //刷新
    private void refresh() {
        LogUtil.error("月结功能", "===getLunarknotList==刷新==>" + isRefresh);
        // With no search text there is nothing to query, so the refresh indicator is stopped at
        // once.
        if (TextUtils.isEmpty(searchText)) {

            madapter.setEnableLoadMore(true);//重新打开上拉
            smartrefreshlayout.finishRefresh();

            return;
        }
        // page and isRefresh are set before the request so the callback replaces the rows instead
        // of appending them.
        this.page = 1;
        isRefresh = true;
        getPresenter().getLunarknotList(searchText, String.valueOf(page));

    }

    private void loadMore() {
        isRefresh = false;
        // Uses the page value already advanced by the last setData call, so no increment is needed
        // here.
        getPresenter().getLunarknotList(searchText, String.valueOf(page));
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //加载更多
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        LogUtil.error("月结功能", "===getLunarknotList==onRefresh==>" + isRefresh);
        refresh();
    }
}
