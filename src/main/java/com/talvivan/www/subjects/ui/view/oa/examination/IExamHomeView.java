/*
 * Declares the exam-home view, typed on GetMyTaskInfoData, which supplies getstate and getwhere
 * strings.
 */
package com.talvivan.www.subjects.ui.view.oa.examination;

import com.talvivan.www.subjects.apiresult.oa.examination.GetMyTaskInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IExamHomeView extends IView<GetMyTaskInfoData>{
    String getstate();
    String getwhere();
}
