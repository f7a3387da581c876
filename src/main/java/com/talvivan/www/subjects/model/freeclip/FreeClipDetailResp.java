/*
 * Extends RespData with a single FreeClipDemand in info, which stays null until set.
 */
package com.talvivan.www.subjects.model.freeclip;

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
