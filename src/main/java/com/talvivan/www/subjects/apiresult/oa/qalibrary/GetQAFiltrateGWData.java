/*
 * Holds one post from the Q&A filter reply together with its categories, and lets both levels feed
 * a picker. Each class answers getPickerViewText with its name, so the outer list fills the first
 * column and a post's list gives the choices under it. select is carried as text on both levels,
 * and nothing here checks its value.
 */
package com.talvivan.www.subjects.apiresult.oa.qalibrary;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * A post of the Q&A library with its categories (list).
 */
public class GetQAFiltrateGWData implements IPickerViewData {

    private String id;
    private String name;
    private String select;
    /**
     * Null until set, so a caller has to check it before iterating a post's categories.
     */
    private List<ListBean> list;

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

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Returns name unchanged, so a null name reaches the picker as null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ListBean implements IPickerViewData {

        private String id;
        private String name;
        private String select;

        /**
         * This is the only constructor, so a category cannot be made without all three values; the
         * outer class has just the implicit no-argument one.
         */
        public ListBean(String id, String name, String select) {
            this.id = id;
            this.name = name;
            this.select = select;
        }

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

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
