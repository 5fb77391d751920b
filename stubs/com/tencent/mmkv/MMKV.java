// Stand-in for MMKV (its AAR needs a native library that can't load on the JVM): a key-value
// store that keeps values for real in memory and saves them to a file under the app's files dir,
// so they survive a restart. Parcelables are stored as the bytes android.os.Parcel marshals.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {

    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";
    /** File layout: MAGIC, entry count, then per entry: key, type tag, value. */
    private static final int MAGIC = 0x4D4B5631; // "MKV1"
    private static final byte TYPE_STRING = 1;
    private static final byte TYPE_INT = 2;
    /** A Parcelable, kept as the bytes of its marshalled Parcel. */
    private static final byte TYPE_PARCEL = 3;

    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets up the store under {@code <filesDir>/mmkv} and returns that directory's path. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            log(MMKVLogLevel.LevelError, "cannot create " + dir);
        }
        String path = dir.getAbsolutePath();
        if (!path.equals(rootDir)) {
            // A new root (for example a new app data dir) must not reuse stores opened elsewhere.
            instances.clear();
            rootDir = path;
        }
        log(MMKVLogLevel.LevelInfo, "root dir: " + rootDir);
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(DEFAULT_ID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, DEFAULT_ID));
            instances.put(DEFAULT_ID, kv);
        }
        return kv;
    }

    public static synchronized void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    // ---- write ----

    /** Stores the string; a null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    /** Stores the Parcelable as its marshalled Parcel bytes; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    // ---- read ----

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    /**
     * Rebuilds the Parcelable with the class's CREATOR. Returns null when the key is missing, holds
     * something that is not a Parcelable, or the bytes don't fit the class.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes;
        synchronized (this) {
            Object v = values.get(key);
            if (!(v instanceof ParcelBytes)) {
                return null;
            }
            bytes = ((ParcelBytes) v).bytes;
        }
        Parcelable.Creator<T> creator;
        try {
            Field field = tClass.getField("CREATOR");
            creator = (Parcelable.Creator<T>) field.get(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            log(MMKVLogLevel.LevelError, "no CREATOR in " + tClass.getName());
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            log(MMKVLogLevel.LevelError, "cannot read " + key + " as " + tClass.getName() + ": " + e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- internals ----

    private synchronized boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            if (in.readInt() != MAGIC) {
                log(MMKVLogLevel.LevelError, "not a store file: " + file);
                return;
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = new String(readBytes(in), StandardCharsets.UTF_8);
                byte type = in.readByte();
                switch (type) {
                    case TYPE_STRING:
                        values.put(key, new String(readBytes(in), StandardCharsets.UTF_8));
                        break;
                    case TYPE_INT:
                        values.put(key, in.readInt());
                        break;
                    case TYPE_PARCEL:
                        values.put(key, new ParcelBytes(readBytes(in)));
                        break;
                    default:
                        throw new IOException("unknown type " + type);
                }
            }
        } catch (IOException e) {
            log(MMKVLogLevel.LevelError, "cannot load " + file + ": " + e);
        }
    }

    /** Rewrites the whole file through a temp file, so a crash mid-write keeps the old one. */
    private boolean save() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(buf)) {
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeBytes(out, e.getKey().getBytes(StandardCharsets.UTF_8));
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeByte(TYPE_STRING);
                    writeBytes(out, ((String) v).getBytes(StandardCharsets.UTF_8));
                } else if (v instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) v);
                } else {
                    out.writeByte(TYPE_PARCEL);
                    writeBytes(out, ((ParcelBytes) v).bytes);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e); // writing to memory does not fail
        }
        File tmp = new File(file.getPath() + ".tmp");
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(buf.toByteArray());
                fos.getFD().sync();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp + " to " + file);
            }
            return true;
        } catch (IOException e) {
            // The value stays in memory for this run.
            log(MMKVLogLevel.LevelError, "cannot save " + file + ": " + e);
            return false;
        }
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        int n = in.readInt();
        if (n < 0) {
            throw new IOException("bad length " + n);
        }
        byte[] b = new byte[n];
        in.readFully(b);
        return b;
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static void log(MMKVLogLevel level, String msg) {
        if (level.ordinal() < logLevel.ordinal()) {
            return;
        }
        if (level == MMKVLogLevel.LevelError) {
            Log.e(TAG, msg);
        } else {
            Log.i(TAG, msg);
        }
    }

    /** Marks stored bytes as a marshalled Parcelable. */
    private static final class ParcelBytes {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
