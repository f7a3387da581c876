/*
 * Shows one month of attendance for the id passed in the intent. It requests the record through
 * AttendancePresenter and paints the result into CustomCalendar with a day count. The month string
 * in `time` is shared state: initData and the month picker set it before each request, and
 * onRequestSuccess writes it to the label and parses it back as "yyyy-MM" to move the calendar.
 * The submit button asks the presenter for a sign-in for the same id and shows the returned
 * message.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.manage.attendance.AttendanceRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.AttendancePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IAttendanceView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.CustomCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AttendanceActivity extends ABaseActivity<IAttendanceView, AttendancePresenter> implements IAttendanceView, CustomCalendar.CustomCalendarListener {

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
    @BindView(R.id.customCalendar)
    CustomCalendar customCalendar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Taken from the intent's "id" extra and passed unchanged to both the attendance and sign-in
     * requests. It is null if the extra is absent.
     */
    private String hireId;
    private GrantFunction grantFunction;
    /**
     * Month currently requested, kept in "yyyy-MM" form because it is both converted to a
     * timestamp and parsed back with that pattern.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);

        tbTvBarTitle.setText("出勤");
        // The calendar reports day taps through onClick, which does nothing here.
        customCalendar.listener = this;

        initData();
    }

    public void initData() {
        hireId = this.getIntent().getStringExtra("id");
        grantFunction = this.getIntent().getParcelableExtra("grant");

        time = DateUtil.getCurrentDateYR();
        // The grant is handed to the presenter before the first attendance request is made.
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().onGetAttendance(hireId, DateUtil.getCustomType2Timestamp(time, "yyyy-MM"));

    }

    @OnClick({R.id.tb_IvReturn, R.id.ll_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {

            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.ll_time:
                ChoseTime();
                break;
            case R.id.btn_submit:
                getPresenter().onGetSignIn(hireId);
                break;
            default:
                break;
        }
    }

    public void ChoseTime() {
        Date date = new Date(System.currentTimeMillis());
        // The patterns carry a trailing space, which Double.parseDouble strips as whitespace. For
        // example, the month text "07 " becomes 7.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January. This fixes the earliest selectable
        // month.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // month - 1 converts to the zero-based index, so month 7 becomes index 6. The range
        // therefore ends at the first day of the current month, and later months cannot be picked.
        endDate.set(year, month - 1, 1);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is reduced to "yyyy-MM" and becomes the new `time` before the
                // reload, so onRequestSuccess parses the month that was actually requested.
                tvTime.setText(getTime(date));
                time = tvTime.getText().toString().trim();
                getPresenter().onGetAttendance(hireId, DateUtil.getCustomType2Timestamp(time, "yyyy-MM"));
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // This overrides the builder's current-time default so the picker opens on whatever month
        // tvTime shows.
        pvTime.setDate(DateUtil.getCustomType2Calendar(tvTime.getText().toString().trim(), "yyyy-MM"));
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    protected AttendancePresenter createPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public void onGetSigninResult(boolean isSuccess, String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onRequestSuccess(AttendanceRecordInfoData recordInfo) {
        // The month label changes only on success, so after a failed request it still shows the
        // last loaded month while `time` already holds the new one.
        tvTime.setText(time);
        tvAttendanceDays.setText("共出勤" + recordInfo.getAttendance_count() + "天");
        try {
            Date date = new SimpleDateFormat("yyyy-MM").parse(time);
            // The calendar's month is moved and redrawn before the records are applied, so the
            // records land on the grid of the requested month.
            customCalendar.curDate.setTime(date);
            customCalendar.renderCalendar();
            customCalendar.setData(recordInfo.getAttendance_record());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        // Passing null to setData is how the calendar is given no records after a failed request.
        customCalendar.setData(null);
    }

    @Override
    public void onClick(long timestamp) {

    }
}
