// Stand-in for the Umeng Share SDK (not served): a WeChat mini program page to share.
package com.umeng.socialize.media;

import java.util.HashMap;
import java.util.Map;

public class UMMin {
    /**
     * These values are only stored, since nothing in this stub reads them back, while the SDK
     * sends them with the share.
     */
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;
    private String path;
    private String userName;
    private final Map<String, Object> extra = new HashMap<>();

    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmExtra(String key, Object value) {
        extra.put(key, value);
    }
}
