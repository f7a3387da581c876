/*
 * Wraps one list of ListBean rows that serves two replies, so a row defines every field either
 * reply may fill, and any field a reply lacks stays null or 0. Getters and setters pass values
 * through with no checks.
 */
package com.talvivan.www.subjects.model.new_chat;

import java.io.Serializable;
import java.util.List;

/**
 * The group invitation messages (jcl/GroupchatInviteMessage/mesList) or the users of one
 * invitation (jcl/Groupchatinvite/PeoList).
 */
public class ChatInvitationData implements Serializable {

    /**
     * Null when never set; the getter returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        /**
         * room_id is a String here but an int in GroupMembersData's GroupInfoBean, so matching an
         * invitation to a group needs a conversion.
         */
        private String room_id;
        private String prefixes;
        private String head_pic;
        private String message;
        private String add_time;
        /**
         * type and step are bare ints whose meanings this class does not define; both read 0 when
         * absent.
         */
        private int type;
        private int step;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getPrefixes() {
            return prefixes;
        }

        public void setPrefixes(String prefixes) {
            this.prefixes = prefixes;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

    }
}
