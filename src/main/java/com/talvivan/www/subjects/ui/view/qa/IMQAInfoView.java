/*
 * Declares the QA detail view, typed on GetQAInfo. Two success/failure pairs deliver
 * GetQAnswerInfoData lists. Like and collect results arrive as messages, the follow result carries
 * a flag, and hot entries come as a GetMQAHomeInfoData list.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfo;
import com.talvivan.www.subjects.apiresult.qa.GetQAnswerInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IMQAInfoView extends IView<GetQAInfo> {

    void onAnswerSuccess(List<GetQAnswerInfoData> list);
    void onAnswerFailure(String msg);

    void getAnswerSuccess(List<GetQAnswerInfoData> list);
    void getAnswerFailure(String msg);

    void onLikeResult(String  msg);
    void onCollectResult(String msg);

    void getFollowResult(boolean success,String msg);

    void getOnHotResultSuccess(List<GetMQAHomeInfoData> mList);
}
