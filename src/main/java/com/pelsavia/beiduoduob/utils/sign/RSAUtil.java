/*
 * Loads Base64 private key text from a raw resource and signs data with SHA256withRSA. readFile
 * produces the key string that signByPrivate expects.
 */
package com.pelsavia.beiduoduob.utils.sign;

import android.util.Base64;

import com.pelsavia.beiduoduob.base.App;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名。私钥是 raw 资源里 Base64 编码的 PKCS#8（项目自己生成的 2048 位密钥）。
 */
public class RSAUtil {

    private static final String SIGN_ALGORITHM = "SHA256withRSA";

    /**
     * 读出 raw 资源的文本，各行直接相连（去掉换行）。
     */
    public static String readFile(int resId, String charset) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = App.getContext().getResources().openRawResource(resId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming and joining removes line breaks so the Base64 decodes as one block.
                // Header lines such as BEGIN markers are kept, though, and would make decoding
                // fail.
                sb.append(line.trim());
            }
        }
        return sb.toString();
    }

    /**
     * 用私钥（Base64 的 PKCS#8）对 data 按 charset 编码后的字节做 SHA256withRSA 签名，返回 Base64。
     */
    public static String signByPrivate(String data, String privateKey, String charset) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initSign(key);
        signature.update(data.getBytes(charset));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
