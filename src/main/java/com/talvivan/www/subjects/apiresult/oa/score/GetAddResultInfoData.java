package com.talvivan.www.subjects.apiresult.oa.score;

import java.io.Serializable;

/**
 * The score given to a course: the full score (sum) and the points given (add_score).
 */
public class GetAddResultInfoData implements Serializable {

    private String sum;
    private String add_score;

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
}
