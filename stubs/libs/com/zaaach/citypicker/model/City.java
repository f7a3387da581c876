// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * The index the city is listed under: the first letter of its pinyin, or "#" when that is no
     * letter A to Z.
     */
    public String getSection() {
        String first = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }
}
