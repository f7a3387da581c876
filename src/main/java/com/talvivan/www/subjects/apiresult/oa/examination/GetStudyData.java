package com.talvivan.www.subjects.apiresult.oa.examination;

/**
 * The reply of Mytask.Exam with type 2: the study material of a paper.
 */
public class GetStudyData {

    private int code;
    private String msg;
    private GetStudyInfoData info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GetStudyInfoData getInfo() {
        return info;
    }

    public void setInfo(GetStudyInfoData info) {
        this.info = info;
    }
}
