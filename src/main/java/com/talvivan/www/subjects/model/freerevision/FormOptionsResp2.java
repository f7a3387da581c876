/*
 * Response wrapper that adds a single FreeRevisionOptions payload, held in info, to the fields
 * inherited from RespData; it is also Serializable.
 */
package com.talvivan.www.subjects.model.freerevision;

import com.talvivan.www.subjects.apiresult.RespData;

import java.io.Serializable;

public class FormOptionsResp2 extends RespData implements Serializable {

    FreeRevisionOptions info;

    public FreeRevisionOptions getInfo() {
        return info;
    }

    public void setInfo(FreeRevisionOptions info) {
        this.info = info;
    }
}
