/*
 * Stand-in for FastBle's ByteUtils (com.clj.fastble is not served on Maven Central; this class is
 * not in upstream FastBle but in the project's local fork, so it is written from the project's
 * callers): byte/int/hex conversions used to build and log device frames.
 *
 * Byte order: every multi-byte field of the devices' frames is big-endian (high byte first), as the
 * project's frame parsers state, and the inlined Java twins of the callers build lengths the same
 * way; so int2Bytes, int2byte, BytesInt and getSignedBytesFor2/4(v, true) are big-endian.
 * Hex text: callers only log toHexString; bytes2HexStr is sliced two characters per byte and
 * parsed with radix 16, so both give two digits per byte without separators (toHexString lower
 * case, bytes2HexStr upper case; case is not relied on).
 */
package com.clj.fastble.utils;

import java.nio.charset.Charset;

public final class ByteUtils {

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    private static String hex(byte[] data, char[] digits) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(digits[(b >> 4) & 0x0F]).append(digits[b & 0x0F]);
        }
        return sb.toString();
    }

    /** Two lower-case hex digits per byte, no separators: {0xAA, 0x01} gives "aa01"; null gives "". */
    public static String toHexString(byte[] data) {
        return hex(data, HEX_LOWER);
    }

    /** Two upper-case hex digits per byte, no separators: {0x81, 0x02} gives "8102"; null gives "". */
    public static String bytes2HexStr(byte[] data) {
        return hex(data, HEX_UPPER);
    }

    /**
     * The low 16 bits of value as two bytes, high byte first: 300 gives {0x01, 0x2C}. Callers copy
     * [0] and [1] into a 2-byte frame field.
     */
    public static byte[] int2Bytes(int value) {
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /** value as four bytes, high byte first: 1000 gives {0, 0, 0x03, 0xE8}. */
    public static byte[] int2byte(int value) {
        return new byte[]{
                (byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)};
    }

    /**
     * The bytes read as one unsigned big-endian number: {0x01, 0x2C} gives 300, {0xFF, 0xFF} gives
     * 65535. Reverse of int2Bytes for values 0..65535. Null or empty gives 0; more than four bytes
     * keep only the low 32 bits.
     */
    public static int BytesInt(byte[] data) {
        if (data == null) {
            return 0;
        }
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * The low 16 bits of value (two's complement, so negatives work) as two bytes.
     *
     * @param bigEndian true: high byte first (what every caller passes); false: low byte first
     */
    public static byte[] getSignedBytesFor2(int value, boolean bigEndian) {
        byte high = (byte) ((value >> 8) & 0xFF);
        byte low = (byte) (value & 0xFF);
        return bigEndian ? new byte[]{high, low} : new byte[]{low, high};
    }

    /**
     * value (two's complement) as four bytes.
     *
     * @param bigEndian true: high byte first (what every caller passes); false: low byte first
     */
    public static byte[] getSignedBytesFor4(int value, boolean bigEndian) {
        byte[] be = int2byte(value);
        if (bigEndian) {
            return be;
        }
        return new byte[]{be[3], be[2], be[1], be[0]};
    }

    /** A followed by b in a new array; a null part counts as empty. */
    public static byte[] concat(byte[] a, byte[] b) {
        int la = a == null ? 0 : a.length;
        int lb = b == null ? 0 : b.length;
        byte[] out = new byte[la + lb];
        if (la > 0) {
            System.arraycopy(a, 0, out, 0, la);
        }
        if (lb > 0) {
            System.arraycopy(b, 0, out, la, lb);
        }
        return out;
    }

    /**
     * The UTF-8 bytes of s in a fixed 8-byte array, cut after 8 bytes or padded with zeros; the
     * caller copies the first four into a file-name field. Null gives eight zeros.
     */
    public static byte[] stringTo8ByteArray(String s) {
        byte[] out = new byte[8];
        if (s == null) {
            return out;
        }
        byte[] src = s.getBytes(Charset.forName("UTF-8"));
        System.arraycopy(src, 0, out, 0, Math.min(src.length, out.length));
        return out;
    }
}
