/*
 * Checks two signing paths against plain JDK computations. The first test gives one map to
 * SignUtils and SignUtil and requires both to produce the same signature. It then rebuilds the
 * public key from the private key in a raw resource and verifies that signature with
 * SHA256withRSA. The second test decrypts EncryptUtil's output with AES and compares it to the
 * joined parameters followed by an MD5 signature computed here.
 */
package com.pelsavia.beiduoduob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.pelsavia.beiduoduob.network.SignUtils;
import com.pelsavia.beiduoduob.utils.sign.EncryptUtil;
import com.pelsavia.beiduoduob.utils.sign.SignUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SignUtil and SignUtils sign a parameter map with the raw key; EncryptUtil signs and encrypts it. */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    @Test
    public void bothSignersSignTheSortedNonBlankParamsWithTheRawKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        // The verified text below is "a=1&b=2", so the empty value must be dropped and the keys
        // sorted, whatever order the HashMap yields.
        params.put("c", "");
        String sign = SignUtils.signData(params);
        assertEquals(sign, SignUtil.signData(params));

        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        // The resource holds Base64 text, so all whitespace, including line breaks, is stripped
        // before decoding it as PKCS#8.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.voice_my)) {
            for (int b; (b = in.read()) != -1; ) raw.write(b);
        }
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(
                Base64.decode(raw.toString("UTF-8").replaceAll("\\s", ""), Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        // A CRT private key carries the public exponent, so the matching public key is rebuilt
        // from the modulus and that exponent.
        verifier.initVerify(rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        verifier.update("a=1&b=2".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
    }

    @Test
    public void encryptUtilAppendsTheMd5SignatureAndEncryptsTheWhole() throws Exception {
        // LinkedHashMap keeps insertion order, and the expected plaintext keeps phone before
        // amount, so here the parameters are not sorted.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", "13800000001");
        params.put("amount", "100");
        String sent = EncryptUtil.getTransString(params);

        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        String plain = new String(aes.doFinal(Base64.decode(sent, Base64.DEFAULT)), StandardCharsets.UTF_8);
        // The MD5 input is the joined parameters with the key text appended directly, with no
        // separator.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                "phone=13800000001&amount=100YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as unsigned, and %032X pads it to 32 uppercase hex
        // digits, so leading zero bytes still print.
        String hex = String.format("%032X", new BigInteger(1, md5));
        assertEquals("phone=13800000001&amount=100&signType=MD5&signData=" + hex, plain);
    }
}
