/*
 * Turns objects into JSON with a default Gson that the lazy gsonInstance builds on the first
 * toJson2 call and reuses afterwards.
 */
package app.binding4;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class JsonUtilsKt {
    public static final Lazy gsonInstance = LazyKt.lazy(GsonDefault.INSTANCE);

    static {
        LazyKt.lazy(GsonNullSerializing.INSTANCE);
        LazyKt.lazy(GsonPrettyPrinting.INSTANCE);
    }

    public static String toJson2(Object obj) {
        Gson gson = (Gson) gsonInstance.getValue();
        // Gson writes a null argument as the text null, so toJson2(null) returns that string.
        Intrinsics.checkNotNullExpressionValue(gson, "GSON");
        String json = gson.toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, "gson(includeNulls).toJson(this)");
        return json;
    }
}
