package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * The extras of a push: tag names the page, id (and hire_id for work) the record it opens.
 */
public class PushBean implements Serializable {

    private String tag;
    private String id;
    private String hire_id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }
}
