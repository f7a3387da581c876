/*
 * Screen contract for editing a case: getters hand over each input value as a string, and
 * callbacks report categories, retrieval data, upload URLs, media files and the final edit
 * outcome.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

/**
 * 编辑案例的接口
 */
public interface IEditCaseView extends IView<String> {
    String gettitle();

    String gettypeid();

    String getcate1();

    String getcate2();

    void onGetSuccessCateResult(List<List<Bean>> lists);
    void onGetFailureCateResult(String error);

    void onGetSuccessRetrieval(GetRetrievalBean getRetrievalBean);

    void onGetFailureRetrieval(String error);


    String getfm_bt();

    String getfm_custom();

    String getfm_fbt();

    String getfm_img();

    /**
     * The success case passes both a URL and a GetLoadoauthInfoData, while failure gets only a
     * message.
     */
    void onSuccessLoadUrlReseult(String url, GetLoadoauthInfoData data);
    void onFailureLoadUrlReseult(String errorMessage);

    String getimage();

    String getvideo();

    String getcode();

    String getbgat1();

    String getbrief_intro();

    /**
     * Unlike the other getters, this one takes a string argument, so the content it returns may
     * depend on the caller's input.
     */
    String getcontent(String s);

    void onGetEditInfoSuccess(String message);
    void onGetEditInfoFailure(String message);

    /**
     * Reports a media file outcome in a single call: a success flag plus a URL and a second
     * string.
     */
    void onMediaFileResult(boolean success, String url, String s);

    String getPlateName();
}
