/*
 * Holds one exercise sheet's result: right_count and error_count as strings, plus a list of
 * ListBean rows. Each row holds a question's title, its options, the stored answer, the
 * user_answer and an is_right int. Nothing here computes the counts from the rows, so they agree
 * only as far as whoever filled them made them.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.util.List;

/**
 * One answered exercise sheet: right and wrong counts and the questions.
 */
public class GetExerciesInfoData {

    /**
     * The counts are strings. Integer.parseInt throws NumberFormatException on null or non-digit
     * text, so check them before any arithmetic.
     */
    private String right_count;
    private String error_count;
    private List<ListBean> list;

    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    public String getError_count() {
        return error_count;
    }

    public void setError_count(String error_count) {
        this.error_count = error_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String title;
        private List<String> option;
        private String answer;
        private String user_answer;
        private int is_right;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }

        public int getIs_right() {
            return is_right;
        }

        public void setIs_right(int is_right) {
            this.is_right = is_right;
        }

    }
}
