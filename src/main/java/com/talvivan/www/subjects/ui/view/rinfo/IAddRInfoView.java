/*
 * A form view typed on String with six field getters and callbacks for a media file result, URL
 * loading and retrieval. It matches IRealstuffFormView except that it has no getbgap.
 */
package com.talvivan.www.subjects.ui.view.rinfo;

import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IAddRInfoView extends IView<String> {
    String gettitle();
    String getcode();
    String getdesc();
    String gettow();
    String getimage();
    String getbgat();

    void onGetMediaFileResult(boolean is, String ret, String msg);

    void onSuccessLoadUrlReseult(String ret, GetLoadoauthInfoData dataBean);
    void onFailureLoadUrlReseult(String ret);

    void onGetSuccessRetrieval(GetRetrievalBean dataBean);
    void onGetFailureRetrieval(String msg);
}
