/*
 * A comment-list view typed on a list of GetSchoolCommentInfoData. Its getters supply pid, value
 * and id, and like and commenting results arrive as a boolean and message.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ISchoolCommentListView extends IView<List<GetSchoolCommentInfoData>> {

    String getpid();
    String getvalue();
    String getid();
    void onResultLike(boolean is, String msg);
    void onResultCommentting(boolean is, String msg);
}
