/*
 * A comment-list view typed on a list of RealstufComment. Its getters supply pid, value and Gh_id,
 * and like and commenting results each arrive as a boolean and message.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.realstuff.RealstufComment;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRealstuffCommentDetailView extends IView<List<RealstufComment>> {
    String getpid();
    String getvalue();
    String getGh_id();
    void onResultLike(boolean is, String msg);
    void onResultCommentting(boolean is, String msg);
}
