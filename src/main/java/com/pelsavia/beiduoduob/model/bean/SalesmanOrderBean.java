/*
 * Pages the loan orders the user grabbed. Each row shares Rubbery's applicant, loan and asset
 * field names and int types. Unlike Rubbery's rows, it has a String id, adds userName, uses
 * updateTime in place of createTime, and has no share or grab state.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One page of the loan orders the user grabbed.
 */
public class SalesmanOrderBean extends PageBean<SalesmanOrderBean.ListBean> {

    /**
     * userName is the customer's phone number. The flags are 0 or 1.
     */
    public static class ListBean {

        /**
         * id is a String here, unlike Rubbery's long id, so code that moves an order between the
         * two lists must convert it.
         */
        private String id;
        private String trueName;
        private String userName;
        private String updateTime;
        /**
         * These six flags have the same names as Rubbery's, but the classes share no type, so
         * display code needs separate getters for each.
         */
        private int housePropertyUnderName;
        private int vehiclesUnderName;
        private int localSocialSecurity;
        private int creditCard;
        private int insurancePolicyUnderName;
        private int localProvidentFund;
        /**
         * loanTerm, loanAmount and monthlyIncome are ints, as in Rubbery's rows.
         */
        private int loanTerm;
        private int loanAmount;
        private String city;
        /**
         * occupation is an int code; its values are not listed in this class.
         */
        private int occupation;
        private int monthlyIncome;

        public String getId() {
            return id;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUpdateTime() {
            return updateTime;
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

        public int getLoanTerm() {
            return loanTerm;
        }

        public int getLoanAmount() {
            return loanAmount;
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
    }
}
