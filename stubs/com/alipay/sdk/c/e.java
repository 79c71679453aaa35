package com.alipay.sdk.c;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Alipay SDK's symmetric cipher: a encrypts and b decrypts bytes with AES under
 * the bytes of a 16-character string key.
 */
public final class e {
    public static byte[] a(String key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] b(String key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] run(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return cipher.doFinal(data);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
