/*
 * Holds the user's papers as a list of InfoBean rows. Every field is a String, so any state test
 * or score arithmetic works on text that must be compared with equals or parsed first.
 */
package com.talvivan.www.subjects.apiresult.oa.examination;

import java.util.List;

/**
 * The papers of the user: states 0 not started, 1 passed, 2 failed, 3 full marks, 4 absent,
 * 5 to be marked, 6 expired; parsing "1" when the analysis may be seen; type "2" when the paper has
 * study material.
 */
public class GetMyTaskInfoData {

    /**
     * This list sits below GetMyTaskData.info and is null until set.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private String t_id;
        private String title;
        private String admin;
        private String pic;
        /**
         * s_time and e_time are kept as received text; no time comparison happens here.
         */
        private String s_time;
        private String e_time;
        /**
         * states holds a code as text. Test it with "5".equals(states), which is also false on
         * null; never use ==.
         */
        private String states;
        /**
         * Compare parsing and type the same way, for example "1".equals(parsing); a null value
         * then reads as the not-"1" case.
         */
        private String parsing;
        private String type;
        /**
         * num, scores and grade must be parsed before arithmetic. As text, "9" sorts after "10".
         */
        private String num;
        private String scores;
        private String grade;

        public String getT_id() {
            return t_id;
        }

        public void setT_id(String t_id) {
            this.t_id = t_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdmin() {
            return admin;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getS_time() {
            return s_time;
        }

        public void setS_time(String s_time) {
            this.s_time = s_time;
        }

        public String getE_time() {
            return e_time;
        }

        public void setE_time(String e_time) {
            this.e_time = e_time;
        }

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
        }

        public String getParsing() {
            return parsing;
        }

        public void setParsing(String parsing) {
            this.parsing = parsing;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getScores() {
            return scores;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }
}
