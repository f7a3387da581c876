/*
 * Response wrapper extending RespData whose info holds a single FreeClipDemand; info stays null
 * until set.
 */
package com.talvivan.www.subjects.apiresult.freeclip;

import com.talvivan.www.subjects.apiresult.RespData;

public class FreeClipDetailResp extends RespData {

    FreeClipDemand info;

    public FreeClipDemand getInfo() {
        return info;
    }

    public void setInfo(FreeClipDemand info) {
        this.info = info;
    }

}
