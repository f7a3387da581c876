/*
 * Response wrapper extending RespData whose info holds a list of ShootForm entries. info stays
 * null until set, and the getter returns the stored list itself.
 */
package com.talvivan.www.subjects.apiresult.freeshoot;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class ShootFormListData extends RespData {
    List<ShootForm> info;

    public List<ShootForm> getInfo() {
        return info;
    }

    public void setInfo(List<ShootForm> info) {
        this.info = info;
    }
}
