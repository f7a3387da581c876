/*
 * A course release view typed on GetCoursesInfoData whose ten string getters supply the release
 * fields, including the courses_json_data string. It receives a media file result, and a
 * CoursesReleaseBean retrieval result or its error.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.main.CoursesReleaseBean;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface ICourseReleaseView extends IView<GetCoursesInfoData> {
    String getSubTitle();
    String getMainTitle();
    String getwaretypeid();
    String gettitle();
    String getdesc();
    String getstatus();
    String getpicture();
    String getbgatid();
    String getcode();
    String getcourses_json_data();

    void onGetMediaFileResult(boolean is, String ret, String msg);
    void onSuccessRetrieval(CoursesReleaseBean dataBean);
    void onFailureRetrieval(String msg);
    /**
     * Both add-release callbacks take only a message, so the view tells the outcome apart by which
     * one is called.
     */
    void onSuccessAddRelease(String msg);
    void onFailureAddRelease(String msg);
}
