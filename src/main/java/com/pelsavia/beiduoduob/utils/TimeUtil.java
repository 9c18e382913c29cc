package com.pelsavia.beiduoduob.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /**
     * 把 "2019-03-05 10:20:30" 这样的时间串按 pattern 重新格式化，例如 pattern 为 "yyyy-MM-dd" 得 "2019-03-05"。
     * 时间串开头与 pattern 对不上时原样返回。
     */
    public static String toTimestamp(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
