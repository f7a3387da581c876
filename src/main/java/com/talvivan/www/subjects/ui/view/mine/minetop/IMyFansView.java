/*
 * Fans screen contract receiving a list of GetMyFansInfoData; it supplies a search string and
 * reports follow actions with a flag and message.
 */
package com.talvivan.www.subjects.ui.view.mine.minetop;

import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyFansInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * @Description TODO <我的粉丝接口>
 */
public interface IMyFansView extends IView<List<GetMyFansInfoData>> {
    void getFollowResult(boolean hasfensi, String message);

    String getSearch();
}
