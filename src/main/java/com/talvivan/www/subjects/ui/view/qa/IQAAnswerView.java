/*
 * Declares the answer view, a String-typed IView. It supplies getisanony, type, code, content and
 * file-URL strings. It receives a media-file result and either the upload configuration with a
 * type string or a failure message.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IQAAnswerView extends IView<String> {
    String getisanony();
    String gettype();
    String getcode();
    String getcontent();
    String getfileurl();


    void onGetMediaFileResult(boolean isSuccess,String url,String msg);
    /**
     * 获得上传oss的配置
     */
    void onSuccessLoadUrlReseult(String type, GetLoadoauthInfoData data);
    void onFailureLoadUrlReseult(String msg);

}
