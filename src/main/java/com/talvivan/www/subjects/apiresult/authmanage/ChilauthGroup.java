package com.talvivan.www.subjects.apiresult.authmanage;

import java.util.List;

/**
 * A group of the functions that can be granted: its title and its functions.
 */
public class ChilauthGroup {

    private String title;
    private List<ChilauthBean> chilauth;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChilauthBean> getChilauth() {
        return chilauth;
    }

    public void setChilauth(List<ChilauthBean> chilauth) {
        this.chilauth = chilauth;
    }
}
