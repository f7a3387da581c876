/*
 * Extends RespData with a list of FreeClipDemand entries in info. The list is null until set, so
 * callers cannot assume an empty list.
 */
package com.talvivan.www.subjects.model.freeclip;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class FreeClipListData extends RespData {


    List<FreeClipDemand> info;

    public List<FreeClipDemand> getInfo() {
        return info;
    }

    public void setInfo(List<FreeClipDemand> info) {
        this.info = info;
    }
}
