/*
 * Holds one exchanged service's title, points per item and count. Nothing here multiplies them, so
 * a caller wanting the line's points computes integral * count, for example 30 * 2 = 60.
 */
package com.talvivan.www.subjects.model;

import java.io.Serializable;

/**
 * One exchanged service of a free-service request: its title, points each and count.
 */
public class FreeRevisionIntegralConfigbean implements Serializable {

    private String title;
    private int integral;
    /**
     * count starts at 0 and has no bounds check, so negative or very large values are stored as
     * given.
     */
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
