// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file: its path, its MIME type, a video's length in milliseconds, and the path of the
 * compressed copy when compression was asked for.
 */
public class LocalMedia implements Serializable {

    private final String path;
    private final long duration;
    private final String mimeType;
    private String compressPath;

    public LocalMedia(String path, long duration, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }
}
