/*
 * Extends RespData with a single FreeClipFormOptions payload in info, which stays null until set.
 */
package com.talvivan.www.subjects.model.freeclip;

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
