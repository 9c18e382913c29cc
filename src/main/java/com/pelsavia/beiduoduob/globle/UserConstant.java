/*
 * Lists the preference keys as constants. Because each stored value is looked up by the string,
 * renaming a constant is harmless, but changing its value leaves data saved under the old key
 * unreachable.
 */
package com.pelsavia.beiduoduob.globle;

/**
 * Keys of the user's preferences (SPUtils). Each value is the key's own name.
 */
public class UserConstant {

    /**
     * Two constants with the same value would read and write one shared preference.
     */
    public static final String token = "token";
    public static final String deviceId = "deviceId";
    public static final String enter_splash = "enter_splash";
    public static final String hasNewVersion = "hasNewVersion";
    public static final String id = "id";
    public static final String userName = "userName";
    public static final String nickName = "nickName";
    public static final String avatar = "avatar";
    public static final String inviteCode = "inviteCode";
    public static final String isAuth = "isAuth";
    public static final String workAttestation = "workAttestation";
    public static final String isBindBank = "isBindBank";
    public static final String platformBalance = "platformBalance";
    public static final String totalBonus = "totalBonus";
    public static final String aggregateScore = "aggregateScore";
    public static final String trueName = "trueName";
    public static final String idCard = "idCard";
    public static final String idCardAddress = "idCardAddress";
    public static final String sex = "sex";
    public static final String city = "city";
    public static final String province = "province";
}
