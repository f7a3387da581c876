/*
 * The view hands over three strings through getweixin, gettow and getcontent, and receives loaded
 * info, an edit outcome as a boolean plus text, and GetRetrievalBean data; both loads have their
 * own failure callbacks.
 */
package com.talvivan.www.subjects.ui.view.headhunting;

import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingInfoData;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.ui.view.IView;

public interface IAddHeadHuntingView extends IView<String> {

    String getweixin();

    String gettow();

    String getcontent();

    void onSuccessInfo(GetHeadHuntingInfoData listData);

    void onFailureInfo(String msg);

    void onResultEditINfo(boolean isSuccess, String str);

    void onSendSuccessAllusion(GetRetrievalBean listData);

    void onSendFailureAllusion(String msg);
}
