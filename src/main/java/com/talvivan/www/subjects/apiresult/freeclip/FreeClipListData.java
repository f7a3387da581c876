/*
 * Response wrapper extending RespData whose info carries a list of FreeClipDemand records. info is
 * null until set, and the getter returns the stored list itself.
 */
package com.talvivan.www.subjects.apiresult.freeclip;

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
