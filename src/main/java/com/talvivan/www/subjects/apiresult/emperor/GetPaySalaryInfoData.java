/*
 * Holds one pay record as two amount Strings and a list of BillInfoBean lines. Each line is the
 * nested static class, so it can be created without an outer instance. No total is computed from
 * the lines, and the amounts are not checked against them.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

/**
 * One pay as the backend sends it.
 */
public class GetPaySalaryInfoData {

    /**
     * The two amounts are text. Adding them, or matching them against the bill lines, needs
     * parsing first.
     */
    private String transa_amount;
    private String trusteeship_amount;
    /**
     * This is null if never set, and the setter keeps the caller's list rather than a copy of it.
     */
    private List<BillInfoBean> bill_info;

    public String getTransa_amount() {
        return transa_amount;
    }

    public void setTransa_amount(String transa_amount) {
        this.transa_amount = transa_amount;
    }

    public String getTrusteeship_amount() {
        return trusteeship_amount;
    }

    public void setTrusteeship_amount(String trusteeship_amount) {
        this.trusteeship_amount = trusteeship_amount;
    }

    public List<BillInfoBean> getBill_info() {
        return bill_info;
    }

    public void setBill_info(List<BillInfoBean> bill_info) {
        this.bill_info = bill_info;
    }

    /**
     * The class is static, so a line can be built on its own with new
     * GetPaySalaryInfoData.BillInfoBean(). Each line holds a type name, a change time and a price,
     * all as text.
     */
    public static class BillInfoBean {

        private String type_name;
        private String change_time;
        /**
         * price is a String, so summing the lines needs parsing, and a null or non-numeric value
         * has to be handled by the reader.
         */
        private String price;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
