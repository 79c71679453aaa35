/*
 * Packs two strings into one byte message and unpacks it again. The second field can optionally
 * pass through the com.alipay.sdk.c.c_2 transform and the cipher helpers, all keyed by a value
 * read once at construction. The encoder applies the transform before encryption, and the decoder
 * reverses these steps in the opposite order. Both directions share the join layout, where each
 * part is preceded by its length as five ASCII digits. Errors inside either direction are
 * swallowed and show up only as null results.
 */
package com.alipay.sdk.e;

import com.alipay.sdk.i.k;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

/**
 * Message codec.
 */
public final class e {

    // key handed to the cipher helpers
    private String key;

    // whether the second field is encrypted
    private boolean encrypted;

    public e(boolean encrypted) {
        this.encrypted = encrypted;

        // The key is fetched once here and reused by every encode and decode on this instance.
        key = k.d();
    }

    /**
     * Join given bytes to one by pattern:
     * Len(bytes[0]) + bytes[0] + Len(bytes[1]) + bytes[1] + ...
     */
    private static byte[] join(byte[]... bytes) {
        // Stays null when no arrays are given or when writing throws, so callers get null in both
        // cases.
        byte[] result = null;

        if (bytes.length != 0) {
            ByteArrayOutputStream outStream = null;
            DataOutputStream dataOutStream = null;

            try {
                outStream = new ByteArrayOutputStream();
                dataOutStream = new DataOutputStream(outStream);

                for (int i = 0; i < bytes.length; ++i) {
                    int len = bytes[i].length;
                    // The prefix is the length zero-padded to five digits, so parts "ab" and "xyz"
                    // join to 00002ab00003xyz.
                    String metaInfo = String.format(Locale.US, "%05d", len);
                    dataOutStream.write(metaInfo.getBytes());

                    dataOutStream.write(bytes[i]);
                }

                dataOutStream.flush();
                result = outStream.toByteArray();
            }
            catch (Exception ignore) {
            }
            finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    }
                    catch (Exception ignore) {
                    }
                }
                if (dataOutStream != null) {
                    try {
                        dataOutStream.close();
                    }
                    catch (Exception ignore) {
                    }
                }
            }
        }

        return result;
    }

    /**
     * Unpack bytes to two strings.
     */
    public final b_2 a(c_2 rawMessage) {
        ByteArrayInputStream inStream = null;

        String firstStr = null;
        String secondStr = null;

        try {
            // Reads a five-digit length, that many bytes, then a second length and field;
            // 00002ab00003xyz yields "ab" and "xyz".
            inStream = new ByteArrayInputStream(rawMessage.b);

            byte[] infoBuffer = new byte[5];
            inStream.read(infoBuffer);
            String infoStr = new String(infoBuffer);

            // 临时保存 第一个字段长度
            int dataLen = Integer.parseInt(infoStr);
            byte[] dataBuffer = new byte[dataLen];

            inStream.read(dataBuffer);
            firstStr = new String(dataBuffer);

            // 临时保存 第二个字段长度
            byte[] infoBuffer2 = new byte[5];
            inStream.read(infoBuffer2);
            String infoStr2 = new String(infoBuffer2);
            int dataLen2 = Integer.parseInt(infoStr2);

            // A zero second length leaves secondStr null, so the result carries only the first
            // string.
            if (dataLen2 > 0) {
                byte[] dataBuffer2 = new byte[dataLen2];

                inStream.read(dataBuffer2);

                if (this.encrypted) {
                    // decrypt second field with the key
                    dataBuffer2 = com.alipay.sdk.c.e.b(key, dataBuffer2);
                }

                // The flag on the raw message decides whether the c_2 reverse transform runs,
                // after decryption, mirroring the encoder's order.
                if (rawMessage.a) {

                    dataBuffer2 = com.alipay.sdk.c.c_2.b(dataBuffer2);
                }

                secondStr = new String(dataBuffer2);
            }
        }
        catch (Exception ignore) {
        }
        finally {
            if (inStream != null) {
                try {
                    inStream.close();
                }
                catch (Exception ignore) {
                }
            }
        }

        // If parsing fails after the first field, the partial pair is still returned; the result
        // is null only when neither field was read.
        return firstStr != null || secondStr != null ? new b_2(firstStr, secondStr) : null;
    }

    public final c_2 a(b_2 rawMessage,
                       boolean isZipped) {
        byte[] firstBuffer = rawMessage.a.getBytes();
        byte[] secondBuffer = rawMessage.b.getBytes();

        // encode second buffer if requested, fall back to the raw bytes on failure
        if (isZipped) {
            try {
                secondBuffer = com.alipay.sdk.c.c_2.a(secondBuffer);
            }
            catch (Exception ex) {
                // Clearing the flag keeps the untransformed second bytes and is passed to the c_2
                // constructor alongside the buffer.
                isZipped = false;
            }
        }

        byte[] buffer;
        if (this.encrypted) {

            byte[] firstCipher = com.alipay.sdk.c.d.a(key, com.alipay.sdk.a.a_2.b);
            byte[] secondCipher = com.alipay.sdk.c.e.a(key, secondBuffer);

            // Encrypted output has three length-prefixed parts: the plain first field, the
            // com.alipay.sdk.c.d.a result, then the encrypted second field.
            buffer = join(firstBuffer, firstCipher, secondCipher);
        }
        else {
            buffer = join(firstBuffer, secondBuffer);
        }

        return new c_2(isZipped, buffer);
    }
}
