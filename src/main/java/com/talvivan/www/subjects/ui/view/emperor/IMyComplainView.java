package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.ui.view.IView;

/**
 * Submit failure carries statusCode so the view can branch on it. The media result carries flag,
 * data and message.
 */
public interface IMyComplainView extends IView<String> {
    //点击 提交举报信息， 提交成功
    void onComplainSuccess();
    //点击 提交举报信息,提交失败
    void  onComplainFailure(int statusCode, String message);

    /**
     * //我的举报-文件验证数据成功
     * @param isSuccess
     * @param data
     * @param message
     */
    void onSubmitMediaFileResult(boolean isSuccess, String data, String message);
}
