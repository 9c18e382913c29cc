/*
 * Joins a map into key=value pairs separated by ampersands, following the map's iteration order
 * and without escaping.
 */
package com.pelsavia.beiduoduob.utils.sign;

import java.util.Map;

public class EncodeUtil {

    public static String getUrlStr(Map<String, String> map) {
        String result = "";
        int i = 0;
        for (String key : map.keySet()) {
            // Matching the last index avoids a trailing ampersand.
            if (map.size() - 1 == i) {
                result += key + "=" + map.get(key);
            } else {
                result += key + "=" + map.get(key) + "&";
            }
            i++;
        }
        return result;
    }
}
