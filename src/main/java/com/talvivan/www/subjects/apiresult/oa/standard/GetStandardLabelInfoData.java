package com.talvivan.www.subjects.apiresult.oa.standard;

import java.io.Serializable;

/**
 * The work items of the standards: a work item (title, content) travels in an Intent to its
 * demonstration screen.
 */
public class GetStandardLabelInfoData {

    public static class ListBean {

        public static class WorkBean implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
