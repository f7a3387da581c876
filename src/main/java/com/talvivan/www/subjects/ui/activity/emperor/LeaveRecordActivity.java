/*
 * Shows one person's leave records as a list, with pull-to-refresh, a month filter, and actions to
 * view, cancel, reapply for or add leave. The person's id, display data, project period and a
 * permission object arrive in the launching Intent. initData stores them and hands the permission
 * object to the presenter. Every load goes through the presenter's onGetLeaveRecord, with the
 * person id and the selected month bounds. Results come back through onRequestSuccess or
 * onRequestFailure, which switch between the list and an empty-state image. Before each guarded
 * action a GrantFunction check runs; if it returns a non-empty message, that message is shown as a
 * toast and the action is blocked.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.LeaveRecordPresenter;
import com.talvivan.www.subjects.ui.adapter.emperor.LeaveRecordAdapter;
import com.talvivan.www.subjects.ui.view.emperor.ILeaveRecordView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 请假记录
 */
public class LeaveRecordActivity extends ABaseActivity<ILeaveRecordView, LeaveRecordPresenter> implements ILeaveRecordView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;

    private static final int PAGE_SIZE = 10;
    private LeaveRecordAdapter madapter; // 列表显示

    /**
     * Set by refresh, so that onRequestSuccess knows to turn load-more back on and stop the
     * refresh spinner.
     */
    private boolean isRefresh; //是否在刷新
    private String hire_id;//请假人id

    /**
     * This field and the next three hold the record chosen for reapply. onReapply sets them before
     * calling the presenter, and the getstart_time, getend_time, getreason and getreason_type
     * getters return them.
     */
    private String reason;//请假原因
    private String reason_type;//请假类型
    private String begin_time;
    private String end_time;
    private String picture;//请假人头像
    private String name;//请假人名称

    private String project_start_time;//项目开始时间
    private String project_end_time;//项目结束时间

    private String month_start_time;//所选月份的开始时间，未选时为null
    private String month_end_time;//所选月份的结束时间，未选时为null

    /**
     * Permission object taken from the Intent. When it is null, every permission check below is
     * skipped and the action goes ahead.
     */
    private GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_record);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("请假列表");
        initData();
        initRecycleView();
        // The adapter must exist before onResume, which follows onCreate and calls refresh, and
        // refresh uses madapter.
        initAdapter();
        initRefreshLayout();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // A missing extra leaves its field null. A null hire_id is passed on to the presenter
        // unchanged.
        hire_id = getIntent().getStringExtra("id");
        picture = getIntent().getStringExtra("picure");
        name = getIntent().getStringExtra("jclStaff");
        project_start_time = getIntent().getStringExtra("start_time");
        project_end_time = getIntent().getStringExtra("end_time");
        grantFunction = getIntent().getParcelableExtra("grant");
        // tvTime starts with the text from DateUtil. ChoseTime later parses that text with the
        // "yyyy-MM" pattern to preset the picker.
        String date = DateUtil.getCurrentDateYR();
        tvTime.setText(date);

        getPresenter().setGrantFunction(grantFunction);
        // The month bounds are still null here, so the first load is not limited to a single
        // month.
        getPresenter().onGetLeaveRecord(hire_id, month_start_time, month_end_time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes back to the foreground, so the list reflects
        // changes made while another screen was in front.
        refresh();
    }

    //设置recyclerview
    private void initRecycleView() {
        //设置刷新颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        recyclerView.addItemDecoration(MyUtils.drawDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_f0f0f0_14));
        MyLayoutManager manager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    //设置适配器
    private void initAdapter() {
        madapter = new LeaveRecordAdapter(this);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that comes too soon after the previous one, as judged by
                // MyUtils.isFastClick1.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                if (grantFunction != null) {
                    // canCheckleaveinfo returns a message when viewing is not allowed.
                    // TextUtils.isEmpty treats both null and "" as allowed.
                    String toastCanCheckLeave = grantFunction.canCheckleaveinfo();
                    if (!TextUtils.isEmpty(toastCanCheckLeave)) {
                        ToastUtil.myToast(toastCanCheckLeave);
                        return;
                    }
                }
                Intent intent = new Intent(LeaveRecordActivity.this, LeaveInfoActivity.class);
                // Only the record id and, when present, the permission object go to the detail
                // screen.
                intent.putExtra("id", madapter.getData().get(position).getId());
                if (grantFunction != null) {
                    intent.putExtra("grant", grantFunction);
                }
                startActivity(intent);
            }
        });
        madapter.setOnViewClickListener(new LeaveRecordAdapter.OnViewClickListener() {
            @Override
            public void onCancel(int position) {
                if (grantFunction != null) {
                    String toastCanCancelleave = grantFunction.canCancelleave();
                    if (!TextUtils.isEmpty(toastCanCancelleave)) {
                        ToastUtil.myToast(toastCanCancelleave);
                        return;
                    }
                }
                // The request uses the tapped record's id. onGetCancelResult shows the returned
                // message and reloads the list on success.
                getPresenter().onGetCancelLeave(madapter.getData().get(position).getId());

            }

            @Override
            public void onReapply(int position) {
                if (grantFunction != null) {
                    String toastCanAddleave = grantFunction.canAddleave();
                    if (!TextUtils.isEmpty(toastCanAddleave)) {
                        ToastUtil.myToast(toastCanAddleave);
                        return;
                    }
                }
                // Copies the reason, type and times from the tapped record into fields before
                // calling the presenter, so the getters at the end of the class return this
                // record's values during and after that call.
                reason = madapter.getData().get(position).getReason();
                reason_type = madapter.getData().get(position).getReason_type();
                begin_time = madapter.getData().get(position).getStart_time();
                end_time = madapter.getData().get(position).getEnd_time();
                // This request is keyed by the record's hire id, not by its record id.
                getPresenter().onGetApplyLeave(madapter.getData().get(position).getHire_id());
            }
        });
        recyclerView.setAdapter(madapter);
    }

    /**
     * model 设置adapter
     */
    public void setData(List<GetLeaveRecordInfoData> model) {
        // A null list and an empty list are treated alike: either gives a size of 0 and takes the
        // else branch.
        int size = model == null ? 0 : model.size();
        if (size > 0) {
            madapter.setNewData(model);
            recyclerView.setBackgroundResource(R.color.bg_f9);
            recyclerView.setVisibility(View.VISIBLE);
            ivNothing.setVisibility(View.GONE);
            madapter.notifyDataSetChanged();
        } else {
            // Clearing the adapter and hiding the list lets ivNothing show the empty state.
            madapter.setNewData(null);
            recyclerView.setVisibility(View.GONE);
            ivNothing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        isRefresh = true;
        // Load-more stays off while a reload runs; onRequestSuccess turns it back on.
        madapter.setEnableLoadMore(false);
        // Passes the current month bounds. Once a month has been chosen, every refresh stays
        // filtered to that month, whether it comes from pull-to-refresh, onResume or an action
        // result.
        getPresenter().onGetLeaveRecord(hire_id, month_start_time, month_end_time);
    }

    @OnClick(R.id.ll_time)
    public void onViewClicked() {
        ChoseTime();
    }

    public void ChoseTime() {
        Date date = new Date(System.currentTimeMillis());

        // The current year and month are formatted as text and parsed back as numbers.
        // Double.parseDouble trims the trailing space, so a month text of "03 " becomes 3.0 and
        // then the int 3.
        int mYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int mMonth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));

        //时间选择器，可选范围从2015年1月到当前月份
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so a month of 3 becomes index 2 here. The range
        // therefore ends at the first day of the current month; since only year and month are
        // shown, the current month can still be picked.
        endDate.set(mYear, mMonth - 1, 1);
        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
                // The chosen month's start and end come from MonthCalculationUtil and replace any
                // earlier selection before the reload.
                month_start_time = MonthCalculationUtil.getSupportBeginDayofMonth(date);
                month_end_time = MonthCalculationUtil.getSupportEndDayofMonth(date);
                refresh();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21).setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null).build();


        // Presets the wheels to the month shown in tvTime. After a selection, getTime has written
        // that text in "yyyy-MM" form, so reopening the picker starts at the last chosen month.
        pvCustomTime.setDate(DateUtil.getCustomType2Calendar(tvTime.getText().toString().trim(), "yyyy-MM"));
        pvCustomTime.show();
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        Format format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before either finishing or opening the apply screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_submit:
                if (grantFunction != null) {
                    String toastCanAddleave = grantFunction.canAddleave();
                    if (!TextUtils.isEmpty(toastCanAddleave)) {
                        ToastUtil.myToast(toastCanAddleave);
                        return;
                    }
                }
                Intent intent = new Intent(LeaveRecordActivity.this, ApplyLeaveActivity.class);
                intent.putExtra("id", hire_id);
                intent.putExtra("start_time", project_start_time);
                intent.putExtra("end_time", project_end_time);
                // The permission object is passed even when it is null, unlike on the
                // detail-screen path.
                intent.putExtra("grant", grantFunction);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected LeaveRecordPresenter createPresenter() {
        return new LeaveRecordPresenter();
    }

    /**
     * This getter and the three after it return values captured in onReapply; each is null until a
     * reapply has been started.
     */
    @Override
    public String getstart_time() {
        return begin_time;
    }

    @Override
    public String getend_time() {
        return end_time;
    }

    @Override
    public String getreason() {
        return reason;
    }

    @Override
    public String getreason_type() {
        return reason_type;
    }

    /**
     * 请假接口 回调数据
     */
    @Override
    public void onRequestSuccess(List<GetLeaveRecordInfoData> result) {
        setData(result);
        // isRefresh is true after any refresh call, so from then on every successful result turns
        // load-more back on and stops the spinner.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // On failure the list itself stays visible, with an image as its background, instead of
        // showing ivNothing. The exact "暂无请假记录" message selects the no-records image with no
        // toast; any other message selects the network image and is shown as a toast.
        recyclerView.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.GONE);
        if (TextUtils.equals(msg, "暂无请假记录"))
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        else {
            recyclerView.setBackgroundResource(R.mipmap.img_nothing_net);
            ToastUtil.myToast(msg);
        }
        // Clears the old rows so they do not cover the background image.
        madapter.setNewData(null);
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onGetCancelResult(boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
        // A successful cancel or reapply reloads the list with the current month filter; a failure
        // only shows the message.
        if (isSuccess)
            refresh();
    }

    @Override
    public void onGetReApplyResult(boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
        if (isSuccess)
            refresh();
    }
}
