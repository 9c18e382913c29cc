/*
 * Copies fields from either the login response or the member info response into SPUtils under
 * UserConstant keys. Both paths share saveCommon for the profile, status and balance fields. Only
 * login writes token, id and invite code, and only member info writes the aggregate score, so a
 * profile refresh leaves the stored token alone.
 */
package com.pelsavia.beiduoduob.utils;

import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.bean.LoginBean;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;

/**
 * 把用户信息存进 SPUtils（键见 UserConstant），各页面从那里读认证状态、余额等。
 */
public class UserInfoSaveToSpUtil {

    /** 登录返回的用户，连同 token */
    public static void saveUser(LoginBean bean) {
        SPUtils.saveString(UserConstant.token, bean.getToken());
        SPUtils.saveString(UserConstant.id, bean.getId());
        SPUtils.saveString(UserConstant.inviteCode, bean.getInviteCode());
        // saveCommon takes its arguments by position. isAuth, workAttestation, isBindBank and
        // platformBalance are all ints, so swapping two of them still compiles and silently stores
        // the wrong values.
        saveCommon(bean.getUserName(), bean.getNickName(), bean.getAvatar(), bean.getIsAuth(), bean.getWorkAttestation(),
                bean.getIsBindBank(), bean.getPlatformBalance(), bean.getTotalBonus(), bean.getTrueName(), bean.getIdCard());
    }

    /** 个人资料（刷新认证状态、余额、积分等） */
    public static void saveUser(MemberInfoBean bean) {
        SPUtils.saveInt(UserConstant.aggregateScore, bean.getAggregateScore());
        saveCommon(bean.getUserName(), bean.getNickName(), bean.getAvatar(), bean.getIsAuth(), bean.getWorkAttestation(),
                bean.getIsBindBank(), bean.getPlatformBalance(), bean.getTotalBonus(), bean.getTrueName(), bean.getIdCard());
    }

    private static void saveCommon(String userName, String nickName, String avatar, int isAuth, int workAttestation,
                                   int isBindBank, int platformBalance, double totalBonus, String trueName, String idCard) {
        SPUtils.saveString(UserConstant.userName, userName);
        SPUtils.saveString(UserConstant.nickName, nickName);
        SPUtils.saveString(UserConstant.avatar, avatar);
        SPUtils.saveInt(UserConstant.isAuth, isAuth);
        SPUtils.saveInt(UserConstant.workAttestation, workAttestation);
        SPUtils.saveInt(UserConstant.isBindBank, isBindBank);
        SPUtils.saveInt(UserConstant.platformBalance, platformBalance);
        // totalBonus is a double stored as long bits, so it must be read back with
        // SPUtils.getDouble.
        SPUtils.saveDouble(UserConstant.totalBonus, totalBonus);
        SPUtils.saveString(UserConstant.trueName, trueName);
        SPUtils.saveString(UserConstant.idCard, idCard);
    }
}
