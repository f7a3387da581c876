/*
 * Maps the evaluation reply: code and msg for the outcome, and info as a list of InfoBean entries.
 * Each entry holds one reviewer's name, picture, text, time and overall score, plus a nested
 * WorkScoreBean of per-aspect scores. Every field is set and read through plain accessors with no
 * copying or checks. None of the three classes implements Serializable, so they cannot be written
 * out by Java serialization.
 */
package com.talvivan.www.subjects.model.couritier;

import java.util.List;

/**
 * Reply of the evaluation list.
 */
public class GetInitiateEvaluationData {

    private int code;
    private String msg;
    /**
     * getInfo returns this list itself, which is null when nothing was set, so callers check it
     * before iterating.
     */
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested, so entries can be built without a GetInitiateEvaluationData instance.
     */
    public static class InfoBean {

        private String name;
        private String content;
        private String add_time;
        private String head_pic;
        /**
         * score and every WorkScoreBean value are Strings, so averaging or comparing them needs
         * parsing; "4.5" must become a number before it can be added to "3".
         */
        private String score;
        /**
         * work_score is null until set, so calling getWork_score().getSkill() on an entry without
         * it throws NullPointerException.
         */
        private WorkScoreBean work_score;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public WorkScoreBean getWork_score() {
            return work_score;
        }

        public void setWork_score(WorkScoreBean work_score) {
            this.work_score = work_score;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Holds six separate String scores and keeps no total of its own; nothing here ties them
         * to the score field above.
         */
        public static class WorkScoreBean {

            private String manner;
            private String effic;
            private String skill;
            private String result;
            private String quality;
            private String link;

            public String getManner() {
                return manner;
            }

            public void setManner(String manner) {
                this.manner = manner;
            }

            public String getEffic() {
                return effic;
            }

            public void setEffic(String effic) {
                this.effic = effic;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
