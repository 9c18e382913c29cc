/*
 * Encrypts text into a single Base64 string. The key length picks the AES size of 16, 24 or 32
 * bytes. Any other length makes init throw, which surfaces here as IllegalStateException.
 */
package com.pelsavia.beiduoduob.utils.sign;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/ECB/PKCS5Padding），密钥为 key 的 UTF-8 字节（16 字节即 AES-128），结果为 Base64。
 */
public class AESUtil {

    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES 加密失败", e);
        }
    }
}
