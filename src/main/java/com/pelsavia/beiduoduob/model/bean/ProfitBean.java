package com.pelsavia.beiduoduob.model.bean;

import java.util.List;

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

    public static class PageInfoBean {

        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * consumeType "0" 消费, "1" 提现, "2" 充值, "3" 邀请.
         */
        public static class ListBean {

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
