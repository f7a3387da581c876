/*
 * A view typed on GetQAPersonInfoData that supplies uid and type strings. It receives a follow
 * result plus either a GetSchoolHomeInfoData list or an error through the School-suffixed
 * callbacks.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.qa.GetQAPersonInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ISchoolMineView extends IView<GetQAPersonInfoData> {
    String getuid();
    String gettype();

    void ongetSuccessSchool(List<GetSchoolHomeInfoData> list);
    void ongetFailureSchool(String error);

    void getFollowResult(boolean is, String msg);
}
