/*
 * Response envelope extending RespData whose info payload is a single AddedCourtierInfo, which
 * itself nests a CourtierBean list.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import com.talvivan.www.subjects.apiresult.RespData;

public class AddedNewCourtierListData extends RespData
{
    AddedCourtierInfo info;

    public AddedCourtierInfo getInfo()
    {
        return info;
    }

    public void setInfo(AddedCourtierInfo info)
    {
        this.info = info;
    }
}
