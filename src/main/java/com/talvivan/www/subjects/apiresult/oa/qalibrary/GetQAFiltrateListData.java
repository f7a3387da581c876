package com.talvivan.www.subjects.apiresult.oa.qalibrary;

import java.util.List;

/**
 * The filters of the Q&A library: platforms (pt) and posts (gw).
 */
public class GetQAFiltrateListData {

    private List<GetQAFiltrateInfoData> pt;
    private List<GetQAFiltrateGWData> gw;

    public List<GetQAFiltrateInfoData> getPt() {
        return pt;
    }

    public void setPt(List<GetQAFiltrateInfoData> pt) {
        this.pt = pt;
    }

    public List<GetQAFiltrateGWData> getGw() {
        return gw;
    }

    public void setGw(List<GetQAFiltrateGWData> gw) {
        this.gw = gw;
    }
}
