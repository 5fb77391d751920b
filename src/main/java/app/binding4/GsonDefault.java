/*
 * Zero-argument Kotlin lambda whose invoke builds a Gson with default settings; its single
 * INSTANCE is passed to a lazy initializer.
 */
package app.binding4;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public class GsonDefault extends Lambda implements Function0 {
    public static final GsonDefault INSTANCE = new GsonDefault();

    public GsonDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GsonBuilder().create();
    }
}
