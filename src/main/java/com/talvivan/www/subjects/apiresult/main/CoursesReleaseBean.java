/*
 * Groups three lists of Bean offered as choices when releasing a course, each with a plain getter
 * and setter and no logic.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * 课程发布 类型
 */
public class CoursesReleaseBean {

    /**
     * Each list is null, not empty, until its setter runs, so check for null before iterating.
     */
    private List<Bean> coursestype;//课程 成本类型

    private List<Bean> courseswaretype;//课件 解析类型

    private List<Bean> courseswareplatform;//可发布版本


    public List<Bean> getCoursestype() {
        return coursestype;
    }

    public void setCoursestype(List<Bean> coursestype) {
        this.coursestype = coursestype;
    }

    public List<Bean> getCourseswaretype() {
        return courseswaretype;
    }

    public void setCourseswaretype(List<Bean> courseswaretype) {
        this.courseswaretype = courseswaretype;
    }

    public List<Bean> getCourseswareplatform() {
        return courseswareplatform;
    }

    public void setCourseswareplatform(List<Bean> courseswareplatform) {
        this.courseswareplatform = courseswareplatform;
    }


}
