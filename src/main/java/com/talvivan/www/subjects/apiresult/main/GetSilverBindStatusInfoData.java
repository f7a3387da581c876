/*
 * Carries a bind flag and a nickname, both Strings. Test is_bind as text, for example
 * "1".equals(getIs_bind()), which is also null-safe, and expect the nickname to be empty or null.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetSilverBindStatusInfoData {

    /**
     * is_bind : 1
     * nickname : qq昵称（未绑定状态返回的字符串为空，请判空处理）
     */

    private String is_bind;
    private String nickname;

    public String getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
