/*
 * Wraps a response whose info payload is a list of BannerBean, alongside the fields inherited from
 * RespData.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class BannerCollection extends RespData {
    List<BannerBean> info;

    public List<BannerBean> getInfo() {
        return info;
    }

    public void setInfo(List<BannerBean> info) {
        this.info = info;
    }
}
