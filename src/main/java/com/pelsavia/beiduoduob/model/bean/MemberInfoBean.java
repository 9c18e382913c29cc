/*
 * Holds the user's profile for display. It is Serializable so it can travel as an Intent extra,
 * which works because every field is a String, int, double or boolean. isAuth is the only field
 * with a setter, so it is the one value a holder can change after loading.
 */
package com.pelsavia.beiduoduob.model.bean;

import java.io.Serializable;

/**
 * The user's profile (getPersonalDetail); passed to EditInfoActivity as the "member" extra.
 * signin is false until the user signs in today. platformBalance is in 贝点点, totalBonus in yuan.
 */
public class MemberInfoBean implements Serializable {

    private String userName;
    private String nickName;
    private String avatar;
    private int isAuth;
    private int workAttestation;
    private int isBindBank;
    private int platformBalance;
    private double totalBonus;
    /**
     * aggregateScore is the user's int points total, the same measure the ranking rows carry.
     */
    private int aggregateScore;
    /**
     * signin is a primitive boolean, so a missing value reads as false, which looks the same as
     * "not signed in today".
     */
    private boolean signin;
    private String trueName;
    private String idCard;

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getWorkAttestation() {
        return workAttestation;
    }

    public int getIsBindBank() {
        return isBindBank;
    }

    public int getPlatformBalance() {
        return platformBalance;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public int getAggregateScore() {
        return aggregateScore;
    }

    public boolean getSignin() {
        return signin;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getIdCard() {
        return idCard;
    }
}
