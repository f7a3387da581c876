/*
 * Holds one chat entry: ids, a key, times, last content, read, online, group, pin and
 * authentication flags, plus sex and type values. The entry is Serializable and has no logic. Flag
 * types differ: is_noread, is_online and set_top are ints, while is_group and is_authent are
 * booleans. Times and touid are Strings, while id and uid are ints, so callers convert these
 * before they compare or do arithmetic.
 */
package com.talvivan.www.subjects.model.new_chat;

import java.io.Serializable;

public class GetChatInfoData implements Serializable {

    /**
     * id : 3
     * prefixes : 0
     * key : wkszj
     * time : 1529655854782
     * is_noread : 0
     * is_online : 0
     */

    private int id;
    private String prefixes;
    private String head_pic;
    private String key;
    /**
     * Kept as a String, so any numeric use needs parsing first.
     */
    private String time;
    /**
     * An int, not a boolean, and it defaults to 0 when never set.
     */
    private int is_noread;
    private int is_online;
    private String add_time;
    private String content ;
    /**
     * A String, while uid is an int, so comparing the two needs a conversion.
     */
    private String touid;
    private int sex;//性别
    /**
     * An int that is 0 until set.
     */
    private int ding_type ;
    private boolean is_authent ;

    public int getDing_type() {
        return ding_type;
    }

    public void setDing_type(int ding_type) {
        this.ding_type = ding_type;
    }

    public boolean isIs_group() {
        return is_group;
    }

    public void setIs_group(boolean is_group) {
        this.is_group = is_group;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, and the field starts false
     * until set.
     */
    private boolean is_group ;
 /**
  * An int flag like is_noread, defaulting to 0.
  */
 private int set_top ;
 private String type ;
 private int uid ;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isIs_authent() {
        return is_authent;
    }

    public void setIs_authent(boolean is_authent) {
        this.is_authent = is_authent;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIs_noread() {
        return is_noread;
    }

    public void setIs_noread(int is_noread) {
        this.is_noread = is_noread;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSet_top() {
        return set_top;
    }

    public void setSet_top(int set_top) {
        this.set_top = set_top;
    }
}
