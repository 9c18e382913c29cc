/*
 * Holds the four fields of a city-partner application, namely name, mobile, email and city, as
 * strings with getters only.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * The user's city-partner application; null data means none yet.
 */
public class PartnerForCityBean {

    private String partnerName;
    private String mobile;
    private String email;
    private String city;

    public String getPartnerName() {
        return partnerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }
}
