package util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * The static facade the decompiled code names for Kotlin stdlib collection, array and math helpers
 * (listOf/arrayListOf/indices/lastIndex/roundToInt/copyOfRange/readLines ...), written on the JDK.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> fromArray(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The array's items as a list (kept from a discarded arrayListOf call). */
    @SafeVarargs
    public static <T> ArrayList<T> sort(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> setData(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static IntRange indices(Collection<?> c) {
        return new IntRange(0, c.size() - 1);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static int maxIndex(List<?> list) {
        return list.size() - 1;
    }

    public static int maxIndex(Object[] array) {
        return array.length - 1;
    }

    /** Math.round with Kotlin's rule (NaN throws). */
    public static int roundToInt(float v) {
        if (Float.isNaN(v)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(v);
    }

    public static int roundToInt(double v) {
        if (Double.isNaN(v)) throw new IllegalArgumentException("Cannot round NaN value.");
        return (int) Math.round(v);
    }

    public static int round(float v) {
        return roundToInt(v);
    }

    public static int round(double v) {
        return roundToInt(v);
    }

    /** bytes[from, to) (Kotlin copyOfRange). */
    public static byte[] slice(int from, byte[] bytes, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The file's lines (UTF-8). */
    public static List<String> readLines(File file) {
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
