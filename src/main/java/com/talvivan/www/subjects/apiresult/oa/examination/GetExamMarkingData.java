/*
 * Holds a paper as received plus the answer state the exam screen keeps per question. QsnBean
 * carries one question; its question list holds one entry per option or blank, each with a
 * selected flag and free text in info. Only QsnBean and question are Serializable. Single
 * questions can be written by Java serialization, but the paper itself cannot.
 */
package com.talvivan.www.subjects.apiresult.oa.examination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A paper as Mytask.Exam answers it: its title and its questions (qsn). q_type 1 single choice,
 * 2 true/false, 3 fill in the blanks (num blanks), 4 short answer, 5 multiple choice; answer holds
 * the options of the choice types. question is filled by the exam screen, one entry an option or a
 * blank.
 */
public class GetExamMarkingData {

    private String title;
    /**
     * qsn is null until set; its order is the order questions appear in.
     */
    private List<QsnBean> qsn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QsnBean> getQsn() {
        return qsn;
    }

    public void setQsn(List<QsnBean> qsn) {
        this.qsn = qsn;
    }

    /**
     * Every field must stay Serializable, and that includes the question entries. Otherwise
     * writing a QsnBean throws NotSerializableException.
     */
    public static class QsnBean implements Serializable {

        private String q_id;
        /**
         * q_type is text: branch with "3".equals(q_type), not == or a numeric switch on an
         * unparsed value.
         */
        private String q_type;
        private String questions;
        private String scores;
        /**
         * num is a String. For a fill-in question, Integer.parseInt(num) gives the blank count:
         * "2" yields two blank entries to add to question.
         */
        private String num;
        /**
         * answer is not initialised, so it is null unless set. Check it before iterating,
         * especially for types that have no options.
         */
        private List<String> answer;
        /**
         * question starts as an empty ArrayList, so after construction getQuestion() returns a
         * list that entries can be added to directly, never null unless setQuestion(null) is
         * called.
         */
        private List<question> question = new ArrayList<>();

        public String getQ_id() {
            return q_id;
        }

        public void setQ_id(String q_id) {
            this.q_id = q_id;
        }

        public String getQ_type() {
            return q_type;
        }

        public void setQ_type(String q_type) {
            this.q_type = q_type;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getScores() {
            return scores;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public List<question> getQuestion() {
            return question;
        }

        public void setQuestion(List<question> question) {
            this.question = question;
        }

        /**
         * The lower-case type name matches the field name, so refer to the type as
         * QsnBean.question. It has only the one-argument constructor; no no-argument constructor
         * exists.
         */
        public static class question implements Serializable {

            private String title;
            private String info;
            /**
             * selected defaults to false, and info stays null until set, so an untouched option or
             * blank reads as unselected and empty.
             */
            private boolean selected;

            public question(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
