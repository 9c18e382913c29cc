/*
 * Validates user input: mainland mobile numbers with toast feedback, and bank card numbers by
 * length and Luhn checksum with no feedback.
 */
package com.pelsavia.beiduoduob.utils;

import android.content.Context;
import android.text.TextUtils;

public class VerificationUtil {

    /**
     * 大陆手机号：1 开头的 11 位数字，第二位为 3-9。不合格时提示原因（ToastUtil，与页面自己的提示共用一条 Toast）。
     */
    public static boolean isTelephoneRight(Context context, String tel) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show("请输入手机号码");
            return false;
        }
        // matches needs the whole string to match, so spaces or a +86 prefix are rejected.
        if (!tel.matches("1[3-9]\\d{9}")) {
            ToastUtil.show("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 银行卡号：15 到 19 位数字，并通过 Luhn 校验。
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = cardNo.charAt(i) - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            // Digits alternate from the right, starting undoubled; a doubled digit above 9 loses
            // 9, e.g. 8 doubles to 16 and counts as 7.
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
