/*
 * Holds string checks and display formatting for money, dates and card numbers. Money is handled
 * through BigDecimal built from the double's decimal text.
 */
package com.pelsavia.beiduoduob.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Stringutil {

    /**
     * null、空串或只有空白时为 true。
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 或空串时为 true。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 保留两位小数，例如 12.5 得 "12.50"。
     */
    public static String format2(double value) {
        // Building the BigDecimal from the text of the double avoids binary noise: 2.675 rounds to
        // "2.68", whereas new BigDecimal(2.675) would give "2.67".
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * "2019-03-05 10:20:30" 这样的时间只取日期 "2019-03-05"，解析不了时抛出 ParseException。
     */
    public static String dateFormat(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The format is lenient by default, so an impossible date such as "2019-02-30 08:00" rolls
        // over to "2019-03-02" instead of failing.
        return format.format(format.parse(date));
    }

    /**
     * 银行卡号只显示前四位和后四位，中间用 * 号，例如 "6222 **** **** 1234"。
     */
    public static String getHideBankCardNum(String cardNo) {
        // With 8 characters or fewer, the first four and last four would cover the whole number,
        // so it is returned unmasked.
        if (cardNo == null || cardNo.length() <= 8) {
            return cardNo;
        }
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * 元换算成万元，去掉多余的 0，例如 255000 得 "25.5"，50000 得 "5"。
     */
    public static String yuanFormatYtoW(double yuan) {
        // divide without a scale throws for non-terminating quotients, but dividing by 10000
        // always terminates, e.g. 123456 gives "12.3456".
        return new BigDecimal(String.valueOf(yuan)).divide(new BigDecimal(10000)).stripTrailingZeros().toPlainString();
    }

    /**
     * 月收入：满一万显示为"x万"，否则显示为"x元"，例如 8000 得 "8000元"，15000 得 "1.5万"。
     */
    public static String monthlyIncomeFormat(double income) {
        if (income >= 10000) {
            return yuanFormatYtoW(income) + "万";
        }
        // stripTrailingZeros turns 8000.0 into 8E+3, and toPlainString prints it back as "8000".
        return new BigDecimal(String.valueOf(income)).stripTrailingZeros().toPlainString() + "元";
    }
}
