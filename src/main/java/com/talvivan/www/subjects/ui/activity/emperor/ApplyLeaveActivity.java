/*
 * Collects a leave request and hands it to ApplyLeavePresenter for submission. The request holds
 * start and end dates from a date picker, a leave type from a two-entry list, and a typed reason.
 * The presenter reads the chosen values back through the IApplyLeaveView getters, which return the
 * fields the pickers filled. The offered date range is bounded by today and, when project dates
 * are given, by those dates and by the chosen start date for the end picker. Submit is disabled
 * while a request is in flight and re-enabled only on failure, since success closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ChooseIsUseBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.ApplyLeavePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IApplyLeaveView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 请假申请
 */
public class ApplyLeaveActivity extends ABaseActivity<IApplyLeaveView, ApplyLeavePresenter>
        implements IApplyLeaveView {

    /**
     * Timestamp strings built by DateUtil.getCustomType2Timestamp from the picked dates. They stay
     * null until a date is picked, which the submit checks catch.
     */
    private String start_time;
    private String end_time;
    /**
     * Id of the chosen leave type, "1" or "2" from typelist, or null before a pick.
     */
    private String reason_type;
    private String hire_id;
    private List<ChooseIsUseBean> typelist = new ArrayList<>();
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_leave_reason)
    TextView tvLeaveReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_begin_time)
    RelativeLayout rlBeginTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.rl_leave_reason)
    RelativeLayout rlLeaveReason;
    @BindView(R.id.et_cause)
    EditText etCause;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GrantFunction grantFunction;
    /**
     * Project date bounds from the intent; both must be non-empty for ChoseTime to narrow the
     * picker range.
     */
    private String project_start_time;
    private String project_end_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("请假申请");
        hire_id = getIntent().getStringExtra("id");
        project_start_time = getIntent().getStringExtra("start_time");
        project_end_time = getIntent().getStringExtra("end_time");
        typelist.add(new ChooseIsUseBean("1", "事假"));
        typelist.add(new ChooseIsUseBean("2", "病假"));


        // The grant extra is passed to the presenter in onCreate, before any submit click can
        // happen.
        grantFunction = getIntent().getParcelableExtra("grant");
        getPresenter().setGrantFunction(grantFunction);
    }
    /**
     * Picks a leave type from typelist. The selected index options1 indexes typelist directly, so
     * choosing the second row sets reason_type to "2" and shows its name.
     */
    public void ChooseType() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvLeaveReason.setText(typelist.get(options1).getName());
                reason_type = typelist.get(options1).getId();
            }
        }).setTitleText("请假原因")//标题
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")
                .build();
        pvNoLinkOptions.setPicker(typelist);//一级选择器
        pvNoLinkOptions.show();

    }

    /**
     * 选择时间段
     */
    public void ChoseTime(final String type) {
        Date d = new Date(System.currentTimeMillis());
        Double.parseDouble(new SimpleDateFormat("yyyy ").format(d));
        Double.parseDouble(new SimpleDateFormat("MM ").format(d));
        Calendar.getInstance();
        // The default lower bound is today's date. When the project bounds below are missing, the
        // range runs from today to the fixed end set next.
        Calendar startDate = DateUtil.getCustomType2Calendar(getTime(MonthCalculationUtil.startOfTodDay()),"yyyy-MM-dd");
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030,12,1);
        if(!TextUtils.isEmpty(project_start_time) && !TextUtils.isEmpty(project_end_time)){
            String projectStart = DateUtil.getTimestamp2CustomType(project_start_time, "yyyy_MM_dd");
            // Splitting the formatted date on underscores gives year, month and day, and only a
            // three-part result is applied. The month has 1 subtracted because Calendar months
            // start at 0, so a month part of 03 becomes Calendar value 2, which is March.
            String[] projectStartParts = projectStart.split("_");
            if(projectStartParts.length == 3){
                startDate.set(Integer.valueOf(projectStartParts[0]) , Integer.valueOf(projectStartParts[1]) - 1  , Integer.valueOf(projectStartParts[2]));
            }
            // For the end-date picker, a chosen start date replaces the project start, so the end
            // cannot be picked before the start.
            if(TextUtils.equals("2" , type) && !TextUtils.isEmpty(start_time)) {
                String begin = DateUtil.getTimestamp2CustomType(start_time, "yyyy_MM_dd");
                String[] beginParts = begin.split("_");
                if(beginParts.length == 3){
                    startDate.set(Integer.valueOf(beginParts[0]) , Integer.valueOf(beginParts[1]) - 1  , Integer.valueOf(beginParts[2]));
                }
            }
            // 起始日期不早于今天
            Calendar today = DateUtil.getCustomType2Calendar(getTime(MonthCalculationUtil.startOfTodDay()),"yyyy-MM-dd");
            // Raises the lower bound to today when the project start or the chosen start lies in
            // the past.
            if(today.getTimeInMillis()>startDate.getTimeInMillis()){
                startDate.setTimeInMillis(today.getTimeInMillis());
            }
            String projectEnd = DateUtil.getTimestamp2CustomType(project_end_time, "yyyy_MM_dd");
            String[] projectEndParts = projectEnd.split("_");
            if(projectEndParts.length == 3){
                // The project end date replaces the fixed upper bound.
                endDate.set(Integer.valueOf(projectEndParts[0]), Integer.valueOf(projectEndParts[1]) - 1 , Integer.valueOf(projectEndParts[2]));
            }
        }
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // type "1" fills the begin date and "2" the end date. The shown text and the
                // stored timestamp come from the same yyyy-MM-dd string.
                if(TextUtils.equals("1" , type)){
                    tvBeginTime.setText(getTime(date));
                    start_time = DateUtil.getCustomType2Timestamp(tvBeginTime.getText().toString().trim(), "yyyy-MM-dd");
                    LogUtil.error("start_time" , start_time);
                }else if(TextUtils.equals("2" , type)){
                    tvEndTime.setText(getTime(date));
                    end_time = DateUtil.getCustomType2Timestamp(tvEndTime.getText().toString().trim(), "yyyy-MM-dd");
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
        // Opens the wheels at today's date rather than at any earlier pick.
        pvTime.setDate(DateUtil.getCustomType2Calendar(getTime(MonthCalculationUtil.startOfTodDay()),"yyyy-MM-dd"));
        pvTime.show();

    }

    /**
     * Formats in the device's default locale and time zone. The yyyy-MM-dd output is fixed-width,
     * which the submit date check relies on.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected ApplyLeavePresenter createPresenter() {
        return new ApplyLeavePresenter();
    }

    /**
     * The reason text is trimmed, so whitespace-only input counts as empty at submit.
     */
    @Override
    public String getreason() {
        return etCause.getText().toString().trim();
    }

    @Override
    public String getreason_type() {
        return reason_type;
    }

    @Override
    public String getstart_time() {
        return start_time;
    }

    @Override
    public String getend_time() {
        return end_time;
    }

    @Override
    public void onRequestSuccess(String data) {
        ToastUtil.myToast(data);
        finish();
    }

    /**
     * Re-enables submit, which was disabled when the request was sent, so the user can retry.
     */
    @Override
    public void onRequestFailure(String error) {
        ToastUtil.myToast(error);
        btnSubmit.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_submit, R.id.rl_begin_time, R.id.rl_end_time, R.id.rl_leave_reason})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every click before the branch runs, using the title view's
        // window token.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(),
                0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_submit:
                // A tap that MyUtils.isFastClick() flags is ignored entirely, before any
                // validation toast.
                if (MyUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(getstart_time())) {
                    ToastUtil.myToast("请选择开始请假时间");
                    return;
                }
                if (TextUtils.isEmpty(getend_time())) {
                    ToastUtil.myToast("请选择结束请假时间");
                    return;
                }
                // Compares the displayed yyyy-MM-dd strings lexically. Fixed width makes this
                // match date order, because the year, then the month, then the day decide the
                // result.
                if (tvEndTime.getText().toString().trim().compareTo(tvBeginTime.getText().toString().trim()) < 0) {
                    ToastUtil.myToast("结束请假时间不能早于开始请假时间");
                    return;
                }
                // The checks run in order and stop at the first missing value, showing one toast.
                if (TextUtils.isEmpty(getreason_type())) {
                    ToastUtil.myToast("请选择请假原因");
                    return;
                }

                if (TextUtils.isEmpty(getreason())) {
                    ToastUtil.myToast("请填写请假事由");
                    return;
                }

                // The presenter pulls the field values through the getters. Submit is disabled
                // right after, so a second tap cannot send a duplicate while waiting.
                getPresenter().onGetApplyLeave(hire_id);
                btnSubmit.setEnabled(false);
                break;
            case R.id.rl_begin_time:
                ChoseTime("1");
                break;
            case R.id.rl_end_time:
                ChoseTime("2");
                break;
            case R.id.rl_leave_reason:
                ChooseType();
                break;
        }
    }
}
