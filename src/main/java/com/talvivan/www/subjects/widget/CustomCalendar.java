/*
 * Draws one month as rows of TextViews built in code. renderCalendar rebuilds the whole view from
 * curDate: a header row of weekday names, blank cells before the first day and after the last, and
 * one cell per day tagged with its yyyy-MM-dd text. setData then walks those cells and highlights
 * each cell whose tag matches a record's day. renderCalendar removes all children, so setData must
 * be called again after each render to restore the marks.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A month of days, one row a week from Sunday. The days of the records given to setData
 * (timestamps in seconds) are shown selected; a tap on a day hands its start to the listener.
 */
public class CustomCalendar extends LinearLayout {

    public interface CustomCalendarListener {
        void onClick(long timestamp);
    }

    /**
     * Read at tap time, so it can be set or replaced after the month is drawn.
     */
    public CustomCalendarListener listener;

    /**
     * The month shown by renderCalendar.
     */
    public Calendar curDate = Calendar.getInstance();

    /**
     * Both the cell tags and setData use this one formatter, so marks match by calendar day in the
     * default time zone. SimpleDateFormat is not thread-safe, so these calls belong on the UI
     * thread.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public CustomCalendar(Context context) {
        super(context);
        init();
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        renderCalendar();
    }

    public void renderCalendar() {
        removeAllViews();
        LinearLayout week = newRow();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(newCell(name));
        }
        // Works on a copy, so curDate keeps the day and time the caller set.
        Calendar day = (Calendar) curDate.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int month = day.get(Calendar.MONTH);
        LinearLayout row = newRow();
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gets three blank
        // leading cells.
        for (int i = 1; i < day.get(Calendar.DAY_OF_WEEK); i++) {
            row.addView(newCell(""));
        }
        while (day.get(Calendar.MONTH) == month) {
            // A row is full at seven cells; the next day starts a new row.
            if (row.getChildCount() == 7) {
                row = newRow();
            }
            // Captured per cell: the listener gets that day's midnight in milliseconds, while
            // setData's records are in seconds.
            final long start = day.getTimeInMillis();
            TextView cell = newCell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setTag(dayFormat.format(day.getTime()));
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(start);
                }
            });
            row.addView(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Pads the last week to seven cells, so each weight-1 cell keeps the same width as in the
        // rows above.
        while (row.getChildCount() < 7) {
            row.addView(newCell(""));
        }
    }

    /**
     * Marks the days of these records; null clears the marks.
     */
    public void setData(List<String> records) {
        Set<String> days = new HashSet<>();
        if (records != null) {
            for (String record : records) {
                try {
                    // Records are seconds, e.g. "1000000000" times 1000 gives the millisecond
                    // date, which is formatted to its day key. Text that is not a whole number is
                    // skipped.
                    days.add(dayFormat.format(new Date(Long.parseLong(record.trim()) * 1000)));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // Starts at 1 to skip the weekday header row. Blank padding cells have no tag, so they are
        // never marked.
        for (int i = 1; i < getChildCount(); i++) {
            LinearLayout row = (LinearLayout) getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView cell = (TextView) row.getChildAt(j);
                boolean signed = cell.getTag() != null && days.contains(cell.getTag());
                cell.setSelected(signed);
                // Every cell is reset on each pass, so a day missing from the new records loses
                // its mark.
                cell.setBackgroundResource(signed ? R.color.orange : android.R.color.transparent);
                cell.setTextColor(getResources().getColor(signed ? R.color.white : R.color.color_333333));
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not dp.
        cell.setPadding(0, 24, 0, 24);
        cell.setTextColor(getResources().getColor(R.color.color_333333));
        // Zero width with weight 1 splits each row into seven equal columns.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
