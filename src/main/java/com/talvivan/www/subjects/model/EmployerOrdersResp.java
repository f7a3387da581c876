/*
 * Extends RespData with a list of EmployerOrders kept in info, read and replaced only through a
 * plain getter and setter.
 */
package com.talvivan.www.subjects.model;

import com.talvivan.www.subjects.apiresult.RespData;

import java.util.List;

public class EmployerOrdersResp extends RespData {

    List<EmployerOrders> info;

    public List<EmployerOrders> getInfo() {
        return info;
    }

    public void setInfo(List<EmployerOrders> info) {
        this.info = info;
    }


}
