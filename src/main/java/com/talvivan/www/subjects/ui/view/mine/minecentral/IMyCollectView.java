/*
 * Collection screen contract receiving a list of GetMyCollectInfoData and supplying type and
 * search strings.
 */
package com.talvivan.www.subjects.ui.view.mine.minecentral;

import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyCollectInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * @Description TODO <我的收藏接口>
 */
public interface IMyCollectView extends IView<List<GetMyCollectInfoData>> {
    String gettype();

    String getsearch();
}
