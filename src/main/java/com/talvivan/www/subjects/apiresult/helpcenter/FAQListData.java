/*
 * Wraps a response whose info payload is a list of FAQBean, alongside the fields inherited from
 * RespData.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class FAQListData extends RespData {
    List<FAQBean> info;

    public List<FAQBean> getInfo() {
        return info;
    }

    public void setInfo(List<FAQBean> info) {
        this.info = info;
    }
}
