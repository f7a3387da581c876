/*
 * Attendance view: record data arrives through onRequestSuccess, and the sign-in or sign-out
 * outcome through a separate flag-plus-message callback.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.manage.attendance.AttendanceRecordInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IAttendanceView extends IView<AttendanceRecordInfoData> {
    //点击签到/签退成功
    void onGetSigninResult(boolean isLogin, String message);
}
