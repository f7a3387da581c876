/*
 * Shows a paged list of silver records, or, when the launching intent carries a non-empty "type"
 * extra, a second record list with its own adapter, relabelled filter buttons and the summary text
 * hidden. refresh and loadMore set the page and the isRefresh flag, then ask the presenter for
 * that page, while the getters gettype, getstarttime, getendtime and gettimetype expose the
 * current filters to it. Results come back through the success or failure callbacks, which use
 * isRefresh to replace or append rows and to close the matching pull-to-refresh or load-more
 * gesture. A month or date range picked in SilverTimePickActivity updates the time filters and
 * reloads from page one.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetRecordInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRcordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.SilverRecordPresenter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.SilverChangeRecordAdapter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.SilverRecordAdapter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.ISilverRecordView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class SilverRecordActivity extends ABaseActivity<ISilverRecordView, SilverRecordPresenter>
        implements ISilverRecordView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_income)
    RadioButton rbIncome;
    @BindView(R.id.rb_outcome)
    RadioButton rbOutcome;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    private SilverRecordAdapter madapter;
    private SilverChangeRecordAdapter changeadapter;
    /**
     * Taken from the "type" extra once in onCreate; empty or null selects the plain record list
     * and onGetInfo, anything else the change-record list and onGetChangeInfo, for the whole life
     * of the screen.
     */
    private String status;
    /**
     * Set only when the time picker returns; while it is null the picker is opened without a
     * preset value.
     */
    private String chosetime;
    /**
     * Start of the time filter: first derived from the current date in onCreate, later the
     * timestamp string built from the picker result.
     */
    private String starttime;
    /**
     * Only assigned for range picks, so it stays null until the first range is chosen and keeps
     * its old value when a single month is picked afterwards.
     */
    private String endtime;
    /**
     * "0" for a single-month filter, "1" for a date range, matching the two branches in
     * onActivityResult.
     */
    private String timetype="0";
    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int page = 1;
    private int PAGE_SIZE = 10;
    private String type="0";//0全部，1收入，2支出
    /**
     * True after refresh, false after loadMore; the callbacks read it to choose between replacing
     * and appending rows.
     */
    private boolean isRefresh;

    @Override
    protected SilverRecordPresenter createPresenter() {
        return new SilverRecordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_record);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("银子记录");
        status = getIntent().getStringExtra("type");
        // A non-empty extra switches the screen to the change-record mode: the summary line is
        // hidden and the three filter buttons get other labels, while the type values they send
        // stay 0, 1 and 2.
        if (!TextUtils.isEmpty(status)) {
            tvInfo.setVisibility(View.GONE);
            rbAll.setText("迟到");
            rbIncome.setText("补卡");
            rbOutcome.setText("现金");
        }
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        initRecycleView();
        initAdapter();
        // Builds the initial start filter from the current date-time string via
        // MonthCalculationUtil, so the first refresh runs with timetype "0" and no end time.
        starttime = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss"));
        refresh();
    }


    @OnClick({R.id.tb_IvReturn,R.id.tv_time, R.id.rb_all, R.id.rb_income, R.id.rb_outcome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_time:
                Intent intent = new Intent(SilverRecordActivity.this, SilverTimePickActivity.class);
                // Passes the shown text only after a pick has happened, because tvTime is written
                // nowhere else than in onActivityResult.
                if (!TextUtils.isEmpty(chosetime)) {
                    intent.putExtra("time", tvTime.getText().toString().trim());
                }
                // 11111 is the request code onActivityResult checks; changing one without the
                // other drops the picker's result.
                startActivityForResult(intent, 11111);
                break;
            case R.id.rb_all:
                // Every filter button reloads from page one, so rows fetched under the previous
                // filter are replaced rather than mixed with new ones.
                type = "0";
                refresh();
                break;
            case R.id.rb_income:
                type = "1";
                refresh();
                break;
            case R.id.rb_outcome:
                type = "2";
                refresh();
                break;
        }
    }

    private void initRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void initAdapter() {
        madapter = new SilverRecordAdapter(this);
        changeadapter = new SilverChangeRecordAdapter(this);
        if (TextUtils.isEmpty(status)) {
            recyclerView.setAdapter(madapter);
        } else {
            recyclerView.setAdapter(changeadapter);
        }

    }

    /**
     * Turns off the adapter's own load-more while page one loads; a successful refresh turns it
     * back on.
     */
    private void refresh() {
        page = 1;
        isRefresh = true;
        if (TextUtils.isEmpty(status)) {
            madapter.setEnableLoadMore(false);
            getPresenter().onGetInfo(page+"");
        } else {
            changeadapter.setEnableLoadMore(false);
            getPresenter().onGetChangeInfo(page+"");
        }
    }

    private void loadMore() {
        // The page advances before the request and is not rolled back on failure; the next refresh
        // resets it to 1.
        page++;
        isRefresh = false;
        if (TextUtils.isEmpty(status)) {
            getPresenter().onGetInfo(page+"");
        } else {
            getPresenter().onGetChangeInfo(page+"");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without data are ignored; resultCode itself is not examined.
        if (data == null) {
            return;
        }
        if (requestCode == 11111) {
            tvTime.setText(data.getStringExtra("time"));
            chosetime = data.getStringExtra("time");
            // A value containing the range separator is split in two: the first date gets midnight
            // appended and the second 23:59:59, both parsed with the hyphenated pattern, so the
            // filter covers both whole days.
            if (chosetime.indexOf("至") != -1) {
                String[] times = chosetime.split(" 至 ");
                 starttime =DateUtil.getCustomType2Timestamp(times[0] + "-00-00-00", "yyyy-MM-dd-HH-mm-ss");
                endtime =DateUtil.getCustomType2Timestamp(times[1] + "-23-59-59", "yyyy-MM-dd-HH-mm-ss");
                timetype="1";
                refresh();
            } else {
                 // Otherwise the value is treated as a year-month and "-01" is appended, so the
                 // start is the first day of that month.
                 starttime = DateUtil.getCustomType2Timestamp(chosetime + "-01", "yyyy-MM-dd");
                timetype="0";
                refresh();
            }
        }

    }


    @ Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @ Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @ Override
    public String gettype() {
        return type;
    }

    @ Override
    public String getstarttime() {
        return starttime;
    }

    @ Override
    public String getendtime() {
        return endtime;
    }

    @ Override
    public String gettimetype() {
        return timetype;
    }

    @ Override
    public void getChangeRecordSuccess(List<GetUsageRcordInfoData> info) {
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        tvEnd.setVisibility(View.GONE);
        if(info==null){
            if (isRefresh) {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            } else {
                tvEnd.setVisibility(View.VISIBLE);
                smartrefreshlayout.setEnableLoadmore(false);
            }
        }else{
            if(info.size()>0){
                // With the third filter selected, each row's type is set to "1" before the rows
                // reach setData.
                if (TextUtils.equals("2",type)) {
                    for (int i = 0; i< info.size(); i++) {
                        info.get(i).setType("1");
                    }
                    setData(info);
                } else {
                    setData(info);
                }
            }else{
                if (isRefresh) {
                    recyclerView.setVisibility(View.GONE);
                    ivNothing.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.VISIBLE);
                    smartrefreshlayout.setEnableLoadmore(false);
                }
            }
        }
        // Whichever gesture started the request is closed here on every path, otherwise the
        // refresh header or load-more footer keeps spinning.
        if (isRefresh) {
            changeadapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    @ Override
    public void getChangeRecordFailure(String error) {
        ToastUtil.myToast(error);
        if (isRefresh) {
            changeadapter.setNewData(null);
            changeadapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            smartrefreshlayout.finishRefresh();
            tvEnd.setVisibility(View.GONE);
        } else {
            smartrefreshlayout.finishLoadmore();
            smartrefreshlayout.setEnableLoadmore(false);
            tvEnd.setVisibility(View.VISIBLE);
        }
    }

    @ Override
    public void onRequestSuccess(GetRecordInfoData info) {
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        tvEnd.setVisibility(View.GONE);
        if(info.getList()==null){
            if (isRefresh) {
                recyclerView.setVisibility(View.GONE);
                ivNothing.setVisibility(View.VISIBLE);
            } else {
                tvEnd.setVisibility(View.VISIBLE);
                smartrefreshlayout.setEnableLoadmore(false);
            }
        }else{
            if(info.getList().size()>0){
                setData(info.getList());
            }else{
                if (isRefresh) {
                    recyclerView.setVisibility(View.GONE);
                    ivNothing.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.VISIBLE);
                    smartrefreshlayout.setEnableLoadmore(false);
                }
            }
        }
        tvInfo.setText(info.getDesc());
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }

    }

    /**
     * Takes a raw List so both record types share it; each branch drives one adapter. A refresh
     * replaces the rows, a load-more appends only non-empty data. Fewer than 20 rows ends paging:
     * a load-more returning 7 rows appends them, calls loadMoreEnd, disables pull-to-load and
     * shows the end text, while a refresh returning 7 rows hides that text. 20 or more rows keeps
     * load-more enabled.
     */
    private void setData(List data) {
        final int size = data == null ? 0 : data.size();
        if (TextUtils.isEmpty(status)) {
            if(isRefresh){
                madapter.setNewData(data);
            }else{
                if (size > 0) {
                    madapter.addData(data);
                }
            }
            if (size < (TextUtils.isEmpty(status) ? 20 : 20)) {
                madapter.loadMoreEnd(isRefresh);
                    smartrefreshlayout.setEnableLoadmore(false);
                if(!isRefresh){
                    tvEnd.setVisibility(View.VISIBLE);
                }else{
                    tvEnd.setVisibility(View.GONE);
                }
            } else {
                tvEnd.setVisibility(View.GONE);
                madapter.loadMoreComplete();
                smartrefreshlayout.setEnableLoadmore(true);
            }
        } else {
            if(isRefresh){
                changeadapter.setNewData(data);
            }else{
                if (size > 0) {
                    changeadapter.addData(data);
                }
            }
            if (size < (TextUtils.isEmpty(status) ? 20 : 20)) {
                changeadapter.loadMoreEnd(isRefresh);
                smartrefreshlayout.setEnableLoadmore(false);
                if(!isRefresh){
                    tvEnd.setVisibility(View.VISIBLE);
                }else{
                    tvEnd.setVisibility(View.GONE);
                }
            } else {
                tvEnd.setVisibility(View.GONE);
                changeadapter.loadMoreComplete();
                smartrefreshlayout.setEnableLoadmore(true);
            }
        }
    }

    @ Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast(error);
        if (isRefresh) {
            madapter.setNewData(null);
            madapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
            smartrefreshlayout.finishRefresh();
            tvEnd.setVisibility(View.GONE);
        } else {
            smartrefreshlayout.finishLoadmore();
            smartrefreshlayout.setEnableLoadmore(false);
            tvEnd.setVisibility(View.VISIBLE);
        }
    }
}
