/*
 * Response envelope extending RespData whose info payload is a list of SelectCourtierBean entries,
 * each carrying its own selection flag.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class NewCourtierListData extends RespData
{
    List<SelectCourtierBean> info;

    public List<SelectCourtierBean> getInfo()
    {
        return info;
    }

    public void setInfo(List<SelectCourtierBean> info)
    {
        this.info = info;
    }
}
