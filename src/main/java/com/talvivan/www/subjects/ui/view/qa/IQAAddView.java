/*
 * Declares the question-posting view, a String-typed IView that supplies seven strings. It
 * receives platform parameters, a GetQAInfo and a media-file result.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfo;
import com.talvivan.www.subjects.ui.view.IView;

public interface IQAAddView extends IView<String>{


    String gettype();
    String gettitle();
    String getinfo();
    String getcode();
    String getfiles();
    String getplace();
    String getplatformid();

    void GetSuccessPlatForm(GetMQAParametersInfoData infoData);
    void GetFailurePlatForm(String msg);


    void onSuccessQAInfo(GetQAInfo data);
    void onFailureQAInfo(String msg);



    void onGetMediaFileResult(boolean isSuccess,String url,String msg);
    /**
     * 获得上传oss的配置
     */
    void onSuccessLoadUrlReseult(String type, GetLoadoauthInfoData data);
    void onFailureLoadUrlReseult(String msg);

}
