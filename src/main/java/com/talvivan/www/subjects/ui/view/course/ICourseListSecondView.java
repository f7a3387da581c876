/*
 * Second-level course list view: list data arrives as course home entries, and class names load
 * through their own success and failure callbacks.
 */
package com.talvivan.www.subjects.ui.view.course;

import com.talvivan.www.subjects.apiresult.course.GetCourseClassInfoData;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICourseListSecondView extends IView<List<GetCourseHomeInfoData>> {
    //获取class对应的 课程名称成功/失败
    void getClassSuccess(List<GetCourseClassInfoData> list);
    void getClassFailure(String message);
}
