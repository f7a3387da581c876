/*
 * Comment list view that supplies ids and values for like and comment requests, and gets each
 * outcome as a flag plus a message.
 */
package com.talvivan.www.subjects.ui.view.course;

import com.talvivan.www.subjects.apiresult.course.GetCourseCommentInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICourseCommentInfoView extends IView<List<GetCourseCommentInfoData>>{
    void onResultLike(boolean isSuccess, String message);
    /**
     * isSuccess tells whether posting the comment worked.
     */
    void onResultCommentting(boolean isSuccess, String message);
    //评论旁边的 赞/踩 所对应的 课程ID和课程comment_id
    String getsec_id(); String getjob_id();
    //点赞按钮对应的 内容
    String getvalue();
    //评论按钮对应的 综合ID
    String getpid();
}
