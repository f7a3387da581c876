/*
 * Declares the report view, a String-typed IView that supplies eight report fields as strings and
 * receives a media-file result with a flag, URL and message.
 */
package com.talvivan.www.subjects.ui.view.qa;

import com.talvivan.www.subjects.ui.view.IView;

public interface IQAAddReportView extends IView<String> {
    String getcode();
    String reason();
    String file();
    String price();
    String public_id();
    String aid();
    String reason_type();
    String type();

    void onGetMediaFileResult(boolean isSuccess,String url,String msg);
}
