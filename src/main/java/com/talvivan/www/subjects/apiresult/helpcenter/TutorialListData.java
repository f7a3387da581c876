/*
 * Wraps a response whose info payload is a list of TutorialBean, alongside the fields inherited
 * from RespData; info is null until it is set.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class TutorialListData  extends RespData {
    List<TutorialBean> info;

    public List<TutorialBean> getInfo() {
        return info;
    }

    public void setInfo(List<TutorialBean> info) {
        this.info = info;
    }
}
