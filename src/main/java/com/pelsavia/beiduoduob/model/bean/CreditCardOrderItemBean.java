/*
 * Pages the user's grabbed credit-card orders. PageBean supplies lastPage and the list, and each
 * ListBean row holds the order id, the applicant's name, address and phone, a bank URL and a
 * status.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of the user's grabbed credit-card orders.
 */
public class CreditCardOrderItemBean extends PageBean<CreditCardOrderItemBean.ListBean> {

    /**
     * status 1: issued (已放发), 2: not passed (未通过).
     */
    public static class ListBean {

        private String id;
        private String name;
        private String address;
        private String phone;
        private String bankUrl;
        /**
         * status is an int; any code other than 1 or 2 has no label given here.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public int getStatus() {
            return status;
        }
    }
}
