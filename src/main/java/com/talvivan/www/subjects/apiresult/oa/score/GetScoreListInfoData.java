/*
 * Models a paged score sheet as parallel lists: caption.get(i) names page i and option.get(i)
 * holds that page's items. Each item (OptionBean) carries the answers that can be picked
 * (DataBean), and a screen records a choice by flipping an answer's selected flag. sum and
 * add_score are null until set.
 */
package com.talvivan.www.subjects.apiresult.oa.score;

import java.util.List;

/**
 * A score sheet: its pages' captions ("01" + title) and their items (option, one list a page);
 * filled in (Show) it also carries the full score (sum) and the points given (add_score).
 */
public class GetScoreListInfoData {

    /**
     * Index i here lines up with option.get(i); a caption built as "01" + "Teaching" reads
     * "01Teaching".
     */
    private List<String> caption;
    /**
     * The outer index is the page and the inner one the item on that page: with 2 captions there
     * are 2 inner lists, and option.get(1).get(0) is the first item of the second page.
     */
    private List<List<OptionBean>> option;
    /**
     * Both totals are text, so any arithmetic on them needs parsing first.
     */
    private String sum;
    private String add_score;

    public List<String> getCaption() {
        return caption;
    }

    public void setCaption(List<String> caption) {
        this.caption = caption;
    }

    public List<List<OptionBean>> getOption() {
        return option;
    }

    public void setOption(List<List<OptionBean>> option) {
        this.option = option;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getAdd_score() {
        return add_score;
    }

    public void setAdd_score(String add_score) {
        this.add_score = add_score;
    }

    /**
     * One item of the sheet: tem identifies it, title is its text, and data lists its possible
     * answers; the score-related strings are kept as received and never combined here.
     */
    public static class OptionBean {

        /**
         * An int here, but SetScoreInfoData keeps tem as a String, so building a submission needs
         * a conversion, for example 3 to "3".
         */
        private int tem;
        private String title;
        private String score;
        private String value_score;
        private String temp_sum;
        private String value;
        private List<DataBean> data;

        public int getTem() {
            return tem;
        }

        public void setTem(int tem) {
            this.tem = tem;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getValue_score() {
            return value_score;
        }

        public void setValue_score(String value_score) {
            this.value_score = value_score;
        }

        public String getTemp_sum() {
            return temp_sum;
        }

        public void setTemp_sum(String temp_sum) {
            this.temp_sum = temp_sum;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One answer of an item. op_id is an int here but a String in SetScoreInfoData.SelectBean,
         * so 12 becomes "12" on the way out.
         */
        public static class DataBean {

            private int op_id;
            private String op_name;
            private String op_type;
            private String op_value;
            private String info;
            /**
             * Starts false on a fresh object and changes only through setSelected. Nothing here
             * limits how many answers of one item are true at once.
             */
            private boolean selected;

            public int getOp_id() {
                return op_id;
            }

            public void setOp_id(int op_id) {
                this.op_id = op_id;
            }

            public String getOp_name() {
                return op_name;
            }

            public void setOp_name(String op_name) {
                this.op_name = op_name;
            }

            public String getOp_type() {
                return op_type;
            }

            public void setOp_type(String op_type) {
                this.op_type = op_type;
            }

            public String getOp_value() {
                return op_value;
            }

            public void setOp_value(String op_value) {
                this.op_value = op_value;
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
