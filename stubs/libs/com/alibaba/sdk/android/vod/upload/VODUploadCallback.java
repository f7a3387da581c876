// Stand-in for the Alibaba VOD upload SDK (not served): the progress of an upload, on the main thread.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public interface VODUploadCallback {

    /** The file is about to be sent; the app sets its upload auth and address here. */
    void onUploadStarted(UploadFileInfo info);

    void onUploadSucceed(UploadFileInfo info);

    void onUploadFailed(UploadFileInfo info, String code, String message);
}
