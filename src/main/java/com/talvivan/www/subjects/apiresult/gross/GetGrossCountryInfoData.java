package com.talvivan.www.subjects.apiresult.gross;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One site of the calculator (id : 5, country_name : 英国), shown by the site picker.
 */
public class GetGrossCountryInfoData implements IPickerViewData {

    private int id;
    private String country_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public String getPickerViewText() {
        return country_name;
    }
}
