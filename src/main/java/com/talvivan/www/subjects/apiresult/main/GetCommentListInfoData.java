/*
 * Holds one comment as strings plus two int flags, and nests a list of CommentListBean entries for
 * the replies under it. Each accessor reads or writes its field directly, with no check or copy.
 * Replies carry no list of their own, so nesting stops at one level.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * One case comment with its replies.
 */
public class GetCommentListInfoData {

    private String id;
    private String uid;
    private String prefixes;
    private String head_pic;
    /**
     * time is a plain string with no format imposed here, so any parsing depends on what the
     * setter was given.
     */
    private String comment_content;
    private String time;
    /**
     * liked_num and comment_num are counts kept as text; raising one means parsing it, e.g. "12"
     * to 12, adding 1 and storing "13" back through the setter.
     */
    private String liked_num;
    private String comment_num;
    /**
     * is_liked and is_focus are ints, not booleans, so any value passes through unchecked; when
     * never set they stay 0.
     */
    private int is_liked;
    private int is_focus;
    /**
     * Null until set; the getter returns this same list, so adding a reply through it changes this
     * object.
     */
    private List<CommentListBean> comment_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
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

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * A reply keeps the comment's fields except comment_num, is_focus and comment_list, so no
     * reply count, follow flag or further replies exist for it.
     */
    public static class CommentListBean {
        private String id;
        private String uid;
        private String prefixes;
        private String head_pic;
        private String comment_content;
        private String time;
        private String liked_num;
        /**
         * Defaults to 0 like the outer is_liked; each reply's flag is set independently of its
         * parent's.
         */
        private int is_liked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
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

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLiked_num() {
            return liked_num;
        }

        public void setLiked_num(String liked_num) {
            this.liked_num = liked_num;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }
    }
}
