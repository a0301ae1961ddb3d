/*
 * Converts between bytes and standard Base64 text using the A-Z, a-z, 0-9, '+', '/' alphabet and
 * '=' padding. A static initializer fills decodeTable (char to 6-bit value, -1 for anything else)
 * and encodeTable (6-bit value to char) once, and encode and decode only read those tables. encode
 * packs each 3 bytes into 4 characters and pads the tail. decode strips spaces, tabs and line
 * breaks, then reverses the packing, returning null for any malformed input rather than throwing.
 */
package com.example.litiantc_android.d;

public final class Base64Codec {
    private static char padChar = '=';
    private static byte[] decodeTable = new byte[128];
    private static char[] encodeTable = new char[64];

    /**
     * Compacts the non-whitespace chars to the front of s in place and returns how many there are;
     * entries past that count are left stale, so callers must read only the first count entries.
     * Example: a, b, space, c, newline ends as a, b, c, c, newline with 3 returned.
     */
    private static int stripWhitespace(char[] s) {
        if (s == null) {
            return 0;
        }
        int sz = s.length;
        int p = 0;
        int kept = 0;
        for (; p < sz; p++) {
            if (!isWhitespace(s[p])) {
                kept++;
                s[kept - 1] = s[p];
            }
        }
        return kept;
    }

