/*
 * Builds the app's storage folder paths once, when the class loads, and hands each out only after
 * making sure that folder exists on disk. The static block joins the external storage root with
 * the package name. When storage is not mounted, the storage prefix is empty. It then derives
 * image, video and file subfolders, each ending in a separator. Each getter asks FileUtils to
 * create the folder or confirm it exists.
 */
package com.lorvinix.basics.utils;

import android.os.Environment;


import java.io.File;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;

public class AppFileUtils {
    static String rootDir;
    static String imageDir;
    static String videoDir;
    static String fileDir;

    static {
        rootDir = (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() : "") +
                File.separator + Utils.getApp().getPackageName();
        imageDir = rootDir + File.separator + "image" + File.separator;
        videoDir = rootDir + File.separator + "video" + File.separator;
        fileDir = rootDir + File.separator + "file" + File.separator;
    }

    /**
     * 获取缓存根目录，例如：/storage/emulated/0/com.lorvinix.basics
     * 注意：如需获取子文件夹路径，请使用 getAppCacheRootDir() + 前缀。
     */
    public static String getAppCacheRootDir() {
        // The same pattern is used by all four getters: a blank path is passed as null, and any
        // failure to create the folder returns an empty string instead of the path. Callers should
        // check for empty before appending a file name.
        return FileUtils.createOrExistsDir(StringUtils.isSpace(rootDir) ? null : new File(rootDir)) ? rootDir : "";
    }

    /**
     * 获取图片缓存目录,例如：/storage/emulated/0/com.lorvinix.basics/image/
     */
    public static String getAppImageCacheDir() {
        return FileUtils.createOrExistsDir(StringUtils.isSpace(imageDir) ? null : new File(imageDir)) ? imageDir : "";
    }

    /**
     * 获取视频缓存目录,例如：/storage/emulated/0/com.lorvinix.basics/video/
     */
    public static String getAppVideoCacheDir() {
        return FileUtils.createOrExistsDir(StringUtils.isSpace(videoDir) ? null : new File(videoDir)) ? videoDir : "";
    }

    /**
     * 获取文件缓存目录，例如：/storage/emulated/0/com.lorvinix.basics/file/
     */
    public static String getAppFileCacheDir() {
        return FileUtils.createOrExistsDir(StringUtils.isSpace(fileDir) ? null : new File(fileDir)) ? fileDir : "";
    }
}
