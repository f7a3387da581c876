/*
 * Shows the user's headhunting entries for one month as a paged list with pull-to-refresh and
 * load-more, and lets the user pick the month, add an entry, edit one or cancel one. The month
 * range lives in starttime and endtime, which the view interface exposes through getstart_time and
 * getend_time. refresh and loadMore ask the presenter for a page, and the answer comes back
 * through onRequestSuccess or onRequestFailure. Both of those run setData, and the isRefresh flag
 * set before each request decides whether the answer replaces the list or is appended. Screens
 * started from here use request code 11111, and returning from one with a result Intent reloads
 * page 1.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingHomeInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.headhunting.HeadHuntingHomePresenter;
import com.talvivan.www.subjects.ui.adapter.headhunting.HeadHuntingHomeAdapter;
import com.talvivan.www.subjects.ui.view.headhunting.IHeadHuntingHomeView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.base.app.utils.DisplayUtils;

/**
 * 猎头首页
 */
public class HeadHuntingHomeActivity extends ABaseActivity<IHeadHuntingHomeView, HeadHuntingHomePresenter> implements
        IHeadHuntingHomeView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.ll_more)
    View viewMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_nothing)
    RelativeLayout rlNothing;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HeadHuntingHomeAdapter mAdapter;
    /**
     * Next page to request, starting at 1; setData advances it after each response.
     */
    private int page = 1;
    /**
     * True while the pending request came from refresh, false when it came from loadMore.
     */
    private boolean isRefresh;
    /**
     * A page shorter than this means there is nothing more to load.
     */
    private static final int PAGE_SIZE = 10;
    private String starttime;
    private String endtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_hunting_home);

        ButterKnife.bind(this);

        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);

        ivMore.setImageResource(R.mipmap.add_write_small);
        ivMore.setVisibility(View.VISIBLE);
        // The icon is resized to a 44dp square with 8dp padding on every side, which leaves a
        // smaller drawable inside a larger touch target.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivMore.getLayoutParams();
        params.width = DisplayUtils.dip2px(this, 44f);
        params.height = DisplayUtils.dip2px(this, 44f);
        int padding = DisplayUtils.dip2px(this, 8f);
        ivMore.setPadding(padding, padding, padding, padding);
        tvTvBartext.setVisibility(View.GONE);
        viewMore.setVisibility(View.VISIBLE);
        tbTvBarTitle.setText("我的猎头");

        // initAdapter has to run before refresh, which calls mAdapter. initData has to run first
        // so the month getters return the current month, not null, on the first request.
        initData();
        initRecycleView();
        initAdapter();
        refresh();
    }

    /**
     * Both range ends come from the same current date-time string, so they bracket the month that
     * is current when the screen opens.
     */
    public void initData() {
        //当前月份第一天
        starttime = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
        //当前月份最后一天
        endtime = MonthCalculationUtil.getSupportEndDayofMonth(MonthCalculationUtil.parseServerTime(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
        tvTime.setText(DateUtil.getCurrentDateYR());
    }

    /**
     * Opens a year-and-month wheel picker limited to the span from startDate up to the first day
     * of the current month. Picking a month rewrites the label and the range, then reloads the
     * list from page 1.
     */
    public void ChoseTime() {
        String pattern = "yyyy ";
        SimpleDateFormat year = new SimpleDateFormat(pattern);
        SimpleDateFormat month = new SimpleDateFormat("MM ");
        Date date = new Date(System.currentTimeMillis());
        // The patterns carry a trailing space, which parseDouble tolerates because it trims
        // whitespace. For example, a month text of "07 " gives 7, and endDate then gets month
        // index 6 because Calendar months count from 0.
        int e_year = (int) Double.parseDouble(year.format(date));
        int e_month = (int) Double.parseDouble(month.format(date));
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(e_year, e_month - 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
                // The picked month is formatted as yyyy-MM and parsed back with that pattern, so
                // the range becomes the first and last day of the chosen month.
                starttime = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(getTime(date), "yyyy-MM"));
                endtime = MonthCalculationUtil.getSupportEndDayofMonth(MonthCalculationUtil.parseServerTime(getTime(date), "yyyy-MM"));
                refresh();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF888888)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
        // The wheel opens on the month shown in the label rather than on selectedDate, because
        // this call comes after build; the label text is parsed with yyyy-MM.
        pvTime.setDate(DateUtil.getCustomType2Calendar(tvTime.getText().toString().trim(), "yyyy-MM"));
        pvTime.show();
    }

    /**
     * Formats as yyyy-MM, the same pattern ChoseTime uses to read the label back, so a picked
     * month survives the round trip into the next picker.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void initRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        mAdapter = new HeadHuntingHomeAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnViewClickListener(new HeadHuntingHomeAdapter.OnViewClickListener() {
            @Override
            public void onEdit(int position) {
                // Editing reuses AddHeadHuntingActivity, passing the row's id and a modify flag of
                // true.
                Intent intent = new Intent(HeadHuntingHomeActivity.this, AddHeadHuntingActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("modify", true);
                startActivityForResult(intent, 11111);
            }

            // Opens the cancel screen only for rows whose status is "1"; taps on other rows do
            // nothing.
            @Override
            public void onCancel(int position) {
                //撤销
                if (TextUtils.equals("1", mAdapter.getData().get(position).getStatus())) {
                    Intent intent = new Intent(HeadHuntingHomeActivity.this, HeadHuntingCancelActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    startActivityForResult(intent, 11111);
                }
            }
        });
    }


    /**
     * Restarts from page 1 and turns off the adapter's own load-more until onRequestSuccess turns
     * it back on.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        mAdapter.setEnableLoadMore(false);
        getPresenter().OngetAddHeadHunting(page);
    }

    /**
     * Requests the current page, which setData has already advanced past the last one loaded, and
     * leaves page unchanged.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().OngetAddHeadHunting(page);
    }

    @Override
    protected HeadHuntingHomePresenter createPresenter() {
        return new HeadHuntingHomePresenter();
    }

    /**
     * All three ids share this handler and are told apart by view id.
     */
    @OnClick({R.id.tb_IvReturn, R.id.ll_more, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            // ll_more opens the add screen.
            case R.id.ll_more:
                startActivityForResult(new Intent(this, AddHeadHuntingActivity.class), 11111);
                break;
            case R.id.ll_time:
                ChoseTime();
                break;
        }
    }

    @Override
    public String getstart_time() {
        return starttime;
    }

    @Override
    public String getend_time() {
        return endtime;
    }

    /**
     * Applies one response. A refresh replaces the list even with null or empty data, while a
     * load-more appends only when rows came back. page advances on every call, failures included.
     * Example: a load-more returning 7 rows appends them and, since 7 is less than 10, marks
     * loading finished; a page of 10 rows keeps load-more open.
     */
    private void setData(List<GetHeadHuntingHomeInfoData> data) {
        page++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            smartrefreshlayout.setLoadmoreFinished(true);
        } else {
            smartrefreshlayout.setLoadmoreFinished(false);
        }
    }

    /**
     * After a refresh this re-enables the adapter load-more that refresh switched off. In both
     * branches the empty view is hidden whatever the row count.
     */
    @Override
    public void onRequestSuccess(List<GetHeadHuntingHomeInfoData> data) {
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        setData(data);
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
            rlNothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rlNothing.setVisibility(View.GONE);
            smartrefreshlayout.finishLoadmore();
        }
    }

    /**
     * Passing null makes setData see zero rows, so load-more is marked finished. Only a failed
     * refresh swaps the list for the empty view; a failed load-more keeps the rows already shown.
     */
    @Override
    public void onRequestFailure(String message) {
        setData(null);
        if (isRefresh) {
            recyclerView.setVisibility(View.GONE);
            rlNothing.setVisibility(View.VISIBLE);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child returned a result Intent under request code 11111. The
        // result code is not checked, and a child that finishes without setting data leaves the
        // list as it is.
        if (data != null) {
            if (requestCode == 11111) refresh();
        }
    }
}
