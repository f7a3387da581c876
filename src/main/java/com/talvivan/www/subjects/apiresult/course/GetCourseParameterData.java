/*
 * Wraps a reply whose info holds a single list, decp, of id and name pairs; reaching a pair takes
 * getInfo, then getDecp, then the element, and each step may be null until set.
 */
package com.talvivan.www.subjects.apiresult.course;

import java.util.List;

public class GetCourseParameterData {

    private int code;
    private String msg;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so instances need no enclosing GetCourseParameterData and can be built on
     * their own.
     */
    public static class InfoBean {

        private List<DecpBean> decp;

        public List<DecpBean> getDecp() {
            return decp;
        }

        public void setDecp(List<DecpBean> decp) {
            this.decp = decp;
        }

        public static class DecpBean {

            /**
             * id and name are kept as given; duplicates in the list are not checked here.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
