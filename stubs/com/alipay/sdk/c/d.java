package com.alipay.sdk.c;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Stand-in for the Alipay SDK's public-key cipher: a encrypts a string under an RSA public key
 * given in Base64 (X.509).
 */
public final class d {
    public static byte[] a(String content, String publicKey) {
        try {
            byte[] der = Base64.getDecoder().decode(publicKey);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content.getBytes("UTF-8"));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
