package com.google.a.a;

import java.util.Arrays;

/**
 * Growable bit array. Bit i sits in word i/32 at position i%32, and b holds the number of bits in
 * use.
 */
public final class a_2 implements Cloneable {
    private int b;
    private int[] a;

    public a_2() {
        b = 0;
        a = new int[1];
    }

    a_2(int[] arr, int n) {
        this.a = arr;
        this.b = n;
    }

    private void b(int i) {
        // Capacity is a.length*32 bits. For example, needing 33 bits with one word grows the array
        // to two words.
        if (i > a.length << 5) {
            int[] n = c(i);
            System.arraycopy(a, 0, n, 0, a.length);
            a = n;
        }
    }

    private static int[] c(int i) {
        return new int[(i + 31) / 32];
    }

    public int a() {
        return b;
    }

    /**
     * Appends the low j bits of i, highest first, so a(5,3) appends 1,0,1.
     */
    public void a(int i, int j) {
        if (j < 0 || j > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        b(b + j);
        int k = j - 1;
        while (k >= 0) {
            a((i >> k & 1) == 1);
            k--;
        }
    }

    /**
     * Packs k bytes starting at bit i into arr from index j. The first bit read becomes the byte's
     * top bit.
     */
    public void a(int i, byte[] arr, int j, int k) {
        int n = 0;
        while (n < k) {
            int x = 0;
            int m = 0;
            while (m < 8) {
                if (a(i)) {
                    x |= 1 << (7 - m);
                }
                m++;
                i++;
            }
            arr[j + n] = (byte) x;
            n++;
        }
    }

    public void a(a_2 other) {
        int otherSize = other.b;
        b(b + otherSize);
        for (int j = 0; j < otherSize; j++) {
            a(other.a(j));
        }
    }

    public void a(boolean x) {
        // Makes room before setting bit b, then b is incremented.
        b(b + 1);
        if (x) {
            int[] arr = a;
            int n = b / 32;
            arr[n] = arr[n] | (1 << (b & 31));
        }
        b++;
    }

    public boolean a(int i) {
        return (a[i / 32] & (1 << (i & 31))) != 0;
    }

    public int b() {
        // Rounds up to whole bytes, so 9 bits need 2.
        return (b + 7) / 8;
    }

    public void b(a_2 other) {
        if (b != other.b) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int k = 0; k < a.length; k++) {
            a[k] = a[k] ^ other.a[k];
        }
    }

    public a_2 c() {
        return new a_2(a.clone(), b);
    }

    public Object clone() throws CloneNotSupportedException {
        return c();
    }

    @Override
    public boolean equals(Object x) {
        if (x instanceof a_2) {
            a_2 other = (a_2) x;
            return b == other.b && Arrays.equals(a, other.a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (b * 31) + Arrays.hashCode(a);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(b);
        for (int i = 0; i < b; i++) {
            // A space goes before every group of 8 bits, including the first.
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(a(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
