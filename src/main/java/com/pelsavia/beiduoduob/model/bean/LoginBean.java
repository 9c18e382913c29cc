/*
 * Carries the logged-in user's session token, identity, invite code, verification flags and
 * balances through getters only. The int flags use the codes listed above, and any field the
 * answer omits stays 0 or null.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * The user answered by userLogin, with the session token; UserInfoSaveToSpUtil stores it.
 * isAuth 0/1, workAttestation 0 none, 1 in review, 2 passed, 3/4 failed, isBindBank 0/1.
 */
public class LoginBean {

    /**
     * token is the only field here that MemberInfoBean lacks, along with id and inviteCode.
     */
    private String token;
    private String id;
    private String userName;
    private String nickName;
    private String avatar;
    private String inviteCode;
    private int isAuth;
    private int workAttestation;
    private int isBindBank;
    /**
     * platformBalance is an int, so it holds no fraction, while totalBonus is a double; these are
     * the same types that MemberInfoBean uses.
     */
    private int platformBalance;
    private double totalBonus;
    /**
     * trueName and idCard are plain strings that stay null when the answer does not send them.
     */
    private String trueName;
    private String idCard;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsAuth() {
        return isAuth;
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

    public String getTrueName() {
        return trueName;
    }

    public String getIdCard() {
        return idCard;
    }
}
