/*
 * Response wrapper extending RespData whose info holds a list of HireSn entries. info stays null
 * until set, and the getter returns the stored list itself.
 */
package com.talvivan.www.subjects.apiresult.freeshoot;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class HireListData extends RespData {
    List<HireSn> info;

    public List<HireSn> getInfo() {
        return info;
    }

    public void setInfo(List<HireSn> info) {
        this.info = info;
    }
}
