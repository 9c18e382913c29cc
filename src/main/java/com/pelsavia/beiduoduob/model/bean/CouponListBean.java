package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of the user's coupons. lastPage is the number of the last page.
 */
public class CouponListBean extends PageBean<CouponListBean.ListBean> {

    /**
     * status: 1 usable, 3 used, 4 expired. amount and threshold are in yuan.
     */
    public static class ListBean {

        private long id;
        private double amount;
        private double threshold;
        private String beginTime;
        private String expireDate;
        private int status;

        public long getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public double getThreshold() {
            return threshold;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getStatus() {
            return status;
        }
    }
}
