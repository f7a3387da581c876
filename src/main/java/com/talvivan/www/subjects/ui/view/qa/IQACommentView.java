/*
 * Declares the comment view, typed on a list of GetQACommentInfoData. It supplies getquest_id,
 * getreply_id and getvalue strings and receives commenting and like outcomes as flag-plus-message
 * pairs.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.qa.GetQACommentInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IQACommentView extends IView<List<GetQACommentInfoData>> {

    String getquest_id();
    String getreply_id();
    String getvalue();

    void onResultCommentting(boolean isSuccess,String msg);
    void onResultLike(boolean isSuccess,String msg);
}
