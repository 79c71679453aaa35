package com.alipay.sdk.e;

/**
 * Stand-in for the Alipay SDK's two-string message that the codec e packs and unpacks.
 */
public final class b_2 {
    public String a;
    public String b;

    public b_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
