/*
 * Holds a withdrawal summary: three status counts, a total amount and a list of
 * GetWithdrawListData records. All counts and the total are Strings, so they must be parsed before
 * any arithmetic.
 */
package com.talvivan.www.subjects.model.wallet;

import java.util.List;

public class GetWithdrawInfoData {

    /**
     * checking : 0
     * uncheck : 0
     * checked : 0
     * totol_money : 2.00
     * list : [{"id":"11","uid":"61","bank_id":"378","bank_name":"","status":"-1","money":"0.0","add_time":"0","check_time":"1529657504","reason":""},{"id":"13","uid":"61","bank_id":"378","bank_name":"","status":"-1","money":"0.0","add_time":"0","check_time":"1529657506","reason":""}]
     */

    private String checking;
    /**
     * Like checking and checked, this count is kept as text, so "10" sorts before "9" unless it is
     * parsed.
     */
    private String uncheck;
    private String checked;
    /**
     * The amount is kept as text, which keeps a form such as 2.00; a double would print it as 2.0.
     */
    private String totol_money;
    /**
     * Null until set, which callers that iterate must tell apart from an empty list.
     */
    private List<GetWithdrawListData> list;

    public String getChecking() {
        return checking;
    }

    public void setChecking(String checking) {
        this.checking = checking;
    }

    public String getUncheck() {
        return uncheck;
    }

    public void setUncheck(String uncheck) {
        this.uncheck = uncheck;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getTotol_money() {
        return totol_money;
    }

    public void setTotol_money(String totol_money) {
        this.totol_money = totol_money;
    }

    public List<GetWithdrawListData> getList() {
        return list;
    }

    public void setList(List<GetWithdrawListData> list) {
        this.list = list;
    }

}
