/*
 * A list view typed on a list of GetGetMyCoursesListInfoData that supplies a keyword and receives
 * delete and release results as a boolean and message.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.school.GetGetMyCoursesListInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMySchoolView extends IView<List<GetGetMyCoursesListInfoData>> {
    String getkeyword();

    void ongetDeleteResult(boolean is, String msg);
    void ongetReleaseResult(boolean is, String msg);
}
