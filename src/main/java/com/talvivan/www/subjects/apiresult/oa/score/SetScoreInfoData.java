/*
 * Shapes one scored item for submission: the item id, a single chosen option as a SelectBean, and
 * the points, all held as strings.
 */
package com.talvivan.www.subjects.apiresult.oa.score;

/**
 * The score of one item as Mobile_Home_Increase.Add takes it (a JSON list of these): the item
 * (tem), the options chosen (select) and the points.
 */
public class SetScoreInfoData {

    private String tem;
    /**
     * One SelectBean per item, so an item carries at most one chosen option; null means none was
     * set.
     */
    private SelectBean select;
    private String score;

    public SetScoreInfoData(String tem, SelectBean select, String score) {
        this.tem = tem;
        this.select = select;
        this.score = score;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public SelectBean getSelect() {
        return select;
    }

    public void setSelect(SelectBean select) {
        this.select = select;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public static class SelectBean {

        private String op_id;
        private String op_value;

        /**
         * Leaves op_id and op_value null, to be filled through the setters later.
         */
        public SelectBean() {
        }

        public SelectBean(String op_id, String op_value) {
            this.op_id = op_id;
            this.op_value = op_value;
        }

        public String getOp_id() {
            return op_id;
        }

        public void setOp_id(String op_id) {
            this.op_id = op_id;
        }

        public String getOp_value() {
            return op_value;
        }

        public void setOp_value(String op_value) {
            this.op_value = op_value;
        }
    }
}
