/*
 * Unlike the other reply wrappers, this one carries two payloads side by side. info holds the
 * fields read from the card; list holds records of the same customer that already exist. A caller
 * can fill a form from info and warn about duplicates from list.
 */
package com.talvivan.www.subjects.apiresult.oa.anticollision;

import java.util.List;

/**
 * The reply of Comm_Comm.Discern: the fields read from a business card (info), and the
 * records of the same customer that are already registered (list).
 */
public class GetDiscernInfoData {

    private int code;
    private String msg;
    /**
     * info is null until set, so a failed read must be caught by checking code or info before
     * using the fields.
     */
    private InfoBean info;
    /**
     * list is not initialised here. Check both null and isEmpty() before treating it as "no
     * earlier record", since either can mean none.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built without an outer instance. It carries the number as phone,
     * not mobile as GetAddCustomerData does, and has no status or img.
     */
    public static class InfoBean {

        private String wechat;
        private String phone;
        private String city;
        private String source;
        private String remark;

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One earlier registration. Its status is text, as in GetHomeSearchInfoData, and its date is
     * kept as received text, unparsed.
     */
    public static class ListBean {

        private String date;
        private String name;
        private String status;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
