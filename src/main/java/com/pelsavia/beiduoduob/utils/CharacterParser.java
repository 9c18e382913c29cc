/*
 * Maps each character of a string to one uppercase index letter. ASCII letters and digits pass
 * through uppercased, and characters listed in EXTRA take the letter that follows them. Other
 * characters are encoded in GB2312 and matched against the ranges in CODES, and anything still
 * unmatched becomes '#'.
 */
package com.pelsavia.beiduoduob.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（城市列表的字母索引用），例如 "北京" 得 "BJ"。
 * GB2312 一级汉字按拼音排序，按各字母起始编码查表即可；城市名里的几个二级汉字和多音字（重庆）单独列出。
 * 字母和数字原样（字母转大写），其它字符得 "#"。
 */
public class CharacterParser {

    /** 一级汉字中各首字母的起始 GB2312 编码，最后一个是一级汉字的末尾之后 */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** 城市名中的 GB2312 二级汉字及多音字，各自跟着首字母 */
    private static final String EXTRA = "衢Q亳B濮P漯L圳Z莞G儋D泸L重C";
    private static final Charset GB2312 = Charset.forName("GB2312");

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (char c : chs.toCharArray()) {
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private char firstLetter(char c) {
        if (c < 128) {
            return Character.isLetterOrDigit(c) ? Character.toUpperCase(c) : '#';
        }
        // Here c is at least 128, so indexOf can only hit a Chinese character, never one of the
        // ASCII letters between them; the EXTRA entries are checked before the GB2312 ranges and
        // take precedence.
        int extra = EXTRA.indexOf(c);
        if (extra >= 0) {
            return EXTRA.charAt(extra + 1);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // The two bytes form a big-endian code, and CODES[i] up to CODES[i + 1] is the
            // half-open range for LETTERS[i]. LETTERS has one entry fewer than CODES, so CODES[i +
            // 1] stays in bounds.
            int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        }
        return '#';
    }
}
