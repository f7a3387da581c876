/*
 * Supplies title, desc, filtes, chat image and code strings, and receives the media upload outcome
 * with its data.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.ui.view.IView;

public interface IRepresentationsView extends IView<String> {
    //公司未反馈 成功上传文件
    void onGetMediaFileResult(boolean isSuccess, String data, String string);
    String gettitle();
    String getdesc();
    String getfiltes();
    String getchatimage();
    String getcode();
}
