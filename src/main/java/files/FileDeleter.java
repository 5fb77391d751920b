package files;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * The settings screen's cache helpers: the app's cache folder, folder sizes, a readable size and
 * emptying a folder.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    /** The app's internal cache folder, where it keeps its photos and downloads. */
    public static String getCacheDirPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    /** Bytes of every file below the folder (0 for a missing one). */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** A size as B, KB, MB, GB or TB with two decimals (0 gives "0KB"). */
    public static String formatSize(long size) {
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size == 0 ? "0KB" : size + "B";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024d;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    public static void delete(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
