/*
 * Carries a string id and string content, plus two optional int values. The three constructors set
 * progressively more fields, and every field stays mutable through its setter.
 */
package com.talvivan.www.subjects.apiresult.eventbus;

public class EventType {
    private String id;
    private String content;
    /**
     * intType and contentInt are primitives. The two-argument constructor leaves both at 0 and the
     * three-argument one leaves contentInt at 0, so a receiver cannot tell an unset value from an
     * explicit 0.
     */
    private int intType;
    private int contentInt;

    public EventType(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public EventType(String id, int intType, String content) {
        this.id = id;
        this.intType = intType;
        this.content = content;
    }
    /**
     * intType comes before contentInt and both are ints, so swapping the two arguments compiles
     * without error.
     */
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
