/*
 * A comment-list view typed on a list of GetQACommentInfoData. Its getters supply pid, value and
 * news_id, and like and commenting results arrive as a boolean and message.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.apiresult.qa.GetQACommentInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRInfoCommentListView extends IView<List<GetQACommentInfoData>> {

    String getpid();
    String getvalue();
    String getnews_id();
    void onResultLike(boolean is, String msg);
    void onResultCommentting(boolean is, String msg);
}
