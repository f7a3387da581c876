package com.talvivan.www.subjects.apiresult.login;

import java.io.Serializable;

/**
 * The info of a login reply: the account's id, its session token and whether the account is new.
 */
public class RegisterInfoData implements Serializable {

    private String user_id;//用户ID
    private String token;//登录令牌
    private String is_new;//0:老用户,1:新用户

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }
}
