package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * The contract screens' date picker (year, month, day).
 */
public class TimePicker {

    public interface TimePickerCallBack {
        void setText(Date date);
    }

    /**
     * Shows the picker on the given date; the chosen one goes to the callback.
     */
    public static void timeRoller(Context context, Calendar date, final TimePickerCallBack callBack) {
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callBack.setText(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        pvTime.setDate(date);
        pvTime.show();
    }
}
