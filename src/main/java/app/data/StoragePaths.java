package app.data;

import android.os.Environment;

import java.io.File;

/**
 * Where a picture taken for the avatar is cropped to (MultiResultCallback's camera result):
 * APP_DIR under external storage, files named with IMAGE_SUFFIX.
 */
public final class StoragePaths {
    public static final String APP_DIR = Environment.DIRECTORY_PICTURES;
    public static final String IMAGE_SUFFIX = ".jpg";

    private StoragePaths() {
    }

    /** APP_DIR as an absolute path on external storage. */
    public static String rootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_DIR;
    }
}
