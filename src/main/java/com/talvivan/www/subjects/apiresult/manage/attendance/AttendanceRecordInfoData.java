/*
 * Pairs a count kept as a String with a list of String records. Neither is checked against the
 * other, so the count need not equal the list's size.
 */
package com.talvivan.www.subjects.apiresult.manage.attendance;

import java.util.List;

/**
 * Attendance of one month.
 */
public class AttendanceRecordInfoData {

    private String attendance_count;
    private List<String> attendance_record;

    public String getAttendance_count() {
        return attendance_count;
    }

    public void setAttendance_count(String attendance_count) {
        this.attendance_count = attendance_count;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if it was never set.
     */
    public List<String> getAttendance_record() {
        return attendance_record;
    }

    public void setAttendance_record(List<String> attendance_record) {
        this.attendance_record = attendance_record;
    }
}
