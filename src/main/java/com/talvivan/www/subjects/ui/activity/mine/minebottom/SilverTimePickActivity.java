/*
 * Lets the user pick either one month or a start and end day, and hands the choice back to the
 * calling screen as a "time" string. onCreate hides the day column of the month picker and
 * attaches date listeners that write each picked date into a text view. It then pre-fills both
 * from an incoming "time" extra, which uses the same format this screen returns. onViewClicked
 * switches between month and day mode, chooses which end of the range the single day picker edits,
 * clears, and validates before finishing. The fields datetype and daytype carry that mode state
 * between the click handler and the date listener.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.lang.reflect.Field;

public class SilverTimePickActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_day_start)
    TextView tvDayStart;
    @BindView(R.id.view_time_start)
    View viewTimeStart;
    @BindView(R.id.ll_day_start)
    LinearLayout llDayStart;
    @BindView(R.id.tv_day_end)
    TextView tvDayEnd;
    @BindView(R.id.view_time_end)
    View viewTimeEnd;
    @BindView(R.id.ll_day_end)
    LinearLayout llDayEnd;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.datepicker_month)
    DatePicker datepickerMonth;
    @BindView(R.id.datepicker_day)
    DatePicker datepickerDay;


    /**
     * Read by the clear and submit branches; any value other than "1" is handled as day-range
     * mode, so submit then validates and returns the two day texts.
     */
    private String datetype = "1";//时间类型  1：月      2：日
    /**
     * Set only by the start and end row clicks and read only by the day picker's listener, which
     * uses it to pick the text view a new date goes to.
     */
    private String daytype = "1";//日期类型  1：起始 2：结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_time_pick);
        ButterKnife.bind(this);
        // Leaves only year and month visible, so this picker's listener only ever yields a year
        // and month.
        hideDay(datepickerMonth);
        tbTvBarTitle.setText("日期选择");
        datepickerMonth.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker months are zero-based, hence the +1; no zero padding is added, so
                // year 2021 with month index 0 gives "2021-1".
                tvMonth.setText(i + "-" + (i1 + 1));
            }
        });
        datepickerDay.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                // Both range ends share one picker; until a row is tapped daytype is "1", so
                // changes fill the start date.
                if (TextUtils.equals("1", daytype)) {
                    tvDayStart.setText(i + "-" + (i1 + 1) + "-" + i2);

                } else {
                    tvDayEnd.setText(i + "-" + (i1 + 1) + "-" + i2);

                }
            }
        });

        String time = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            LogUtil.error("时间", "1");
            // The range form is "start 至 end"; performClick works here only because
            // ButterKnife.bind already attached the listener, and it switches the screen to day
            // mode through onViewClicked.
            if (time.indexOf("至") != -1) {
                rbDay.performClick();
                String[] split = time.split(" 至 ");
                // The picker is moved to the start date only, with the month decremented to
                // zero-based; "2021-03-05 至 2021-03-09" gives updateDate(2021, 2, 5). The texts
                // are set after this call, so they keep the incoming strings even if the listener
                // fires and writes its unpadded format.
                datepickerDay.updateDate(Integer.valueOf(split[0].split("-")[0]), Integer.valueOf(split[0].split("-")[1]) - 1, Integer.valueOf(split[0].split("-")[2]));
                tvDayEnd.setText(split[1]);
                tvDayStart.setText(split[0]);
            } else {
                // Any non-empty value without 至 is treated as a "year-month" string and shown as
                // is.
                tvMonth.setText(time);
                String[] split = time.split("-");
                datepickerMonth.updateDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]), 0);

            }
        }
    }

    /**
     * One handler serves all seven clickable views; the generated binding forwards each click
     * here.
     */
    @OnClick({R.id.rb_month, R.id.rb_day, R.id.ll_day_start, R.id.ll_day_end, R.id.rl_delete, R.id.tv_submit, R.id.tb_IvReturn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching mode only changes visibility; the day texts keep their values and are
            // simply not used while datetype is "1".
            case R.id.rb_month:
                //按月份选择
                datetype = "1";
                datepickerDay.setVisibility(View.GONE);
                datepickerMonth.setVisibility(View.VISIBLE);
                llMonth.setVisibility(View.VISIBLE);
                llDay.setVisibility(View.GONE);
                break;
            case R.id.rb_day:
                //按日期选择
                datetype = "2";
                datepickerDay.setVisibility(View.VISIBLE);
                datepickerMonth.setVisibility(View.GONE);
                llMonth.setVisibility(View.GONE);
                llDay.setVisibility(View.VISIBLE);

                break;
            // Only marks the start row as active and redirects later picker changes to it; the
            // picker is not moved to the date already shown.
            case R.id.ll_day_start:
                //开始时间
                daytype = "1";

                tvDayStart.setTextColor(getResources().getColor(R.color.orange));
                tvDayEnd.setTextColor(getResources().getColor(R.color.color_000000));
                viewTimeStart.setBackgroundResource(R.color.orange);
                viewTimeEnd.setBackgroundResource(R.color.color_000000);
                break;
            case R.id.ll_day_end:
                //结束时间
                daytype = "2";
                tvDayStart.setTextColor(getResources().getColor(R.color.color_000000));
                tvDayEnd.setTextColor(getResources().getColor(R.color.orange));
                viewTimeStart.setBackgroundResource(R.color.color_000000);
                viewTimeEnd.setBackgroundResource(R.color.orange);
                break;
            // Clears only the texts of the current mode, so switching modes afterwards brings back
            // the other mode's values.
            case R.id.rl_delete:
                //删除
                if (TextUtils.equals(datetype, "1")) {
                    tvMonth.setText("");
                } else {
                    tvDayEnd.setText("");
                    tvDayStart.setText("");

                }

                break;
            case R.id.tv_submit:
                //提交
                if (TextUtils.equals("1", datetype)) {
                    // The month text is trimmed before the empty check, while the two day texts
                    // below are checked untrimmed.
                    if (TextUtils.isEmpty(tvMonth.getText().toString().trim())) {
                        ToastUtil.myToast("请选择时间");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(tvDayStart.getText().toString())) {
                        ToastUtil.myToast("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(tvDayEnd.getText().toString())) {
                        ToastUtil.myToast("请选择结束时间");
                        return;
                    }
                    // Both day texts are turned into numbers via DateUtil with pattern
                    // "yyyy-MM-dd" and compared; equal dates pass, only a start after the end is
                    // rejected.
                    if (Integer.valueOf(DateUtil.getCustomType2Timestamp(tvDayStart.getText().toString().trim(), "yyyy-MM-dd")) > Integer.valueOf(DateUtil.getCustomType2Timestamp(tvDayEnd.getText().toString().trim(), "yyyy-MM-dd"))) {
                        ToastUtil.myToast("开始时间不得大于结束时间");
                        return;
                    }
                }

                Intent intent = new Intent(SilverTimePickActivity.this, SilverRecordActivity.class);
                // The range is joined with the same " 至 " separator onCreate splits on, so the
                // result can be passed back in as the "time" extra later.
                intent.putExtra("time", TextUtils.equals("1", datetype) ? tvMonth.getText().toString().trim() : tvDayStart.getText().toString().trim() + " 至 " + tvDayEnd.getText().toString().trim());
                // The caller must look for result code 11111; leaving through the back icon calls
                // finish without setResult, so the caller then gets the default canceled result.
                setResult(11111, intent);
                finish();
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
        }
    }

    /**
     * On API 21 and above the framework view with id "day" is found and hidden; on older versions
     * the picker's own fields named mDaySpinner or mDayPicker are read by reflection and hidden.
     * Any exception is caught, leaving the picker fully visible.
     */
    private void hideDay(DatePicker mDatePicker) {
        try {
            /* 处理android5.0以上的特殊情况 */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // getIdentifier returns 0 when no such id exists, and then nothing is hidden.
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0) {
                    View daySpinner = mDatePicker.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            } else {
                Field[] datePickerfFields = mDatePicker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerfFields) {
                    if ("mDaySpinner".equals(datePickerField.getName())
                            || ("mDayPicker".equals(datePickerField.getName()))) {
                        datePickerField.setAccessible(true);
                        // If reading the field fails, this placeholder is cast to View below, and
                        // the resulting exception lands in the outer catch.
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(mDatePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
