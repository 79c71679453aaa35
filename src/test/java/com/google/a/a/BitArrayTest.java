package com.google.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitArrayTest {
    private static a_2 bits(int value, int count) {
        a_2 array = new a_2();
        array.a(value, count);
        return array;
    }

    @Test
    public void appendsReadsAndCopiesBitsIntoBytes() {
        a_2 array = bits(5, 3);
        array.a(true);
        assertEquals(4, array.a());
        assertTrue(array.a(0));
        assertFalse(array.a(1));
        assertTrue(array.a(2));
        assertTrue(array.a(3));
        assertEquals(1, array.b());

        byte[] out = new byte[3];
        array.a(0, out, 1, 1);
        assertArrayEquals(new byte[] {0, (byte) 0xB0, 0}, out);
    }

    @Test
    public void growsPastOneWordAndAppendsAnotherArray() {
        a_2 array = bits(0xFFFFFFFF, 32);
        array.a(bits(0b101, 3));
        assertEquals(35, array.a());
        assertEquals(5, array.b());
        assertTrue(array.a(31));
        assertTrue(array.a(32));
        assertFalse(array.a(33));
        assertTrue(array.a(34));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesMoreThan32BitsOfAnInt() {
        new a_2().a(1, 33);
    }

    @Test
    public void xorOfTwoArraysOfOneSize() {
        a_2 left = bits(0b1100, 4);
        left.b(bits(0b1010, 4));
        assertEquals(bits(0b0110, 4), left);
    }

    @Test(expected = IllegalArgumentException.class)
    public void xorRefusesTwoSizes() {
        bits(1, 4).b(bits(1, 5));
    }

    @Test
    public void equalityCopiesAndText() {
        a_2 array = bits(0b1000000001, 10);
        a_2 copy = array.c();
        assertEquals(array, copy);
        assertEquals(array.hashCode(), copy.hashCode());
        copy.a(false);
        assertNotEquals(array, copy);
        assertNotEquals(bits(1, 3), bits(1, 4));
        assertEquals(" X....... .X", array.toString());
    }
}
