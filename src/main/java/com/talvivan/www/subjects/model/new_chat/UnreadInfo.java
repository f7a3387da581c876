/*
 * Holds a single unread count, an int that is 0 until set.
 */
package com.talvivan.www.subjects.model.new_chat;

public class UnreadInfo {

    private int unreadcount;

    public int getUnreadcount() {
        return unreadcount;
    }

    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
    }
}
