/*
 * Holds one order's details as a mutable bean of boxed fields with plain getters and setters, and
 * AppInterface.checkIsRubbery declares it as the data of its BaseBean response. Most Integer
 * fields come paired with a String field of the same name plus the suffix Meaning. No method
 * derives one from the other or checks that they match, so a caller that sets one must set the
 * other itself. Every field starts as null and no setter validates its argument, so a getter
 * returns null for anything never set.
 */
package com.pelsavia.beiduoduob.model.bean;

public class OrderDetailBean {

    /**
     * Boxed Long, so an absent id stays null, and unboxing getId() into a primitive long then
     * throws NullPointerException.
     */
    private Long id;
    private String trueName;
    /**
     * Kept as the exact String that was set. Nothing here parses or formats it, so date
     * comparisons or arithmetic need the caller's own parsing.
     */
    private String createTime;
    /**
     * Boxed Double, null until set; unboxing a missing amount into a double throws
     * NullPointerException.
     */
    private Double loanAmount;
    private String userTel;
    /**
     * The code and its text in loanTermMeaning are stored independently. Changing loanTerm leaves
     * the old text in place, so the two can describe different terms.
     */
    private Integer loanTerm;
    private String loanTermMeaning;

    private Double amountOfMoney;
    private Double shareAmount;
    /**
     * Typed Object, unlike city, so it accepts a value of any type. A reader must check the
     * runtime type with instanceof before casting, or a ClassCastException follows.
     */
    private Object provice;
    private String city;
    private String domicile;
    /**
     * Age has no Meaning counterpart, so any display text for it must be built by the caller.
     */
    private Integer age;
    private Integer occupation;
    private String occupationMeaning;
    private Double monthlyIncome;
    private Integer incomeType;
    private String incomeTypeMeaning;
    private Integer education;
    private String educationMeaning;
    private Integer marriage;
    private String marriageMeaning;
    /**
     * Integer with no paired Meaning field, unlike most other coded fields here.
     */
    private Integer sesameSeed;
    private Double particulateLoan;
    private Integer creditCard;
    private Integer localSocialSecurity;
    private Integer localProvidentFund;
    private Integer vehiclesUnderName;
    private Integer housePropertyUnderName;
    private Integer insurancePolicyUnderName;
    private Integer loanPurpose;
    private String loanPurposeMeaning;
    private Integer status;
    private String statusMeaning;
    /**
     * Held separately from id; nothing here links the two values or requires them to differ.
     */
    private Long borrowerId;
    private Integer isShare;
    private String isShareMeaning;
    /**
     * The texts for creditCard through insurancePolicyUnderName are declared here, apart from
     * their codes above. Adding a new coded field therefore means adding its text field and both
     * accessor pairs by hand.
     */
    private String creditCardMeaning;
    private String localSocialSecurityMeaning;
    private String localProvidentFundMeaning;
    private String vehiclesUnderNameMeaning;
    private String housePropertyUnderNameMeaning;
    private String insurancePolicyUnderNameMeaning;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Returns an Integer object. Compare it with equals or after a null check, because == on two
     * Integer objects compares identity once values leave the small cached range.
     */
    public Integer getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(Integer loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getLoanTermMeaning() {
        return loanTermMeaning;
    }

    public void setLoanTermMeaning(String loanTermMeaning) {
        this.loanTermMeaning = loanTermMeaning;
    }

    public Integer getLoanPurpose() {
        return loanPurpose;
    }

    public void setLoanPurpose(Integer loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public String getLoanPurposeMeaning() {
        return loanPurposeMeaning;
    }

    public void setLoanPurposeMeaning(String loanPurposeMeaning) {
        this.loanPurposeMeaning = loanPurposeMeaning;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }


    public Double getAmountOfMoney() {
        return amountOfMoney;
    }

    public void setAmountOfMoney(Double amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public Double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(Double shareAmount) {
        this.shareAmount = shareAmount;
    }

    /**
     * Returns the stored reference itself. A mutable object set through setProvice is therefore
     * shared with every caller that reads it.
     */
    public Object getProvice() {
        return provice;
    }

    /**
     * Accepts null or any object without conversion, so the stored type depends entirely on the
     * caller.
     */
    public void setProvice(Object provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getOccupation() {
        return occupation;
    }

    public void setOccupation(Integer occupation) {
        this.occupation = occupation;
    }

    public String getOccupationMeaning() {
        return occupationMeaning;
    }

    public void setOccupationMeaning(String occupationMeaning) {
        this.occupationMeaning = occupationMeaning;
    }

    /**
     * May return null when no income was set; unbox only after checking.
     */
    public Double getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(Double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public Integer getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(Integer incomeType) {
        this.incomeType = incomeType;
    }

    public String getIncomeTypeMeaning() {
        return incomeTypeMeaning;
    }

    public void setIncomeTypeMeaning(String incomeTypeMeaning) {
        this.incomeTypeMeaning = incomeTypeMeaning;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getEducationMeaning() {
        return educationMeaning;
    }

    public void setEducationMeaning(String educationMeaning) {
        this.educationMeaning = educationMeaning;
    }

    public Integer getMarriage() {
        return marriage;
    }

    public void setMarriage(Integer marriage) {
        this.marriage = marriage;
    }

    public String getMarriageMeaning() {
        return marriageMeaning;
    }

    public void setMarriageMeaning(String marriageMeaning) {
        this.marriageMeaning = marriageMeaning;
    }

    public Integer getSesameSeed() {
        return sesameSeed;
    }

    public void setSesameSeed(Integer sesameSeed) {
        this.sesameSeed = sesameSeed;
    }

    public Double getParticulateLoan() {
        return particulateLoan;
    }

    /**
     * Stores the Double as given, including null or negative values, since no range is enforced.
     */
    public void setParticulateLoan(Double particulateLoan) {
        this.particulateLoan = particulateLoan;
    }

    public Integer getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(Integer creditCard) {
        this.creditCard = creditCard;
    }

    public String getCreditCardMeaning() {
        return creditCardMeaning;
    }

    public void setCreditCardMeaning(String creditCardMeaning) {
        this.creditCardMeaning = creditCardMeaning;
    }

    public Integer getLocalSocialSecurity() {
        return localSocialSecurity;
    }

    public void setLocalSocialSecurity(Integer localSocialSecurity) {
        this.localSocialSecurity = localSocialSecurity;
    }

    public String getLocalSocialSecurityMeaning() {
        return localSocialSecurityMeaning;
    }

    public void setLocalSocialSecurityMeaning(String localSocialSecurityMeaning) {
        this.localSocialSecurityMeaning = localSocialSecurityMeaning;
    }

    public Integer getLocalProvidentFund() {
        return localProvidentFund;
    }

    public void setLocalProvidentFund(Integer localProvidentFund) {
        this.localProvidentFund = localProvidentFund;
    }

    public String getLocalProvidentFundMeaning() {
        return localProvidentFundMeaning;
    }

    public void setLocalProvidentFundMeaning(String localProvidentFundMeaning) {
        this.localProvidentFundMeaning = localProvidentFundMeaning;
    }

    public Integer getVehiclesUnderName() {
        return vehiclesUnderName;
    }

    public void setVehiclesUnderName(Integer vehiclesUnderName) {
        this.vehiclesUnderName = vehiclesUnderName;
    }

    public String getVehiclesUnderNameMeaning() {
        return vehiclesUnderNameMeaning;
    }

    public void setVehiclesUnderNameMeaning(String vehiclesUnderNameMeaning) {
        this.vehiclesUnderNameMeaning = vehiclesUnderNameMeaning;
    }

    public Integer getHousePropertyUnderName() {
        return housePropertyUnderName;
    }

    public void setHousePropertyUnderName(Integer housePropertyUnderName) {
        this.housePropertyUnderName = housePropertyUnderName;
    }

    public String getHousePropertyUnderNameMeaning() {
        return housePropertyUnderNameMeaning;
    }

    public void setHousePropertyUnderNameMeaning(String housePropertyUnderNameMeaning) {
        this.housePropertyUnderNameMeaning = housePropertyUnderNameMeaning;
    }

    public Integer getInsurancePolicyUnderName() {
        return insurancePolicyUnderName;
    }

    public void setInsurancePolicyUnderName(Integer insurancePolicyUnderName) {
        this.insurancePolicyUnderName = insurancePolicyUnderName;
    }

    public String getInsurancePolicyUnderNameMeaning() {
        return insurancePolicyUnderNameMeaning;
    }

    public void setInsurancePolicyUnderNameMeaning(String insurancePolicyUnderNameMeaning) {
        this.insurancePolicyUnderNameMeaning = insurancePolicyUnderNameMeaning;
    }

    public Long getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(Long borrowerId) {
        this.borrowerId = borrowerId;
    }

    public Integer getIsShare() {
        return isShare;
    }

    /**
     * Sets only the code. isShareMeaning keeps whatever text it held before.
     */
    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public String getIsShareMeaning() {
        return isShareMeaning;
    }

    public void setIsShareMeaning(String isShareMeaning) {
        this.isShareMeaning = isShareMeaning;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Updating status here leaves statusMeaning unchanged, so callers that change one must set the
     * other to keep them in step.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusMeaning() {
        return statusMeaning;
    }

    /**
     * Accepts null or any text, including one that does not match status, since nothing here
     * checks the pair.
     */
    public void setStatusMeaning(String statusMeaning) {
        this.statusMeaning = statusMeaning;
    }
}