    static {
        int p;
        // Every entry starts at -1 so that isBase64Char rejects any char outside the alphabet, '='
        // included.
        for (p = 0; p < 128; p++) {
            decodeTable[p] = -1;
        }

        for (p = 'Z'; p >= 'A'; p--) {
            decodeTable[p] = (byte) (p - 'A');
        }

        for (p = 'z'; p >= 'a'; p--) {
            decodeTable[p] = (byte) (p - 'a' + 26);
        }

        for (p = '9'; p >= '0'; p--) {
            decodeTable[p] = (byte) (p - '0' + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (p = 0; p <= 25; p++) {
            encodeTable[p] = (char) ('A' + p);
        }

        int index = 26;

        for (int offset = 0; index <= 51; offset++) {
            encodeTable[index] = (char) ('a' + offset);
            index++;
        }

        index = 52;

        for (int offset = 0; index <= 61; offset++) {
            encodeTable[index] = (char) ('0' + offset);
            index++;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';

    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        int bits = 8 * data.length;
        if (bits == 0) {
            return "";
        }
        // Output is 4 chars per full or partial 3-byte group: 4 bytes give 32 bits, which is 1
        // group with remainder 8, so 8 chars.
        int remainder = bits % 24;
        int groups = bits / 24;
        char[] chs = new char[(remainder != 0 ? groups + 1 : groups) * 4];
        int inPos = 0;
        int outPos = 0;

        for (int g = 0; g < groups; g++) {
            byte first = data[inPos++];
            byte second = data[inPos++];
            byte third = data[inPos++];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            byte firstHigh;
            // Java's >> on a negative byte sign-extends, so the XOR clears the copied high bits
            // and keeps the index in 0..63. Example: byte 0xFF (-1) >> 2 is still -1; after ^ 0xC0
            // and the byte cast it becomes 0x3F, 63, which gives '/'.
            if ((first & -128) == 0)
                firstHigh = (byte) (first >> 2);
            else
                firstHigh = (byte) (first >> 2 ^ 0xC0);

            byte secondHigh;
            if ((second & -128) == 0)
                secondHigh = (byte) (second >> 4);
            else
                secondHigh = (byte) (second >> 4 ^ 0xF0);

            byte thirdHigh;
            if ((third & -128) == 0) {
                thirdHigh = (byte) (third >> 6);
            } else {
                thirdHigh = (byte) (third >> 6 ^ 0xFC);
            }

            chs[outPos++] = encodeTable[firstHigh];
            // Each middle char joins the earlier byte's low bits, shifted up, with the next byte's
            // high bits, so each index stays within 6 bits.
            chs[outPos++] = encodeTable[secondHigh | firstLow << 4];
            chs[outPos++] = encodeTable[thirdHigh | secondLow << 2];
            chs[outPos++] = encodeTable[third & 63];
        }

        // one or two leftover bytes, padded with '='
        if (remainder == 8) {
            // A single leftover byte yields two chars and two pads: 0xFF gives '/', then firstLow
            // 3 << 4 = 48 gives 'w', so the result is "/w==".
            byte first = data[inPos];
            byte firstHigh;
            if ((first & -128) == 0)
                firstHigh = (byte) (first >> 2);
            else
                firstHigh = (byte) (first >> 2 ^ 0xC0);

            byte firstLow = (byte) (first & 3);
            chs[outPos++] = encodeTable[firstHigh];
            chs[outPos++] = encodeTable[firstLow << 4];
            chs[outPos++] = padChar;
            chs[outPos] = padChar;
        } else if (remainder == 16) {
            byte first = data[inPos];
            byte second = data[inPos + 1];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);

            byte firstHigh;
            if ((first & -128) == 0)
                firstHigh = (byte) (first >> 2);
            else
                firstHigh = (byte) (first >> 2 ^ 0xC0);

            byte secondHigh;
            if ((second & -128) == 0)
                secondHigh = (byte) (second >> 4);
            else
                secondHigh = (byte) (second >> 4 ^ 0xF0);

            chs[outPos++] = encodeTable[firstHigh];
            chs[outPos++] = encodeTable[secondHigh | firstLow << 4];
            chs[outPos++] = encodeTable[secondLow << 2];
            chs[outPos] = padChar;
        }

        return new String(chs);
    }

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        } else {
            char[] chars = text.toCharArray();
            int count = stripWhitespace(chars);
            if (count % 4 != 0) {
                return null;
            } else {
                int groups = count / 4;
                if (groups == 0) {
                    return new byte[0];
                } else {
                    byte[] decoded = new byte[groups * 3];
                    int pos = 0;

                    int g;
                    // Stops one short of the last group because only that group may hold padding;
                    // g is declared outside the loop, so it ends at groups - 1, the slot the tail
                    // code writes.
                    for (g = 0; g < groups - 1; g++) {
                        char c1 = chars[pos++];
                        // The check must come before the table lookup: isBase64Char tests ch < 128
                        // before indexing the 128-entry decodeTable, and an '=' here rejects the
                        // input because padding is valid only at the end.
                        if (!isBase64Char(c1))
                            return null;
                        char c2 = chars[pos++];
                        if (!isBase64Char(c2))
                            return null;
                        char c3 = chars[pos++];
                        if (!isBase64Char(c3))
                            return null;
                        char c4 = chars[pos++];
                        if (!isBase64Char(c4))
                            return null;
                        byte b1 = decodeTable[c1];
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        byte b4 = decodeTable[c4];
                        decoded[g * 3] = (byte) (b1 << 2 | b2 >> 4);
                        // & binds looser than >>, so this is (b3 >> 2) & 15; decoded values are
                        // 0..63, so no sign bits leak in, and on the next line the byte cast drops
                        // the excess high bits of b3 << 6.
                        decoded[g * 3 + 1] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decoded[g * 3 + 2] = (byte) (b3 << 6 | b4);
                    }

                    // last group may carry padding
                    char c1 = chars[pos++];
                    if (!isBase64Char(c1))
                        return null;
                    char c2 = chars[pos++];
                    if (!isBase64Char(c2))
                        return null;
                    byte b1 = decodeTable[c1];
                    byte b2 = decodeTable[c2];
                    char c3 = chars[pos++];
                    char c4 = chars[pos];

                    if (isBase64Char(c3) && isBase64Char(c4)) {
                        byte b3 = decodeTable[c3];
                        byte b4 = decodeTable[c4];
                        decoded[g * 3] = (byte) (b1 << 2 | b2 >> 4);
                        decoded[g * 3 + 1] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decoded[g * 3 + 2] = (byte) (b3 << 6 | b4);
                        return decoded;
                    } else if (isPadChar(c3) && isPadChar(c4)) {
                        // With "==" only 8 bits are encoded, so b2's low 4 bits must be zero.
                        // Example: "/w==" gives b1 63 and b2 48; 48 & 15 is 0, and 63 << 2 | 48 >>
                        // 4 = 255, which is byte 0xFF again.
                        if ((b2 & 15) != 0x0) {
                            return null;
                        } else {
                            // decoded was sized for full groups, so a padded ending is copied into
                            // a shorter array.
                            byte[] oneByteTail = new byte[g * 3 + 1];
                            System.arraycopy(decoded, 0, oneByteTail, 0, g * 3);
                            oneByteTail[g * 3] = (byte) (b1 << 2 | b2 >> 4);
                            return oneByteTail;
                        }
                    } else if (isBase64Char(c3) && isPadChar(c4)) {
                        byte b3 = decodeTable[c3];
                        // With one '=' 16 bits are encoded, so b3's low 2 bits must be zero or the
                        // input is rejected.
                        if ((b3 & 3) != 0x0) {
                            return null;
                        } else {
                            byte[] twoByteTail = new byte[g * 3 + 2];
                            System.arraycopy(decoded, 0, twoByteTail, 0, g * 3);
                            twoByteTail[g * 3] = (byte) (b1 << 2 | b2 >> 4);
                            twoByteTail[g * 3 + 1] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                            return twoByteTail;
                        }
                    } else {
                        // Any other mix, such as '=' followed by a data char, is malformed.
                        return null;
                    }
                }
            }
        }
    }

    private static boolean isPadChar(char ch) {
        return ch == padChar;
    }

    private static boolean isBase64Char(char ch) {
        return ch < 128 && decodeTable[ch] != -1;
    }
}
