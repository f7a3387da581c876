package com.talvivan.www.subjects.apiresult.oa.examination;

/**
 * The reply of Mobile_Mytask.ExamMarking; the screen reads nothing from it but its arrival.
 */
public class GetResultExamData {
}
