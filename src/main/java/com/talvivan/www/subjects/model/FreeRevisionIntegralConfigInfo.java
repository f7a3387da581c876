package com.talvivan.www.subjects.model;

import java.io.Serializable;

/**
 * One work-point rule of the free-service forms: a service (title) and the points it costs.
 */
public class FreeRevisionIntegralConfigInfo implements Serializable {

    private String title;
    private int integral;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
