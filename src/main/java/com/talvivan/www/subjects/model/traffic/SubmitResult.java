/*
 * Submit response extending CommonSimpleData with an info object whose only field is an id string.
 */
package com.talvivan.www.subjects.model.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;

public class SubmitResult extends CommonSimpleData {

    /**
     * info : {"id":"1"}
     */

    private SubmitInfo info;

    public SubmitInfo getInfo() {
        return info;
    }

    public void setInfo(SubmitInfo info) {
        this.info = info;
    }

    /**
     * Static nested, so instances need no enclosing SubmitResult; the id is kept as a String.
     */
    public static class SubmitInfo {
        /**
         * id : 1
         */

        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
