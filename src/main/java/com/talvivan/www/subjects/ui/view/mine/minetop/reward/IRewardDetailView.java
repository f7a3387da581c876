/*
 * Declares the reward-detail view contract: a String-typed IView plus one callback that receives
 * GetMyRewardInfoData.
 */
package com.talvivan.www.subjects.ui.view.mine.minetop.reward;

import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyRewardInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IRewardDetailView extends IView<String>{

    void getSewardDetailSuccess(GetMyRewardInfoData info);
}
