package exceptions;

import java.util.Locale;

/**
 * Invalid response received when a byte array response was expected.
 */
public final class InvalidResponseException extends Exception {

    private static final long serialVersionUID = -8716125467309979289L;

    /**
     * The response received.
     */
    public final byte[] response;

    /**
     * The first byte expected to be received.
     */
    public final int expectedFirstByte;

    /**
     * The second byte expected to be received.
     */
    public final int expectedSecondByte;

    /**
     * Construct an instance of this exception.
     *
     * @param response
     *            The response received
     * @param expectedFirstByte
     *            The expected first byte
     * @param expectedSecondByte
     *            The expected second byte
     */
    public InvalidResponseException(byte[] response, int expectedFirstByte, int expectedSecondByte) {

        super("Invalid response received");
        // A null response is stored as an empty array, so getMessage never meets null.
        this.response = response == null ? new byte[0]: response;
        this.expectedFirstByte = expectedFirstByte;
        this.expectedSecondByte = expectedSecondByte;
    }

    @Override
    public final String getMessage() {

        String message = super.getMessage();
        byte[] response = this.response;
        String responseHex;
        // An empty response prints as nothing, without the "0x" prefix.
        if (response.length > 0) {
            // Upper-case hex with a "0x" prefix
            char[] chars = new char[response.length * 2];
            for (int i = 0; i < response.length; i++) {
                // Masking to 0..255 keeps negative bytes as valid indexes. For example, byte -1
                // becomes 255 and prints "FF".
                int value = response[i] & 0xff;
                chars[i * 2] = HEX_DIGITS[value >>> 4];
                chars[i * 2 + 1] = HEX_DIGITS[value & 0xf];
            }
            responseHex = "0x".concat(new String(chars));
        } else {
            responseHex = "";
        }
        // Only the two expected leading bytes are shown, followed by "..". Locale.US keeps the
        // digits ASCII. Values above 0xFF print more than two digits.
        return String.format(Locale.US, "%s (response: %s, expected: 0x%02X%02X..)", message, responseHex, this.expectedFirstByte, this.expectedSecondByte);
    }

    /**
     * All the hex digits.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
