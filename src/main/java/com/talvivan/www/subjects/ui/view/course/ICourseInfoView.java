/*
 * Course detail view: data is GetCourseDetailsInfoData; it supplies course ids and entry type, and
 * gets follow, like, collect and comment outcomes.
 */
package com.talvivan.www.subjects.ui.view.course;

import com.talvivan.www.subjects.apiresult.course.GetCourseCommentInfoData;
import com.talvivan.www.subjects.apiresult.course.GetCourseDetailsInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ICourseInfoView extends IView<GetCourseDetailsInfoData>{
    //获取课程对应的 id和跳转进来的type
    String getsec_id(); String getjob_id(); String getcomment_type();
    void getFollowResult(boolean isSuccess, String message);
    /**
     * Like returns only a message, unlike follow and collect, which also carry a success flag.
     */
    void onLikeResult(String message);
    void onCollectResult(boolean isSuccess, String message);
    //获取评论前半部分完毕
    void onCommentSuccess(List<GetCourseCommentInfoData> list);
    void onCommentFailure(String message);
}
