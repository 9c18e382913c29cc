package com.pelsavia.beiduoduob.model.bean;

import java.util.List;

/**
 * One page of a paged list as the server sends it. lastPage is the number of the last page.
 */
public class PageBean<T> {

    private int lastPage;
    private List<T> list;

    public int getLastPage() {
        return lastPage;
    }

    public List<T> getList() {
        return list;
    }
}
