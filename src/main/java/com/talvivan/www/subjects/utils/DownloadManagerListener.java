/*
 * Callback contract with four hooks: prepare, success with file and path, failure, repeat.
 */
package com.talvivan.www.subjects.utils;

import java.io.File;

public interface DownloadManagerListener {
    public void onPrepare();

    public void onSuccess(File file, String path);

    public void onFailed(Throwable throwable);

    public void onRepeat(File file);
}
