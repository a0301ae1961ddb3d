/*
 * Hashes a byte array with MD5 and spells the 16-byte digest as 32 lowercase hex chars, two per
 * byte, high nibble first. It returns null if the platform has no MD5.
 */
package com.example.litiantc_android.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a byte array as lowercase hex, for signing WeChat's requests.
 */
class MD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // For example, byte 0xAB (-85 when signed) gives 10 after >>> 4 and & 0xf, which
                // is 'a', and then 11 from & 0xf, which is 'b'. The mask removes the sign bits
                // added when the byte is promoted to int.
                str[k++] = HEX[(b >>> 4) & 0xf];
                str[k++] = HEX[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
