// Stand-in for BleLib (cn.com.heaton.blelibrary, not served on Maven Central): the two byte helpers
// the app uses, hex text for logging and int-to-bytes for command frames.
package cn.com.heaton.blelibrary.ble.utils;

public final class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /** Upper-case hex, two digits per byte, bytes separated by a space; "" for null or empty. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3 - 1);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
        }
        return sb.toString();
    }

    /** The four bytes of value, least significant first: 0x0102 gives {0x02, 0x01, 0x00, 0x00}. */
    public static byte[] int2Bytes(int value) {
        return new byte[] {
                (byte) value,
                (byte) (value >> 8),
                (byte) (value >> 16),
                (byte) (value >> 24)
        };
    }
}
