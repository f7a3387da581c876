/*
 * Holds an int binding flag and a nickname string behind plain getters and setters, with Java's
 * zero and null as defaults.
 */
package com.talvivan.www.subjects.model;

public class BindWXInfo {
    private int is_bind;
    private String nickname;

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
