/*
 * Checks the frames that e produces: unencrypted frames must unpack to the same two strings, both
 * plain and compressed. Length prefixes must stay ASCII under a locale with other digits, and an
 * empty second string must come back as null. An encrypted frame must split into three parts: the
 * head, a 128-character middle part, and none holding the plain body.
 */
package com.alipay.sdk.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class CodecTest {
    /**
     * Splits a frame into strings, each led by a five-digit decimal length. For "00004head", it
     * adds "head" and moves i on by 5+4 = 9.
     */
    private static List<String> parts(byte[] frame) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < frame.length; ) {
            // ISO_8859_1 maps each byte to one char, so the lengths count bytes, and a prefix that
            // is not five digits makes parseInt throw.
            int length = Integer.parseInt(new String(frame, i, 5, StandardCharsets.ISO_8859_1));
            parts.add(new String(frame, i + 5, length, StandardCharsets.ISO_8859_1));
            i += 5 + length;
        }
        return parts;
    }

    @Test
    public void unencryptedFramesUnpackToTheSameStrings() {
        e codec = new e(false);
        c_2 plain = codec.a(new b_2("head", "body text"), false);
        assertFalse(plain.a);
        assertArrayEquals("00004head00009body text".getBytes(), plain.b);
        b_2 back = codec.a(plain);
        assertEquals("head", back.a);
        assertEquals("body text", back.b);

        c_2 zipped = codec.a(new b_2("head", "body text body text body text"), true);
        assertTrue(zipped.a);
        // The compressed frame is flagged in a, and its bytes must not contain the body as
        // readable text.
        assertFalse(new String(zipped.b, StandardCharsets.ISO_8859_1).contains("body text"));
        back = codec.a(zipped);
        assertEquals("head", back.a);
        assertEquals("body text body text body text", back.b);
    }

    @Test
    public void lengthsAreAsciiDigitsInAnyLocale() {
        Locale locale = Locale.getDefault();
        // Switches to a locale that can format numbers with non-ASCII digits, so any
        // locale-dependent length formatting would break the expected bytes.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            assertArrayEquals("00004head00009body text".getBytes(), new e(false).a(new b_2("head", "body text"), false).b);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void emptySecondPartUnpacksToNull() {
        e codec = new e(false);
        b_2 back = codec.a(codec.a(new b_2("head", ""), false));
        assertEquals("head", back.a);
        assertNull(back.b);
    }

    @Test
    public void encryptedFrameHoldsThreePartsWithoutThePlainText() {
        c_2 frame = new e(true).a(new b_2("head", "secret body"), false);
        List<String> parts = parts(frame.b);
        assertEquals(3, parts.size());
        assertEquals("head", parts.get(0));
        assertEquals(128, parts.get(1).length());
        for (String part : parts) assertFalse(part.contains("secret body"));
    }
}
