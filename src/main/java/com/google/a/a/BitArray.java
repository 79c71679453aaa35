/*
 * Stores bits packed into an int array and reads them back by index, as bytes, or as a dotted
 * string. Bits can be appended one at a time, in groups of up to 32, or as a whole other BitArray.
 * Every append first calls ensureCapacity and then writes through appendBit. appendBit sets the
 * bit at index size and then increments size, so bits at or past size stay zero.
 */
package com.google.a.a;

import java.util.Arrays;

/**
 * Growable bit array. Bit i sits in word i/32 at position i%32, and size holds the number of bits
 * in use.
 */
public final class BitArray implements Cloneable {
    private int size;
    private int[] bits;

    public BitArray() {
        size = 0;
        bits = new int[1];
    }

    /**
     * Keeps arr itself rather than a copy; clone passes in a fresh copy.
     */
    BitArray(int[] arr, int n) {
        this.bits = arr;
        this.size = n;
    }

    private void ensureCapacity(int i) {
        // Capacity is bits.length*32 bits. For example, needing 33 bits with one word grows the
        // array to two words.
        if (i > bits.length << 5) {
            // makeArray sizes the array for exactly i bits, so appending one bit at a time grows
            // it by one word each time a word fills.
            int[] n = makeArray(i);
            System.arraycopy(bits, 0, n, 0, bits.length);
            bits = n;
        }
    }

    private static int[] makeArray(int i) {
        // (i+31)/32 rounds up, so 32 bits need 1 word and 33 bits need 2.
        return new int[(i + 31) / 32];
    }

    public int getSize() {
        return size;
    }

    /**
     * Appends the low j bits of i, highest first, so appendBits(5,3) appends 1,0,1.
     */
    public void appendBits(int i, int j) {
        // A j of 0 appends nothing, and any bits of i above position j-1 are ignored.
        if (j < 0 || j > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + j);
        int k = j - 1;
        while (k >= 0) {
            appendBit((i >> k & 1) == 1);
            k--;
        }
    }

    /**
     * Packs k bytes starting at bit i into arr from index j. The first bit read becomes the byte's
     * top bit.
     */
    public void toBytes(int i, byte[] arr, int j, int k) {
        // Reads bits i through i+8k-1, advancing the local i by 8 per byte, and fills arr[j]
        // through arr[j+k-1]. For example, the bits 1,0,1,0,0,0,0,0 give x = 128|32 = 160.
        int n = 0;
        while (n < k) {
            int x = 0;
            int m = 0;
            while (m < 8) {
                if (get(i)) {
                    x |= 1 << (7 - m);
                }
                m++;
                i++;
            }
            arr[j + n] = (byte) x;
            n++;
        }
    }

    public void appendBitArray(BitArray other) {
        // The size is read before anything is appended, so appending an array to itself copies
        // only its original bits.
        int otherSize = other.size;
        ensureCapacity(size + otherSize);
        for (int j = 0; j < otherSize; j++) {
            appendBit(other.get(j));
        }
    }

    public void appendBit(boolean x) {
        // Makes room before setting bit size, then size is incremented.
        ensureCapacity(size + 1);
        if (x) {
            int[] arr = bits;
            // Word size/32 and shift size&31 match the layout that get reads, so at size 37 this
            // sets bit 5 of word 1.
            int n = size / 32;
            // Only true bits are written, because new words start at zero and a false bit needs no
            // change.
            arr[n] = arr[n] | (1 << (size & 31));
        }
        size++;
    }

    public boolean get(int i) {
        // For a non-negative i, i&31 equals i%32.
        return (bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public int getSizeInBytes() {
        // Rounds up to whole bytes, so 9 bits need 2.
        return (size + 7) / 8;
    }

    public void xor(BitArray other) {
        // Only the sizes are compared; after that, each word of this array is XORed with the word
        // at the same index in the other.
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int k = 0; k < bits.length; k++) {
            bits[k] = bits[k] ^ other.bits[k];
        }
    }

    @Override
    public BitArray clone() {
        // Copies the word array so that the clone and the original never share storage.
        return new BitArray(bits.clone(), size);
    }

    @Override
    public boolean equals(Object x) {
        if (x instanceof BitArray) {
            BitArray other = (BitArray) x;
            return size == other.size && Arrays.equals(bits, other.bits);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (size * 31) + Arrays.hashCode(bits);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            // A space goes before every group of 8 bits, including the first.
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            // Set bits print as X and clear bits as '.', so nine bits 1,0,0,0,0,0,0,0,1 print as "
            // X....... X".
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
