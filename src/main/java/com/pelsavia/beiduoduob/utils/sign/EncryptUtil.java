/*
 * Signs a parameter map with an uppercase MD5 of its query string plus the key, then AES-encrypts
 * the full string.
 */
package com.pelsavia.beiduoduob.utils.sign;

import java.util.Map;

public class EncryptUtil {
    private static final String APP_KEY = "YOUR_AES_KEY_16B";

    /**
     * 对参数串签名后整体加密
     */
    public static String getTransString(Map<String, String> map) {
        String signstring = EncodeUtil.getUrlStr(map);
        System.out.println("需要签名的明文" + signstring);
        String md5ofstr = new MD5Hash().getMD5ofStr(signstring + APP_KEY).toUpperCase();
        // The signature fields join the caller's map after hashing, so they are encrypted but not
        // signed.
        map.put("signType", "MD5");
        map.put("signData", md5ofstr);
        System.out.println("签名" + signstring);
        System.out.println("MD5" + md5ofstr);
        return AESUtil.encrypt(EncodeUtil.getUrlStr(map), APP_KEY);
    }
}
