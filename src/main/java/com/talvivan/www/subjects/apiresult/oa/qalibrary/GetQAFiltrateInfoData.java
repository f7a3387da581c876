package com.talvivan.www.subjects.apiresult.oa.qalibrary;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A platform of the Q&A library; select is "yes" for the chosen one of a filter, else "no".
 */
public class GetQAFiltrateInfoData implements IPickerViewData {

    private String id;
    private String name;
    private String select;

    public GetQAFiltrateInfoData(String id, String name, String select) {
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
