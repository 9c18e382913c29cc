package com.pelsavia.beiduoduob.model.bean;

/**
 * One city of selectCityByConditions. firstCode is its index letter ("@" and "#" sort first and
 * last); code is handed to the city picker.
 */
public class CityBean {

    private String firstCode;
    private String shortName;
    private String code;

    public String getFirstCode() {
        return firstCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }
}
