package app.network;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.norvetix.net.api.ApiInterface;

public final class ApiHolder {

    // created on first access
    public static final Lazy api = LazyKt.lazy(ApiServiceFactory.INSTANCE);

    public static ApiInterface getApi() {
        // The cast holds because ApiServiceFactory.invoke returns a proxy implementing
        // ApiInterface.
        return (ApiInterface) api.getValue();
    }
}
