/*
 * A detail view typed on GetRInfoDetailInfoData with the same callback set as IRealstuffDetailView
 * but rinfo types. These are a follow result with a boolean, a comment list or error, a
 * GetRInfoHomeInfoData hot list, and message-only collect and like results.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoCommentInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoDetailInfoData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRInfoDataView extends IView<GetRInfoDetailInfoData> {
    void getFollowResult(boolean is, String msg);
    void onCommentSuccess(List<GetRInfoCommentInfoData> commentInfoBeanList);
    void onCommentFailure(String error);

    void getOnHotResultSuccess(List<GetRInfoHomeInfoData> polyInfoBeans);
    void onCollectResult(String msg);
    void onLikeResult(String msg);
}
