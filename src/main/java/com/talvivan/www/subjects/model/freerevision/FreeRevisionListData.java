/*
 * Response wrapper carrying a list of FreeRevisionFromData records in info on top of RespData.
 */
package com.talvivan.www.subjects.model.freerevision;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class FreeRevisionListData extends RespData {

    List<FreeRevisionFromData> info;

    public List<FreeRevisionFromData> getInfo() {
        return info;
    }

    public void setInfo(List<FreeRevisionFromData> info) {
        this.info = info;
    }

    /**
     * Prints only info and none of the inherited RespData fields; a null list prints as info=null.
     */
    @Override
    public String toString() {
        return "FreeRevisionListData{" +
                "info=" + info +
                '}';
    }
}
