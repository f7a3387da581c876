package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * An id and a name: one option of the server's condition lists, or a menu entry with an icon.
 */
public class Bean implements Serializable {

    private int id;
    private String name;
    private boolean selected;
    private int iconRes;
    private int if_del;

    public Bean() {
    }

    public Bean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * An id given as text; text that is no number gives id 0.
     */
    public Bean(String id, String name) {
        try {
            this.id = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            this.id = 0;
        }
        this.name = name;
    }

    public Bean(int id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIf_del() {
        return if_del;
    }

    public void setIf_del(int if_del) {
        this.if_del = if_del;
    }
}
