package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of posters.
 */
public class PosterBean extends PageBean<PosterBean.ListBean> {

    /**
     * pImg is the poster image URL.
     */
    public static class ListBean {

        private String id;
        private String pImg;

        public String getId() {
            return id;
        }

        public String getPImg() {
            return pImg;
        }
    }
}
