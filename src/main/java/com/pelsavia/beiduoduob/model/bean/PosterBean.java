package com.pelsavia.beiduoduob.model.bean;

import java.util.List;

/**
 * One page of posters.
 */
public class PosterBean {

    private int lastPage;
    private List<ListBean> list;

    public int getLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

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
