/*
 * Wraps the bonus history. sumAmount is the total as a double, and the nested PageInfoBean reuses
 * PageBean for lastPage and the rows, each with a type code, an amount and a date.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * The user's bonus records: the total and one page of them.
 */
public class ProfitBean {

    private double sumAmount;
    private PageInfoBean pageInfo;

    public double getSumAmount() {
        return sumAmount;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean extends PageBean<PageInfoBean.ListBean> {

        /**
         * consumeType "0" 消费, "1" 提现, "2" 充值, "3" 邀请.
         */
        public static class ListBean {

            /**
             * consumeType is a String, so checks must compare against the quoted codes, for
             * example "3" rather than 3.
             */
            private String consumeType;
            private double amount;
            private String consumeDate;

            public String getConsumeType() {
                return consumeType;
            }

            public double getAmount() {
                return amount;
            }

            public String getConsumeDate() {
                return consumeDate;
            }
        }
    }
}
