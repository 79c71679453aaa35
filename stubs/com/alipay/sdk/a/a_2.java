package com.alipay.sdk.a;

/**
 * Stand-in for the Alipay SDK's settings: b is the RSA public key (Base64, X.509) that the codec
 * encrypts its key under. This one was made for the stand-in.
 */
public final class a_2 {
    public static String b = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDkdsenZHy/gl9OIWZoN1FEtaYETPJI1k3olKRAlfwnIwwxpHl1D21qxqwrfWWEvf0iOSJKsDJJ4siwFiKjTJGpy1pjAXhYkAbBh0NFMliHL8DW9EOMO9PiO+LaIyyxu3LD7JK6zZhW6lHizZ7HLznMwOrMtGrl7MRHEDEiHMMRtQIDAQAB";
}
