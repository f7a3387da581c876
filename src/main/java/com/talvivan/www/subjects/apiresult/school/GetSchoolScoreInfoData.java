package com.talvivan.www.subjects.apiresult.school;

/**
 * The course's score after a rating.
 */
public class GetSchoolScoreInfoData {

    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
