package app.ble;

public final class ChecksumUtil {

    public static volatile ChecksumUtil instance;

    /**
     * Calculate XOR checksum
     * @param length number of leading bytes of data to include
     * @param data bytes to check
     */
    public static char checksum(int length, byte[] data) {
        // Same XOR as HdDataCommands.checksum. Negative bytes sign-extend into the high bits of
        // chk, so only the low byte is meaningful. For AA, 06: 0xFFAC, low byte 0xAC.
        int start = 0;
        int end = length;
        char chk = 0;

        for (int i = start; i < end; i++) {
            chk = (char) (chk ^ data[i]);
        }

        return chk;
    }
}
