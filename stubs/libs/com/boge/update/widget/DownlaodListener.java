// Stand-in for the update dialog library (com.boge.update): what a download reports.
package com.boge.update.widget;

public interface DownlaodListener {

    /** state is one of DownloadDialog's STATE_ values; message is the file path or the reason of a failure. */
    void callback(int state, String message);

    /** progress is the share downloaded, in percent. */
    void onDownloading(int progress);
}
