/*
 * Stand-in for FastBle's CrcUtils (com.clj.fastble is not served on Maven Central; this class is not
 * in upstream FastBle but in the project's local fork, so it is written from the project's
 * callers): the check byte of the frames of the older device family.
 *
 * What the check is: the project's Java code builds the same frames as the Kotlin callers of
 * CRC8.CRC (header 0xAA 0x05 0x01 0x02 + duration, and 0xAA 0x0B 0x01 0x01 + switch) with the
 * helper inlined, and there the last byte is the XOR of all preceding bytes. So CRC8.CRC is that
 * XOR, not a polynomial CRC-8.
 */
package com.clj.fastble.utils;

public final class CrcUtils {

    private CrcUtils() {
    }

    public static final class CRC8 {

        private CRC8() {
        }

        /**
         * XOR of data[0] .. data[len - 1], as 0..255. Callers store it with toByte() in data[len].
         * Example: {0xAA, 0x0B, 0x01, 0x01, 0x00} with len 5 gives 0xA1.
         */
        public static int CRC(byte[] data, int len) {
            int check = 0;
            int n = Math.min(len, data == null ? 0 : data.length);
            for (int i = 0; i < n; i++) {
                check ^= data[i];
            }
            return check & 0xFF;
        }
    }
}
