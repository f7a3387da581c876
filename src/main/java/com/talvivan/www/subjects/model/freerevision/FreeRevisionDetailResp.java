/*
 * Response wrapper adding one FreeRevisionFromData payload, info, to RespData; info stays null
 * until set or deserialized.
 */
package com.talvivan.www.subjects.model.freerevision;

import com.talvivan.www.subjects.apiresult.RespData;

public class FreeRevisionDetailResp  extends RespData {

    FreeRevisionFromData info;

    public FreeRevisionFromData getInfo() {
        return info;
    }

    public void setInfo(FreeRevisionFromData info) {
        this.info = info;
    }
}
