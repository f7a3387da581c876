/*
 * Holds one account entry from the list that GetMyFansData carries. Only is_focus is numeric; all
 * other fields are Strings.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

/**
 * One fan or followed account; type 1 a worker, 2 an employer (rid its company record); is_focus 1 when I follow it.
 */
public class GetMyFansInfoData {

    private String user_id;
    private String nickname;
    private String head_pic;
    /**
     * is_focus is an int, so a missing value reads 0, the not-followed case. Test it with is_focus
     * == 1.
     */
    private int is_focus;
    /**
     * type is a String, unlike is_focus. Compare it with "2".equals(type), which is also false on
     * null; == on Strings compares references, not text.
     */
    private String type;
    private String rid;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
