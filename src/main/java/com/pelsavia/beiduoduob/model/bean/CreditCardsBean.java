package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of the credit-card orders on offer.
 */
public class CreditCardsBean extends PageBean<CreditCardsBean.ListBean> {

    /**
     * status 2 or 3 can still be grabbed; grabStatus is the button text. createDate is
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static class ListBean {

        private int status;
        private String grabStatus;
        private String startTime;
        private String endTime;
        private String city;
        private String userName;
        private int age;
        private String createDate;

        public int getStatus() {
            return status;
        }

        public String getGrabStatus() {
            return grabStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCity() {
            return city;
        }

        public String getUserName() {
            return userName;
        }

        public int getAge() {
            return age;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
