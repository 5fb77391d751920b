/*
 * Zero-argument Kotlin lambda whose invoke builds a Gson that writes indented, multi-line JSON;
 * its INSTANCE is passed to a lazy initializer.
 */
package app.binding4;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public class GsonPrettyPrinting extends Lambda implements Function0 {
    public static final GsonPrettyPrinting INSTANCE = new GsonPrettyPrinting();

    public GsonPrettyPrinting() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create();
    }
}
