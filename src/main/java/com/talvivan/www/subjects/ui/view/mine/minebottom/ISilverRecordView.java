/*
 * Screen contract for silver usage records: it supplies time type, start, end and type values as
 * strings and receives GetRecordInfoData.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.mine.minebottom.GetRecordInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRcordInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * @Description TODO <银币使用记录接口>
 */
public interface ISilverRecordView extends IView<GetRecordInfoData> {
    /**
     * This list travels apart from the main GetRecordInfoData result and has its own failure
     * callback.
     */
    void getChangeRecordSuccess(List<GetUsageRcordInfoData>getSilverChangeRecordInfoList);
    void getChangeRecordFailure(String error);
    String gettimetype();
    String getstarttime();
    String getendtime();
    String gettype();
}
