/*
 * Groups two totals, kept as unparsed strings, with a list of GetTradingListInfoData records.
 * Nothing here computes the totals from the list or checks them against it.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

/**
 * My transactions: the totals and the records.
 */
public class GetTradingRecordInfoData {

    private String transa_amount;
    private String trusteeship_amount;
    private List<GetTradingListInfoData> list;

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

    public List<GetTradingListInfoData> getList() {
        // Returns the stored list itself rather than a copy, so edits made through it change this
        // object. It is null until setList is called.
        return list;
    }

    public void setList(List<GetTradingListInfoData> list) {
        this.list = list;
    }
}
