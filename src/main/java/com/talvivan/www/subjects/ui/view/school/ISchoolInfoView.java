/*
 * A school detail view typed on GetSchoolInfoData that joins the follow, comment, hot-list,
 * collect and like callbacks of the other detail views with exercise submission and scoring. Its
 * getters supply wareid, answer, id and commenttype as strings.
 */
package com.talvivan.www.subjects.ui.view.school;

import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolScoreInfoData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicSubmitData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface ISchoolInfoView extends IView<GetSchoolInfoData> {
    void getFollowResult(boolean is, String msg);
    void onCommentSuccess(List<GetSchoolCommentInfoData> commentInfoBeanList);
    void onCommentFailure(String error);

    void getOnHotResultSuccess(List<GetSchoolHomeInfoData> polyInfoBeans);
    void onCollectResult(String msg);
    void onLikeResult(String msg);

    String getwareid();

    String getanswer();

    /**
     * Exercise submission hands back GetSchoolTopicSubmitData on success and only a message on
     * failure.
     */
    void onGetAddExercisesSuccess(GetSchoolTopicSubmitData dataBeans);
    void onGetAddExercisesFailure(String msg);

    String getid();

    String getcommenttype();

    /**
     * Receives the score data together with a separate float rating value.
     */
    void onSetScoreSuccess(GetSchoolScoreInfoData dataBean, float rating);
    void onSetScoreFailure(String msg);
}
