package com.talvivan.www.subjects.apiresult.oa.examination;

/**
 * The answer to one question as Mobile_Mytask.ExamMarking takes it (a JSON list of these):
 * the question id and the answer, options by index ("0|2") or blanks in order ("a|b").
 */
public class GetMyExamMarking {

    private String id;
    private String ans;

    public GetMyExamMarking() {
    }

    public GetMyExamMarking(String id, String ans) {
        this.id = id;
        this.ans = ans;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }
}
