// Stand-in for the Alibaba VOD upload SDK (not served): the description of a video to upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
