/*
 * Shows one worker's absence records for a chosen month in a pull-to-refresh list. onCreate binds
 * the views and sets up the list, adapter and refresh listener. initData then reads the worker id
 * and grant from the Intent, sets start_time and end_time to the current month's bounds and asks
 * the presenter for the records. The presenter answers through onRequestSuccess or
 * onRequestFailure, which switch between the list and the empty image and stop the spinner.
 * Picking a month in ChoseTime or pulling down repeats the same request, so hire_id, start_time
 * and end_time are the query state that these paths share.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.AbsencePresenter;
import com.talvivan.www.subjects.ui.adapter.emperor.AbsenceAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AbsenceActivity extends ABaseActivity<IView, AbsencePresenter> implements IView<List<GetLeaveRecordInfoData>> {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.tv_attendance_days)
    TextView tvAttendanceDays;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initAdapter, which runs before initData makes the first request.
     */
    private AbsenceAdapter madapter;
    /**
     * Worker id from the "id" Intent extra, sent with every GetLeaveRecord call.
     */
    private String hire_id;
    private GrantFunction grantFunction;

    /**
     * Month bounds formatted by MonthCalculationUtil. initData sets them, each month pick replaces
     * them, and refresh reuses them.
     */
    private String start_time;
    private String end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absence);
        // Binding must come first, because every init call below uses the bound view fields.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("缺勤");
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // Runs last, so the first request starts only after the adapter and refresh listener are
        // in place; the response handlers use both.
        initData();
    }

    @Override
    protected AbsencePresenter createPresenter() {
        return new AbsencePresenter();
    }

    //1.时间选择器
    public void ChoseTime() {
        // Reads the current year and month as ints by formatting now with a separate pattern for
        // each. parseDouble ignores the trailing space in the patterns, so "07 " gives startM = 7.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat YskdfromatY = new SimpleDateFormat("yyyy ");
        int startY = (int) Double.parseDouble(YskdfromatY.format(date));
        SimpleDateFormat YskdfromatM = new SimpleDateFormat("MM ");
        int startM = (int) Double.parseDouble(YskdfromatM.format(date));
        //选中的日期
        Calendar selectedDate = Calendar.getInstance();
        //时间选择器-开始日期
        Calendar startDate = Calendar.getInstance();
        // Lower limit of the picker. Calendar months are zero-based, so the 0 here is the first
        // month.
        startDate.set(2015, 0, 1);
        //时间选择器-结束日期
        Calendar endDate = Calendar.getInstance();
        // Upper limit is the first day of the current month, so later months cannot be picked.
        // startM - 1 converts the 1-based month to Calendar's zero-based one, so 7 becomes 6.
        endDate.set(startY, startM - 1, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // The picked date is formatted as yyyy-MM for the label, then parsed back to get the
            // month bounds for the new query, which starts at once.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
                start_time = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(getTime(date),"yyyy-MM"));
                end_time = MonthCalculationUtil.getSupportEndDayofMonth(MonthCalculationUtil.parseServerTime(getTime(date),"yyyy-MM"));
                getPresenter().GetLeaveRecord(hire_id,start_time,end_time);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))//确定按钮文字颜色
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
        // The picker opens on the month shown in tvTime and not on today, which overrides the
        // setDate(selectedDate) given to the builder. The label is parsed with the yyyy-MM
        // pattern.
        String s = tvTime.getText().toString().trim();
        pvTime.setDate(DateUtil.getCustomType2Calendar(s,"yyyy-MM"));
        pvTime.show();
    }

    /**
     * Uses the same yyyy-MM pattern that the label and the month-bound parsing expect.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM");
        String format = formatDate.format(date);
        return format;

    }

    /**
     * Gets the current month's bounds from the current date-time string, parsed with the
     * yyyy-MM-dd HH:mm:ss pattern. The grant goes to the presenter before the first request is
     * made.
     */
    public void initData() {
        hire_id = getIntent().getStringExtra("id");
        grantFunction = getIntent().getParcelableExtra("grant");
        start_time = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
        end_time = MonthCalculationUtil.getSupportEndDayofMonth(MonthCalculationUtil.parseServerTime(DateUtil.getCurrentDateNYRSFM2(),"yyyy-MM-dd HH:mm:ss"));
        tvTime.setText(DateUtil.getCurrentDateYR());
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().GetLeaveRecord(hire_id, start_time, end_time);
    }

    //填充adapter
    public void initAdapter() {
        madapter = new AbsenceAdapter(AbsenceActivity.this);
        recyclerView.setAdapter(madapter);
    }

    //下拉刷新
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //下拉刷新
    private void refresh() {
        getPresenter().GetLeaveRecord(hire_id, start_time, end_time);
    }

    /**
     * Also shows the spinner at once, so the first load, started later in initData, shows as in
     * progress. Both response handlers turn it off.
     */
    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.addItemDecoration(MyUtils.drawDivider(this,1,R.drawable.divider_f0f0f0_6));
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.tb_IvReturn, R.id.ll_time})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before either action, using the title view's window token.
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_time:
                ChoseTime();
                break;
        }
    }

    @Override
    public void onRequestSuccess(List<GetLeaveRecordInfoData> data) {
        recyclerView.setBackgroundResource(R.color.color_f0f0f0);
        madapter.setNewData(data);
        swipeRefreshLayout.setRefreshing(false);
        tvAttendanceDays.setText("共缺勤" + data.size() + "天");
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailure(String msg) {
        recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        recyclerView.setVisibility(View.GONE);
        ivNothing.setVisibility(View.VISIBLE);
        ToastUtil.myToast(msg);
        madapter.setNewData(null);
        swipeRefreshLayout.setRefreshing(false);
        tvAttendanceDays.setText("共缺勤" + 0 + "天");
    }
}
