package com.pelsavia.beiduoduob.model.bean;

/**
 * One banner image of the order hall.
 */
public class BannerBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
