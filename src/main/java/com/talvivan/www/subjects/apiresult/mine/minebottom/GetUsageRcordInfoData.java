/*
 * Describes one usage record as ten string fields with plain accessors. The status, the type and
 * both times are text, so any meaning given to a status value is applied by the caller, and
 * pay_time and rejcet_desc read null when they were never set.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * One exchange or voucher use: status 0 pending, 1 paid out (pay_time), 2 refused (rejcet_desc).
 */
public class GetUsageRcordInfoData {

    private String id;
    private String type;
    private String title;
    private String number;
    private String money;
    /**
     * Held as a string, so checking the status means comparing text, for example
     * status.equals("1"), and a null status matches no value.
     */
    private String status;
    private String nickname;
    private String add_time;
    private String pay_time;
    /**
     * pay_time and rejcet_desc are independent fields. Setting one never clears the other, so both
     * can be non-null at once.
     */
    private String rejcet_desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getRejcet_desc() {
        return rejcet_desc;
    }

    public void setRejcet_desc(String rejcet_desc) {
        this.rejcet_desc = rejcet_desc;
    }
}
