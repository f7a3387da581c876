/*
 * Keeps one DemandParams value in a lazily created, process-wide singleton that getInstance builds
 * under the class lock on first call. The value starts null, and each setInfo replaces it.
 */
package com.talvivan.www.subjects.utils;

import com.talvivan.www.subjects.model.demand.DemandParams;

public class DataStorage {

    private static DataStorage instance;

    public static DataStorage getInstance() {
        synchronized (DataStorage.class) {
            if (instance == null) {
                synchronized (DataStorage.class) {
                    if (instance == null) {
                        instance = new DataStorage();
                    }
                }
            }

            return instance;
        }
    }

    private DemandParams info;

    public DemandParams getInfo() {
        return info;
    }

    public void setInfo(DemandParams info) {
        this.info = info;
    }
}
