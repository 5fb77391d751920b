/*
 * Reads whole files into byte arrays, either from a filesystem path or from the app's assets.
 * Errors are printed and swallowed. The file reader returns null on failure, and the asset reader
 * returns an empty array if the asset can't be opened. Both close their stream through
 * closeQuietly.
 */
package com.norvetix.framework.utils;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 从文件或 assets 文件夹中获取资源 byte[] .
 */
public class ReadBinUtils {

    private static volatile ReadBinUtils singleton = null;

    private ReadBinUtils() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. volatile
     * makes other threads see a fully built instance.
     */
    public static ReadBinUtils getInstance() {
        ReadBinUtils read = null;
        if (singleton == null) {
            synchronized (ReadBinUtils.class) {
                if (singleton == null) {
                    singleton = new ReadBinUtils();
                }
            }
        }
        read = singleton;
        return read;
    }

    public byte[] readBinFile(Context context, String filename) {
        File file = new File(filename);
        Log.d("sophie", "======" + filename.toString());
        // Only the path is used, and it is passed to readFile.
        byte[] buffer = readFile(file);
        return buffer;
    }

    /**
     * 以字节形式读取资源
     */
    public byte[] getFromAssets(Context context, String fileName) {
        Log.i("sophie", "getFromAssets: " + fileName);
        byte[] buffer = {};
        int size;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read call.
            size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return buffer;
    }

    public static byte[] readFile(File file){
        byte[] data = null;
        RandomAccessFile in = null;
        try {
            in = new RandomAccessFile(file,"r");
            // The length is cast to int. readFully throws EOFException if fewer bytes remain.
            data = new byte[(int) in.length()];
            in.readFully(data);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("sophie", "===Exception===" + e.toString());
        } finally {
            // in is still null if opening failed, and closeQuietly skips null.
            closeQuietly(in);
            Log.d("sophie", "===closeQuietly===" + in);
        }
        return data;

    }

    /**
     * Ignores null, and prints failures from close instead of throwing them.
     */
    public static void closeQuietly(Closeable obj){
        if (null != obj){
            try{
                obj.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
