/*
 * Declares the exam-taking view, typed on GetExamMarkingData. The view supplies its answers as one
 * string and receives either a GetResultExamData or a failure message.
 */
package com.talvivan.www.subjects.ui.view.oa.examination;

import com.talvivan.www.subjects.apiresult.oa.examination.GetExamMarkingData;
import com.talvivan.www.subjects.apiresult.oa.examination.GetResultExamData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IExamBeginView  extends IView<GetExamMarkingData>
{
    String getanswers();

    void ongetSuccessExamMarking(GetResultExamData data);
    void ongetFailureExamMarking(String msg);
}
