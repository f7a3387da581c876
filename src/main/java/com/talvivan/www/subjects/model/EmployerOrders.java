/*
 * Pairs one employer, known by user_id and nickname, with its list of HireOrder entries; the list
 * is stored and returned as the same reference and is null until set.
 */
package com.talvivan.www.subjects.model;

import java.util.List;

/**
 * One employer with its hire orders.
 */
public class EmployerOrders {

    private String user_id;
    private List<HireOrder> hire_list;
    private String nickname;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<HireOrder> getHire_list() {
        return hire_list;
    }

    public void setHire_list(List<HireOrder> hire_list) {
        this.hire_list = hire_list;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
