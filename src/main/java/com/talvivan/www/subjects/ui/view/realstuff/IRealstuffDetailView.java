/*
 * A detail view typed on RealstufDetailData that also receives a follow result, a RealstufComment
 * list or comment error, and a RealStuffBean list through getOnHotResultSuccess.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.apiresult.realstuff.RealstufComment;
import com.talvivan.www.subjects.apiresult.realstuff.RealstufDetailData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IRealstuffDetailView extends IView<RealstufDetailData> {
    void getFollowResult(boolean is, String msg);
    void onCommentSuccess(List<RealstufComment> commentInfoBeanList);
    void onCommentFailure(String error);

    void getOnHotResultSuccess(List<RealStuffBean> polyInfoBeans);
    /**
     * Collect and like results carry only a message string, while the follow result also gets a
     * boolean.
     */
    void onCollectResult(String msg);
    void onLikeResult(String msg);
}
