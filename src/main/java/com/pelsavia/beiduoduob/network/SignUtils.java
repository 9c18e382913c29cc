/*
 * Builds the string that gets signed from request parameters. signData drops blank values, sorts
 * the keys through a TreeMap, joins key=value pairs with ampersands and signs the result with the
 * private key read from a raw resource through RSAUtil. getString builds the same kind of string
 * from object values, leaving out any signature key, but does not sign it.
 */
package com.pelsavia.beiduoduob.network;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.sign.RSAUtil;

import java.util.Map;
import java.util.TreeMap;

public class SignUtils

{

    // 私钥文件
    public final static int pri_key_path = R.raw.voice_my;



    /**
     * 用私钥对dataMap进行签名
     *
     * @return 签名
     */
    public static String signData(Map<String, String> dataMap) throws Exception {

        //对dataMap进行预处理，剔除null或空字符串
        TreeMap<String, String> dataTreeMap = new TreeMap<String, String>();
        // For example, {b=2, a=1, c=""} becomes "a=1&b=2".
        for (Map.Entry<String, String> entry : dataMap.entrySet())  {
            if (!Stringutil.isBlank(entry.getValue())) {
                dataTreeMap.put(entry.getKey(), entry.getValue());
            }
        }

        //拼接签名字符串
        StringBuffer originBuffer = new StringBuffer();
        for (String key : dataTreeMap.keySet()) {
            originBuffer.append(key).append("=").append(dataTreeMap.get(key)).append("&");
        }

        // If no value is non-blank, the buffer is empty and substring(0, -1) throws
        // StringIndexOutOfBoundsException, so callers must pass at least one non-blank value.
        String origin = originBuffer.substring(0, originBuffer.length() - 1);

        // 签名，需要将私钥读出为字符串形式传递
        String priKey = RSAUtil.readFile(pri_key_path, "UTF-8");

        return RSAUtil.signByPrivate(origin, priKey, "UTF-8");
    }


    private static String getString(Map<String, Object> dataMap) {
        //对dataMap进行预处理，剔除null或空字符串
        TreeMap<String, String> dataTreeMap = new TreeMap<String, String>();
        for (String key : dataMap.keySet()) {
            // The signature key is skipped case-insensitively, so a map that already carries its
            // signature gives the same string.
            if (!"signature".equalsIgnoreCase(key)) {//剔除signature字段
                if (dataMap.get(key) != null && !Stringutil.isBlank(dataMap.get(key).toString())) {
                    dataTreeMap.put(key, dataMap.get(key).toString());
                }
            }
        }

        //拼接成签名用的字符串
        StringBuffer origin = new StringBuffer();
        for (String key : dataTreeMap.keySet()) {
            origin.append(key).append("=").append(dataTreeMap.get(key)).append("&");
        }
        // Returns "" in the case where signData would throw.
        if (Stringutil.isBlank(origin.toString())) {
            return "";
        }

        return origin.substring(0, origin.length() - 1);
    }

    public static void main(String[] args) throws Exception {
    }



}
