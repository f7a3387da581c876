/*
 * Mirrors a nested reply: ret and msg at the top, then DataBean with its own code and msg, then
 * InfoBean holding the member list and the group record. A caller reaches the members through
 * getData().getInfo().getList(), and any level can be null when that part was never set, so each
 * step needs a check. The outer class does not implement Serializable while every nested class
 * does, so DataBean or its parts can be serialized alone but the whole wrapper cannot. All
 * accessors are plain, with no checks.
 */
package com.talvivan.www.subjects.model.new_chat;

import java.io.Serializable;
import java.util.List;

/**
 * jcl/Groupchat/getGroupMember (and the member search): the group (group_info) and its members
 * (list).
 */
public class GroupMembersData {

    /**
     * ret and data.code are two separate status values at two levels; the class does not relate
     * them, so a caller must decide which one marks success.
     */
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * code and msg repeat at this inner level; this msg may differ from the outer one, and
         * neither is copied to the other.
         */
        private int code;
        private String msg;
        private InfoBean info;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            /**
             * Null when never set; the getter returns the stored list itself.
             */
            private List<ListBean> list;
            private GroupInfoBean group_info;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public GroupInfoBean getGroup_info() {
                return group_info;
            }

            public void setGroup_info(GroupInfoBean group_info) {
                this.group_info = group_info;
            }

            public static class ListBean implements Serializable {

                /**
                 * An int uid, unlike the String uid of ChatHistoryInfo.
                 */
                private int uid;
                private String prefixes;
                private String head_pic;
                /**
                 * sex is a bare int whose values the class does not define.
                 */
                private int sex;
                private int role;  // 1 = the group's leader
                /**
                 * Booleans whose getters, isIs_authent and isIs_group, are built from the field
                 * names; both read false when absent.
                 */
                private boolean is_authent;
                private boolean is_group;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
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

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getRole() {
                    return role;
                }

                public void setRole(int role) {
                    this.role = role;
                }

                public boolean isIs_authent() {
                    return is_authent;
                }

                public void setIs_authent(boolean is_authent) {
                    this.is_authent = is_authent;
                }

                public boolean isIs_group() {
                    return is_group;
                }

                public void setIs_group(boolean is_group) {
                    this.is_group = is_group;
                }

            }

            public static class GroupInfoBean implements Serializable {

                /**
                 * room_id is an int here but a String in ChatInvitationData.ListBean.
                 */
                private int room_id;
                private String prefixes;
                private String head_pic;
                /**
                 * The group record keeps its own uid, separate from the member uids in list;
                 * nothing here says which member it matches.
                 */
                private int uid;

                public int getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(int room_id) {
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

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

            }
        }
    }
}
