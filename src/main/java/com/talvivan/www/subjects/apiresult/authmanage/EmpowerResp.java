/*
 * Response envelope extending RespData whose info payload is one EmpowerData object, null until
 * set.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import com.talvivan.www.subjects.apiresult.RespData;

public class EmpowerResp extends RespData
{
    EmpowerData info;

    public EmpowerData getInfo()
    {
        return info;
    }

    public void setInfo(EmpowerData info)
    {
        this.info = info;
    }
}
