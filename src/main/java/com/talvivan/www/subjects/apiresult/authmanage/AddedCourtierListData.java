/*
 * Response envelope extending RespData whose info payload is a list of CourtierBean; info stays
 * null when never set.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class AddedCourtierListData extends RespData
{
    List<CourtierBean> info;

    public List<CourtierBean> getInfo()
    {
        return info;
    }

    public void setInfo(List<CourtierBean> info)
    {
        this.info = info;
    }
}
