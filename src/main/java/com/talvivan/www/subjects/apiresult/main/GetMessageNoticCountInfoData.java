package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * The unread system messages: their count and the type of the newest one; and the user's chat key.
 */
public class GetMessageNoticCountInfoData implements Serializable {

    private String count;
    private String type;
    private String key;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }
}
