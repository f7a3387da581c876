/*
 * Supplies evaluation state, score and content as strings; the outcome comes back as String data.
 */
package com.talvivan.www.subjects.ui.view.couritier;

import com.talvivan.www.subjects.ui.view.IView;

public interface IinitiateEvaluationView extends IView<String> {
    //发起评价的状态
    String getEvaluatStateInt();
    //发起评价的评分
    String getWorkScore();
    //发起评价的评论内容
    String getEvaluat_content();

}
