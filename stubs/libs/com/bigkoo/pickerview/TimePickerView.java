// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for the year, month, day, hour, minute and second columns that setType turns on, each
 * value followed by its label. The choice stays inside the range date (1900 to 2100 when none is
 * set); submit hands the chosen date to the listener.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, true, 0, null, null, null, null, builder.submitColor, null);
        this.listener = builder.listener;
        this.labels = builder.labels;
        this.startDate = builder.startDate != null ? builder.startDate : dateOf(1900, 0, 1, 0, 0, 0);
        this.endDate = builder.endDate != null ? builder.endDate : dateOf(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            final int column = i;
            columns[i] = addWheel();
            columns[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[column] = newVal;
                    refresh();
                }
            });
        }
        setDate(builder.date);
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /** Selects the given date, or now when it is null. */
    public void setDate(Calendar date) {
        Calendar selected = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = selected.get(FIELDS[i]);
        }
        refresh();
    }

    /**
     * Fits each column's range to the columns before it: a column whose earlier columns all equal the
     * start (or end) date cannot go below (or above) that date's value, and the day column ends at
     * the length of the chosen month.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = i == 0 ? startDate.get(Calendar.YEAR) : i == 2 ? 1 : 0;
            int max;
            if (i == 0) {
                max = endDate.get(Calendar.YEAR);
            } else if (i == 2) {
                max = dateOf(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = new int[]{0, 11, 0, 23, 59, 59}[i];
            }
            if (atStart) {
                min = Math.max(min, startDate.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, endDate.get(FIELDS[i]));
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart &= values[i] == startDate.get(FIELDS[i]);
            atEnd &= values[i] == endDate.get(FIELDS[i]);
            String[] texts = new String[max - min + 1];
            for (int value = min; value <= max; value++) {
                texts[value - min] = (FIELDS[i] == Calendar.MONTH ? value + 1 : value) + labels[i];
            }
            setWheel(columns[i], min, texts, values[i]);
        }
    }

    @Override
    void submit(View clickView) {
        listener.onTimeSelect(dateOf(values[0], values[1], values[2], values[3], values[4], values[5]).getTime(), clickView);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;
        private Integer submitColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes and seconds are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            this.labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        /** Each value carries its label, whatever is asked here. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
            return this;
        }

        /** The view the picker is added to; null means the activity's window. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
