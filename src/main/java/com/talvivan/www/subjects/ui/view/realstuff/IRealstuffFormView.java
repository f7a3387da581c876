/*
 * A form view typed on String whose seven string getters supply the form fields. It receives a
 * media file result as a boolean and two strings, plus success and failure pairs for URL loading
 * with GetLoadoauthInfoData and retrieval with GetRetrievalBean.
 */
package com.talvivan.www.subjects.ui.view.realstuff;

import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IRealstuffFormView extends IView<String> {
    String gettitle();
    String getcode();
    String getdesc();
    String gettow();
    String getimage();
    String getbgap();
    String getbgat();

    void onGetMediaFileResult(boolean is, String ret, String msg);

    void onSuccessLoadUrlReseult(String ret, GetLoadoauthInfoData dataBean);
    void onFailureLoadUrlReseult(String ret);

    void onGetSuccessRetrieval(GetRetrievalBean dataBean);
    void onGetFailureRetrieval(String msg);
}
