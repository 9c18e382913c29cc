/*
 * Holds the details of one loan product as flat mutable fields: owner, product identity, period
 * and limit, rates, counters, per-stage day counts, status, city and requirement texts. It only
 * stores values through getters and setters and checks none of them.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * Unlike InformationBean, this class does not implement Serializable, so it cannot be put into an
 * Intent or Bundle as a serializable extra as it stands.
 */
public class LoanInfoDetailBean {

    private String id;
    private String userId;
    private String userName;
    private String imgUrl;
    private String productName;
    private String productType;
    /**
     * loanPeriod, applymentNum and contactPayment are ints that read 0 until set, so an unset
     * value looks the same as a real 0.
     */
    private int loanPeriod;
    /**
     * loanLimit is the only floating-point field. Sums of such amounts can carry binary rounding
     * error; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double loanLimit;
    /**
     * monthRate and successRate are strings, so any arithmetic on them needs parsing first, and
     * parsing fails on text that is not a number.
     */
    private String monthRate;
    private String paymentMethod;
    private String makeLoansDay;
    private int applymentNum;
    private int contactPayment;
    /**
     * The stage durations from pretrial through lending are held as text, not numbers, and no unit
     * or format is enforced.
     */
    private String materialPretrialDays;
    private String interviewDays;
    private String pendingApprovalDays;
    private String pledgeForDays;
    private String hecardLendingDays;
    /**
     * status is free text; no fixed set of values is checked here.
     */
    private String status;
    private String city;
    private String allowCondition;
    private String requirementMaterials;
    private String additionalMaterials;
    private String successRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getLoanPeriod() {
        return loanPeriod;
    }

    /**
     * Like every setter here, this assigns the value as given, so zero or negative periods are
     * accepted.
     */
    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public double getLoanLimit() {
        return loanLimit;
    }

    /**
     * There is no range check, so a negative or NaN limit is stored unchanged.
     */
    public void setLoanLimit(double loanLimit) {
        this.loanLimit = loanLimit;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getMakeLoansDay() {
        return makeLoansDay;
    }

    public void setMakeLoansDay(String makeLoansDay) {
        this.makeLoansDay = makeLoansDay;
    }

    public int getApplymentNum() {
        return applymentNum;
    }

    public void setApplymentNum(int applymentNum) {
        this.applymentNum = applymentNum;
    }

    public int getContactPayment() {
        return contactPayment;
    }

    public void setContactPayment(int contactPayment) {
        this.contactPayment = contactPayment;
    }

    public String getMaterialPretrialDays() {
        return materialPretrialDays;
    }

    public void setMaterialPretrialDays(String materialPretrialDays) {
        this.materialPretrialDays = materialPretrialDays;
    }

    public String getInterviewDays() {
        return interviewDays;
    }

    public void setInterviewDays(String interviewDays) {
        this.interviewDays = interviewDays;
    }

    public String getPendingApprovalDays() {
        return pendingApprovalDays;
    }

    public void setPendingApprovalDays(String pendingApprovalDays) {
        this.pendingApprovalDays = pendingApprovalDays;
    }

    public String getPledgeForDays() {
        return pledgeForDays;
    }

    public void setPledgeForDays(String pledgeForDays) {
        this.pledgeForDays = pledgeForDays;
    }

    public String getHecardLendingDays() {
        return hecardLendingDays;
    }

    public void setHecardLendingDays(String hecardLendingDays) {
        this.hecardLendingDays = hecardLendingDays;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAllowCondition() {
        return allowCondition;
    }

    public void setAllowCondition(String allowCondition) {
        this.allowCondition = allowCondition;
    }

    public String getRequirementMaterials() {
        return requirementMaterials;
    }

    public void setRequirementMaterials(String requirementMaterials) {
        this.requirementMaterials = requirementMaterials;
    }

    public String getAdditionalMaterials() {
        return additionalMaterials;
    }

    public void setAdditionalMaterials(String additionalMaterials) {
        this.additionalMaterials = additionalMaterials;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }
}
