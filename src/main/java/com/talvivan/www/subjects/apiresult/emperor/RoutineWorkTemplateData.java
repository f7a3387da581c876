/*
 * Pairs the chosen platform_id and temple_id with the option lists they come from, both held as
 * Bean id-name pairs. It also holds the resulting work items as nested WorkListBean entries. The
 * chosen ids are strings while Bean ids are ints, so matching a choice to its list entry needs a
 * conversion, as Bean's text constructor does with Integer.parseInt. Nothing here keeps the chosen
 * ids in step with the lists or with work_list.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import com.talvivan.www.subjects.apiresult.main.Bean;
import java.util.List;

/**
 * The recommended daily work of one template: the platforms and templates to choose from, and the chosen ones.
 */
public class RoutineWorkTemplateData {

    /**
     * Text form of an id meant to match a Bean in platform_list; no check is made that such an
     * entry exists.
     */
    private String platform_id;
    private String temple_id;
    private List<Bean> platform_list;
    private List<Bean> temple_list;
    private List<WorkListBean> work_list;

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getTemple_id() {
        return temple_id;
    }

    public void setTemple_id(String temple_id) {
        this.temple_id = temple_id;
    }

    public List<Bean> getPlatform_list() {
        return platform_list;
    }

    public void setPlatform_list(List<Bean> platform_list) {
        this.platform_list = platform_list;
    }

    public List<Bean> getTemple_list() {
        return temple_list;
    }

    public void setTemple_list(List<Bean> temple_list) {
        this.temple_list = temple_list;
    }

    public List<WorkListBean> getWork_list() {
        return work_list;
    }

    public void setWork_list(List<WorkListBean> work_list) {
        this.work_list = work_list;
    }

    /**
     * Static nested class, so items can be created without an outer instance; each holds a title,
     * content and day as text.
     */
    public static class WorkListBean {

        private String temple_type_title;
        private String content;
        private String day;

        public String getTemple_type_title() {
            return temple_type_title;
        }

        public void setTemple_type_title(String temple_type_title) {
            this.temple_type_title = temple_type_title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
