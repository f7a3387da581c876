/*
 * Models a three-level place tree: a province holds its cities and each city holds its area names
 * as plain strings; only the province exposes picker text.
 */
package com.talvivan.www.subjects.apiresult;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas.
 */
public class ProvinceJsonBean implements IPickerViewData {

    private String name;
    /**
     * The field is named city while its accessors are getCityList and setCityList, so a mapper
     * keyed on fields and one keyed on bean properties expect different keys.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The text the picker shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
