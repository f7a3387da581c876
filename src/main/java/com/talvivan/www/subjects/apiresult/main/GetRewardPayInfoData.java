/*
 * Holds the author's picture and prefixes, the balance and a list of PaylistBean pay options, all
 * filled and read through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.main;

import com.talvivan.www.subjects.model.PaylistBean;
import java.util.List;

/**
 * The author to tip, my balance (user_money) and the ways to pay.
 */
public class GetRewardPayInfoData {

    private String head_pic;
    private String prefixes;
    /**
     * The balance is a string, so comparing it with an amount needs parsing first, since as text
     * "100.00" sorts before "20.00".
     */
    private String user_money;
    private List<PaylistBean> paylist;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public List<PaylistBean> getPaylist() {
        return paylist;
    }

    public void setPaylist(List<PaylistBean> paylist) {
        this.paylist = paylist;
    }
}
