/*
 * Offers two static helpers: an RSA signature over a sorted query string of non-blank parameters,
 * with key text read from a raw resource, and a salted MD5 hex digest. The double-checked
 * singleton is not needed by either helper.
 */
package com.pelsavia.beiduoduob.utils.sign;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.utils.Stringutil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {
    public static final int pri_key_path = R.raw.voice_my;
    public static volatile SignUtil instance = null;
    private static final String SECRET_KEY = "YOUR_SALT";

    private SignUtil() {
    }

    public static SignUtil getInstance() {
        if (instance == null) {
            synchronized (SignUtil.class) {
                if (instance == null) {
                    instance = new SignUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param mapPW 需要签名的数据以键值对存放
     */
    public static String signData(Map<String, String> mapPW) throws Exception {
        TreeMap<String, String> treeMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : mapPW.entrySet()) {
            // Blank values are dropped and the TreeMap sorts keys, so {b=2, a=1, c=""} becomes
            // a=1&b=2 whatever the input order.
            if (!Stringutil.isBlank(entry.getValue())) {
                treeMap.put(entry.getKey(), entry.getValue());
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : treeMap.keySet()) {
            stringBuffer.append(key).append("=").append(treeMap.get(key)).append("&");
        }
        // Cuts the trailing ampersand; if every value was blank the buffer is empty and
        // substring(0, -1) throws.
        String data = stringBuffer.substring(0, stringBuffer.length() - 1);
        String key = RSAUtil.readFile(pri_key_path, "UTF-8");
        String charset = "UTF-8";
        return RSAUtil.signByPrivate(data, key, charset);
    }

    public static String getPassByMD5(String str) {
        if (Stringutil.isBlank(str)) {
            return "";
        }
        StringBuffer newPwd = new StringBuffer();

        newPwd.append(str)
                .append(SECRET_KEY);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default encoding.
            messageDigest.update(newPwd.toString().getBytes());
            // If MD5 is unavailable the catch leaves str cleared, so an empty string is returned.
            str = "";
            StringBuffer hex = new StringBuffer();
            byte[] digest = messageDigest.digest();
            for (int i = 0; i < digest.length; ++i) {
                int v = digest[i];
                // Java bytes are signed, so -1 becomes 255 before formatting; values under 16 get
                // a leading zero, e.g. 10 gives 0a, keeping 32 hex characters.
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(v));
            }
            str = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str;
    }
}
