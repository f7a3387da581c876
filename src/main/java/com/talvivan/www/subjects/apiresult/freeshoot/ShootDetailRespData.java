/*
 * Response wrapper extending RespData whose info holds a single DemandDetail; info stays null
 * until set.
 */
package com.talvivan.www.subjects.apiresult.freeshoot;

import com.talvivan.www.subjects.apiresult.RespData;

public class ShootDetailRespData extends RespData {
    DemandDetail info;

    public DemandDetail getInfo() {
        return info;
    }

    public void setInfo(DemandDetail info) {
        this.info = info;
    }
}
