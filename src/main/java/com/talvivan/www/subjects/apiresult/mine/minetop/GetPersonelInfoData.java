/*
 * Holds the seven editable profile values as Strings, with plain getters and setters. Nothing is
 * validated, so a setter stores whatever text it is given, including null.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

/**
 * My personal info as the profile editor shows it.
 */
public class GetPersonelInfoData {

    private String nickname;
    private String prefixes;
    private String head_pic;
    /**
     * sex is free text here; no set of allowed values is enforced, so callers compare it with
     * equals against the values they expect.
     */
    private String sex;
    private String address_from;
    /**
     * qq and weixin stay Strings, so an account value keeps any letters or leading zeros it has,
     * which a numeric type would lose.
     */
    private String qq;
    private String weixin;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress_from() {
        return address_from;
    }

    public void setAddress_from(String address_from) {
        this.address_from = address_from;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
