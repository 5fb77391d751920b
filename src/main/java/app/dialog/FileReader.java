/*
 * Reads a whole file into a byte array through a read-only RandomAccessFile and logs the path and
 * any failure.
 */
package app.dialog;

import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;

public final class FileReader {

    public static volatile FileReader instance;

    // Reads the whole file; on failure returns null or the partly filled buffer
    public static byte[] readFileBytes(String path) {
        // A missing file makes the RandomAccessFile constructor throw, so arr stays null and sb
        // stays null, and close is skipped.
        File file = new File(path);
        Log.d("devuser","======"+path.toString());
        RandomAccessFile sb = null;
        byte[] arr = null;
        try {
            sb = new RandomAccessFile(file, "r");
            // The long length is cast to int, so sizes above Integer.MAX_VALUE wrap.
            int total = (int)sb.length();
            byte[] bytes = new byte[total];
            arr = bytes;
            sb.readFully(bytes);
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.d("devuser","===Exception==="+e1.toString());
        } finally {
            // The file is closed whether or not reading succeeded, and a failing close is only
            // printed.
            try {
                if (sb != null) {
                    sb.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            Log.d("devuser","===closeQuietly==="+sb);

        }
        return arr;
    }
}
