package com.alipay.sdk.e;

/**
 * Stand-in for the Alipay SDK's packed frame: a says whether its second part is zipped, b holds
 * the bytes.
 */
public final class c_2 {
    public boolean a;
    public byte[] b;

    public c_2(boolean a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
