package app.ble2;

import app.coroutines.HexUtils;

public final class FrameEncoder {
    /**
     * Appends hexUtils.toHex(b) to sb and returns the shared HexUtils.
     */
    public static HexUtils appendEncoded(HexUtils hexUtils, byte b, StringBuilder sb) {
        sb.append(hexUtils.toHex(b));
        return HexUtils.getInstance();
    }
}
