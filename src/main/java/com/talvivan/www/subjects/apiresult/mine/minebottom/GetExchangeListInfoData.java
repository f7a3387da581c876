/*
 * Holds a points balance and a list of exchangeable items, each an all-string ListBean. Nothing is
 * parsed, so type, status and money stay text that callers must compare or convert.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

/**
 * My silver (pay_points) and the vouchers it can buy: type 1, 2 vouchers, 3 cash; status 1 exchanged.
 */
public class GetExchangeListInfoData {

    /**
     * The balance is kept as a string, so converting it to a number is up to the caller, which
     * must allow for null or non-numeric text.
     */
    private String pay_points;
    private List<ListBean> list;

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One exchangeable item whose every field, including the numeric-looking id, type, status and
     * money, is a String, so a check for status 1 means comparing with "1".
     */
    public static class ListBean {

        private String id;
        private String type;
        private String status;
        private String title;
        /**
         * Stored exactly as received, with no date parsing here.
         */
        private String time_interval;
        private String desc;
        private String money;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(String time_interval) {
            this.time_interval = time_interval;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
