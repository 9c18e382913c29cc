package com.pelsavia.beiduoduob.model.bean;

import java.util.List;

/**
 * One page of the user's own loan products.
 */
public class MyProductListBean {

    private int lastPage;
    private List<ListBean> list;

    public int getLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * loanPeriod is in months, loanLimit in yuan, monthRate in percent.
     */
    public static class ListBean {

        private String id;
        private String imgUrl;
        private String productName;
        private int loanPeriod;
        private double loanLimit;
        private String monthRate;
        private String updateTime;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public int getLoanPeriod() {
            return loanPeriod;
        }

        public double getLoanLimit() {
            return loanLimit;
        }

        public String getMonthRate() {
            return monthRate;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
