/*
 * Holds one credit-card order's details as private fields with getters and no setters: the order's
 * id, status and time window, two amounts, the applicant's name, phone, city and address, and the
 * applicant's profile. A field the answer leaves out keeps Java's default of 0 or null, so a
 * screen reading the strings should allow for null.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One credit-card order's details. status 2: both ways of grabbing open, 3: only shared.
 * The amounts are in 贝点点.
 */
public class CreditCardDetailBean {

    private String id;
    /**
     * status is an int code; the codes besides 2 and 3 have no meaning given here.
     */
    private int status;
    private String startTime;
    private String endTime;
    /**
     * Both amounts are doubles and may hold fractions, so formatting them is the caller's job.
     */
    private double shareAmount;
    private double amountOfMoney;
    private String userName;
    private String userPhone;
    private String bankUrl;
    private String city;
    private String address;
    /**
     * userAge is an int and monthlyIncome a double, unlike the int incomes in the order-hall rows.
     */
    private int userAge;
    private double monthlyIncome;
    /**
     * Each *Meaning field is already a display string rather than a numeric code, so it can be
     * shown as given without any lookup table.
     */
    private String incomeTypeMeaning;
    private String educationMeaning;
    private String marriageMeaning;
    private String occupationMeaning;
    private String creditCardMeaning;
    private String localSocialSecurityMeaning;
    private String localProvidentFundMeaning;
    private String vehiclesUnderNameMeaning;
    private String housePropertyUnderNameMeaning;
    private String insurancePolicyUnderNameMeaning;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public double getAmountOfMoney() {
        return amountOfMoney;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public int getUserAge() {
        return userAge;
    }

    public double getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getIncomeTypeMeaning() {
        return incomeTypeMeaning;
    }

    public String getEducationMeaning() {
        return educationMeaning;
    }

    public String getMarriageMeaning() {
        return marriageMeaning;
    }

    public String getOccupationMeaning() {
        return occupationMeaning;
    }

    public String getCreditCardMeaning() {
        return creditCardMeaning;
    }

    public String getLocalSocialSecurityMeaning() {
        return localSocialSecurityMeaning;
    }

    public String getLocalProvidentFundMeaning() {
        return localProvidentFundMeaning;
    }

    public String getVehiclesUnderNameMeaning() {
        return vehiclesUnderNameMeaning;
    }

    public String getHousePropertyUnderNameMeaning() {
        return housePropertyUnderNameMeaning;
    }

    public String getInsurancePolicyUnderNameMeaning() {
        return insurancePolicyUnderNameMeaning;
    }
}
