// Stand-in for CityPicker (com.zaaach.citypicker): one city of the list.
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String pinyin;

    /** pinyin orders the list; code is the server's and not used by the picker. */
    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }
}
