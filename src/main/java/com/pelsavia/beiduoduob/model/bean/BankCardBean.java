/*
 * Read-only holder of one card's bank name, card type and card number as three strings, with
 * getters and no setters.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * One bound bank card (getBankCards).
 */
public class BankCardBean {

    private String blankName;
    private String cardType;
    private String cardNo;

    public String getBlankName() {
        return blankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }
}
