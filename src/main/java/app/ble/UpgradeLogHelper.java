/*
 * Appends the bytes as hex text to the given builder, then logs the builder's full text as an
 * error.
 */
package app.ble;

import app.log.LogUtil;

public final class UpgradeLogHelper {

    public static void appendLog(byte[] bytes, StringBuilder sb, LogUtil logUtil, Exception exc, String tag, int flags) {
        sb.append(com.clj.fastble.utils.ByteUtils.toHexString(bytes));
        LogUtil.error(logUtil, sb.toString(), exc, tag, flags);
    }
}
