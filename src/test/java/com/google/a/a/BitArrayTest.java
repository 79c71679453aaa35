/*
 * Checks a growable bit array. Bits are appended most significant first, read by index, and packed
 * into bytes from each byte's top bit down.
 */
package com.google.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitArrayTest {
    private static BitArray bits(int value, int count) {
        BitArray array = new BitArray();
        array.appendBits(value, count);
        return array;
    }

    @Test
    public void appendsReadsAndCopiesBitsIntoBytes() {
        // 5 in three bits appends 1, 0, 1, highest bit first. With the extra true bit, the array
        // reads 1011.
        BitArray array = bits(5, 3);
        array.appendBit(true);
        assertEquals(4, array.getSize());
        assertTrue(array.get(0));
        assertFalse(array.get(1));
        assertTrue(array.get(2));
        assertTrue(array.get(3));
        assertEquals(1, array.getSizeInBytes());

        byte[] out = new byte[3];
        // Copies from bit 0 into out at offset 1, for one byte. 1011 padded with zeros is 1011
        // 0000 = 0xB0, and the other two bytes stay 0.
        array.toBytes(0, out, 1, 1);
        assertArrayEquals(new byte[] {0, (byte) 0xB0, 0}, out);
    }

    @Test
    public void growsPastOneWordAndAppendsAnotherArray() {
        // 32 set bits fill one whole int, so the three appended bits 101 land at indexes 32 to 34.
        // 35 bits round up to 5 bytes.
        BitArray array = bits(0xFFFFFFFF, 32);
        array.appendBitArray(bits(0b101, 3));
        assertEquals(35, array.getSize());
        assertEquals(5, array.getSizeInBytes());
        assertTrue(array.get(31));
        assertTrue(array.get(32));
        assertFalse(array.get(33));
        assertTrue(array.get(34));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesMoreThan32BitsOfAnInt() {
        new BitArray().appendBits(1, 33);
    }

    @Test
    public void xorOfTwoArraysOfOneSize() {
        BitArray left = bits(0b1100, 4);
        left.xor(bits(0b1010, 4));
        // 1100 xor 1010 = 0110.
        assertEquals(bits(0b0110, 4), left);
    }

    @Test(expected = IllegalArgumentException.class)
    public void xorRefusesTwoSizes() {
        bits(1, 4).xor(bits(1, 5));
    }

    @Test
    public void equalityCopiesAndText() {
        // Ten bits of 0b1000000001 set bits 0 and 9. toString writes X for a set bit and . for a
        // clear one, with a space before every group of eight, giving " X....... .X".
        BitArray array = bits(0b1000000001, 10);
        BitArray copy = array.clone();
        assertEquals(array, copy);
        assertEquals(array.hashCode(), copy.hashCode());
        // Appending even a false bit changes the size, and arrays of different sizes are never
        // equal.
        copy.appendBit(false);
        assertNotEquals(array, copy);
        assertNotEquals(bits(1, 3), bits(1, 4));
        assertEquals(" X....... .X", array.toString());
    }
}
