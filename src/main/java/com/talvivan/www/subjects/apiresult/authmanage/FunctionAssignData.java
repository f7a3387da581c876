/*
 * Response envelope extending RespData whose info payload is a list of ChilauthGroup entries; info
 * is null until set.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class FunctionAssignData extends RespData
{
    List<ChilauthGroup> info;

    public List<ChilauthGroup> getInfo()
    {
        return info;
    }

    public void setInfo(List<ChilauthGroup> info)
    {
        this.info = info;
    }
}
