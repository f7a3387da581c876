/*
 * Mutable value holder pairing a string id with a string content, an int type and an int content.
 * The three constructors set more of these fields in turn; any field not given stays 0 or null
 * until its setter is called.
 */
package org.base.app.model;

public class EventType {
    private String content;
    private int contentInt;
    private int intType;
    private String id;

    public EventType(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public EventType(String id, int intType, String content) {
        this.id = id;
        this.intType = intType;
        this.content = content;
    }

    public EventType(String id, int intType, int contentInt, String content) {
        this.id = id;
        this.intType = intType;
        this.contentInt = contentInt;
        this.content = content;
    }

    public int getContentInt() {
        return contentInt;
    }

    public void setContentInt(int contentInt) {
        this.contentInt = contentInt;
    }

    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
