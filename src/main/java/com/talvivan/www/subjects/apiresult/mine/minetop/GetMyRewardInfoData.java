/*
 * Holds one reward record: the item it concerns, its counts, its times, its status and three money
 * amounts. Every field is a String with a plain getter and setter. The class implements
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field therefore changes that id, and copies serialized before the change
 * no longer read back.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.io.Serializable;

/**
 * One reward (tip) record: the item (aid, type) with the amounts; status 1 paid/received.
 */
public class GetMyRewardInfoData implements Serializable {

    private String id;
    private String aid;
    /**
     * type and rewardType are two separate fields. rewardType is the only camelCase name here, so
     * renaming it to match the others changes the key it is read and written under.
     */
    private String type;
    private String rewardType;
    private String title;
    private String name;
    private String browse_num;
    private String comment_num;
    private String liked_num;
    /**
     * add_time and time are kept as two distinct texts; neither is parsed or compared with the
     * other here.
     */
    private String add_time;
    private String time;
    /**
     * status is text: test it with "1".equals(status), which is false on null, rather than ==.
     */
    private String status;
    /**
     * The three amounts arrive as Strings, and no relation between them is computed in this class.
     * For sums, new BigDecimal("0.10") keeps the cents exact; Double.parseDouble("0.10") would
     * not.
     */
    private String price;
    private String service_charge;
    private String actual_amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }
}
