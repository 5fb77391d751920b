package app.coroutines;

/**
 * Hex text of frame bytes for the BLE parsers: one byte as two lower-case hex digits, so that
 * two bytes appended in order read back with Integer.parseInt(text, 16) as their big-endian value.
 */
public final class HexUtils {
    private static final HexUtils INSTANCE = new HexUtils();

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static HexUtils getInstance() {
        return INSTANCE;
    }

    public static HexUtils create() {
        return INSTANCE;
    }

    /** 0x0B gives "0b", -1 (0xFF) gives "ff". */
    public String toHex(byte b) {
        return new String(new char[]{DIGITS[(b >> 4) & 0x0F], DIGITS[b & 0x0F]});
    }

    /** The two bytes as one unsigned big-endian number: 0x01, 0x2C gives 300. */
    public int bytesToInt(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }
}
