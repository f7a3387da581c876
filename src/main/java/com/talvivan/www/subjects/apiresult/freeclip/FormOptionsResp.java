/*
 * Response wrapper extending RespData that carries one FreeClipFormOptions in info. The type of
 * info also implements Serializable, so default Java serialization can include it.
 */
package com.talvivan.www.subjects.apiresult.freeclip;

import com.talvivan.www.subjects.apiresult.RespData;

import java.io.Serializable;

public class FormOptionsResp extends RespData implements Serializable {
    FreeClipFormOptions info;

    public FreeClipFormOptions getInfo() {
        return info;
    }

    public void setInfo(FreeClipFormOptions info) {
        this.info = info;
    }
}
