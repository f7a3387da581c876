/*
 * Typed to GetCommentListInfoData; like, follow and comment outcomes each arrive as a boolean plus
 * a string, and getvalue supplies a string from the view.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.GetCommentListInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface ICommentInfoView extends IView<GetCommentListInfoData> {
    void getLikedResult(boolean isSuccess, String str);

    void getFollowResult(boolean isSuccess, String str);

    void onResultCommentting(boolean isSuccess, String str);

    String getvalue();
}
