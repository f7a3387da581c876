/*
 * Holds one picker option as an id and a display name; the picker reads only the name through
 * getPickerViewText, so the id rides along for the caller to use after a pick.
 */
package com.talvivan.www.subjects.apiresult;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * An option of a picker: id and name.
 */
public class ChooseIsUseBean implements IPickerViewData {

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

    public ChooseIsUseBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
