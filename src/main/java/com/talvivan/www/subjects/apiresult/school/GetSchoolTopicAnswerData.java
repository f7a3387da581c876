package com.talvivan.www.subjects.apiresult.school;

/**
 * One answer of an exercise sheet as it is sent: the exercise id and the ticked options ("0,2").
 */
public class GetSchoolTopicAnswerData {

    private String id;
    private String answer;

    public GetSchoolTopicAnswerData(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
