package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * A text id and a name, with an icon where it is a menu entry (the share sheet's platforms).
 */
public class Bean2 implements Serializable {

    private String id;
    private String name;
    private int iconRes;

    public Bean2(String id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
