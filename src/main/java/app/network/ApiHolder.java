package app.network;

import cd.d_2;
import cd.i_2;

import com.norvetix.net.api.ApiInterface;

public final class ApiHolder {

    // created on first access
    public static final i_2 api = d_2.b(ApiServiceFactory.INSTANCE);

    public static ApiInterface getApi() {
        // The cast holds because ApiServiceFactory.invoke returns a proxy implementing
        // ApiInterface.
        return (ApiInterface) api.getValue();
    }
}
