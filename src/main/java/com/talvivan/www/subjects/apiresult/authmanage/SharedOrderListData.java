/*
 * Response envelope extending RespData whose info payload is a list of HireOrderBean entries; info
 * stays null when never set.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class SharedOrderListData extends RespData
{

    List<HireOrderBean> info;

    public List<HireOrderBean> getInfo()
    {
        return info;
    }

    public void setInfo(List<HireOrderBean> info)
    {
        this.info = info;
    }
}
