/*
 * Pages the user's own loan products through PageBean. Each row has an id, image URL, name, term,
 * limit, rate and update time.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of the user's own loan products.
 */
public class MyProductListBean extends PageBean<MyProductListBean.ListBean> {

    /**
     * loanPeriod is in months, loanLimit in yuan, monthRate in percent.
     */
    public static class ListBean {

        private String id;
        private String imgUrl;
        private String productName;
        private int loanPeriod;
        private double loanLimit;
        /**
         * monthRate is a String while loanLimit is a double and loanPeriod an int, so any
         * arithmetic on the rate needs parsing first.
         */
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
