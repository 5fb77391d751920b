/*
 * Zero-argument Kotlin lambda whose invoke builds a Gson that writes null fields as explicit JSON
 * nulls instead of dropping them; its INSTANCE feeds a lazy initializer.
 */
package app.binding4;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public class GsonNullSerializing extends Lambda implements Function0 {
    public static final GsonNullSerializing INSTANCE = new GsonNullSerializing();

    public GsonNullSerializing() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create();
    }
}
