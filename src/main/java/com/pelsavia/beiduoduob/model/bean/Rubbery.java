/*
 * Pages the order hall's loan orders. PageBean gives lastPage and the rows. Each ListBean row
 * carries the order id, share and grab state, loan amount and term, and the applicant's city,
 * occupation, income and name. It also holds six asset flags and the creation time.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of the order hall's loan orders.
 */
public class Rubbery extends PageBean<Rubbery.ListBean> {

    /**
     * isShare 2: fully shared, can't be grabbed. occupation 0 上班族, 1 企业主, 2 自由职业.
     * The six flags are 0 (has it) or 1 (not), as RubberyAdapter and the hall filters read them.
     * createTime starts with "yyyy-MM-dd".
     */
    public static class ListBean {

        /**
         * id is a long here, but a String in SalesmanOrderBean's rows, so ids from the two lists
         * do not compare directly.
         */
        private long id;
        private int isShare;
        /**
         * grabOrderStatus is a String shown beside the int isShare, so the two are read
         * separately.
         */
        private String grabOrderStatus;
        /**
         * loanAmount, loanTerm and monthlyIncome are ints, so these rows carry no fractional
         * amounts.
         */
        private int loanAmount;
        private int loanTerm;
        private String city;
        private int occupation;
        private int monthlyIncome;
        private String trueName;
        /**
         * The six flags run from here to localProvidentFund; because 0 means the applicant has the
         * asset, a check compares with 0 and not with 1.
         */
        private int housePropertyUnderName;
        private int vehiclesUnderName;
        private int localSocialSecurity;
        private int creditCard;
        private int insurancePolicyUnderName;
        private int localProvidentFund;
        /**
         * Taking the first ten characters of createTime yields its yyyy-MM-dd part.
         */
        private String createTime;

        public long getId() {
            return id;
        }

        public int getIsShare() {
            return isShare;
        }

        public String getGrabOrderStatus() {
            return grabOrderStatus;
        }

        public int getLoanAmount() {
            return loanAmount;
        }

        public int getLoanTerm() {
            return loanTerm;
        }

        public String getCity() {
            return city;
        }

        public int getOccupation() {
            return occupation;
        }

        public int getMonthlyIncome() {
            return monthlyIncome;
        }

        public String getTrueName() {
            return trueName;
        }

        public int getHousePropertyUnderName() {
            return housePropertyUnderName;
        }

        public int getVehiclesUnderName() {
            return vehiclesUnderName;
        }

        public int getLocalSocialSecurity() {
            return localSocialSecurity;
        }

        public int getCreditCard() {
            return creditCard;
        }

        public int getInsurancePolicyUnderName() {
            return insurancePolicyUnderName;
        }

        public int getLocalProvidentFund() {
            return localProvidentFund;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
