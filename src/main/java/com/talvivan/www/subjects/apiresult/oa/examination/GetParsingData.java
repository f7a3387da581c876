/*
 * Holds the analysis of a marked paper in three parallel lists. Only InfoBean and SubBean are
 * Serializable; AnBean and the outer class are not. A caller reads the first info entry for the
 * summary, then walks sub and an by index per question.
 */
package com.talvivan.www.subjects.apiresult.oa.examination;

import java.io.Serializable;
import java.util.List;

/**
 * The analysis of a marked paper as Mobile_Mytask.Parsing answers it: the result (info), one
 * right-or-wrong mark a question (sub) and each question with the user's and the reference answer (an).
 */
public class GetParsingData {

    /**
     * info is a list even though it describes one paper. Check that it is non-empty before get(0);
     * on an empty list that call throws IndexOutOfBoundsException.
     */
    private List<InfoBean> info;
    /**
     * sub.get(i) and an.get(i) belong to the same question only if both lists have the same length
     * and order. Check the sizes before indexing one by the other.
     */
    private List<SubBean> sub;
    private List<AnBean> an;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    public List<AnBean> getAn() {
        return an;
    }

    public void setAn(List<AnBean> an) {
        this.an = an;
    }

    /**
     * Must stay Serializable with all its fields for Java serialization to write it; its five
     * values are text, including states and scores.
     */
    public static class InfoBean implements Serializable {

        private String title;
        private String states;
        private String scores;
        private String grade;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class SubBean implements Serializable {

        /**
         * result defaults to false, so a missing mark reads as a wrong answer.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    /**
     * Unlike InfoBean and SubBean, this class is not Serializable, so Java serialization throws
     * NotSerializableException for it as it stands.
     */
    public static class AnBean {

        private String q_type;
        private String questions;
        private String scores;
        /**
         * goal and scores are Strings; parse them before comparing. As text, "4".compareTo("10")
         * is positive, so 4 would rank above 10.
         */
        private String goal;
        /**
         * results defaults to false when absent, and it is separate from SubBean.result for the
         * same question.
         */
        private boolean results;
        /**
         * answer and correct_answer are lists, while subanswer is a single String. They are null
         * until set, so check each before use.
         */
        private List<String> answer;
        private List<String> correct_answer;
        private String subanswer;
        private String parsing_answer;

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

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public boolean isResults() {
            return results;
        }

        public void setResults(boolean results) {
            this.results = results;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public List<String> getCorrect_answer() {
            return correct_answer;
        }

        public void setCorrect_answer(List<String> correct_answer) {
            this.correct_answer = correct_answer;
        }

        public String getSubanswer() {
            return subanswer;
        }

        public void setSubanswer(String subanswer) {
            this.subanswer = subanswer;
        }

        public String getParsing_answer() {
            return parsing_answer;
        }

        public void setParsing_answer(String parsing_answer) {
            this.parsing_answer = parsing_answer;
        }
    }
}
