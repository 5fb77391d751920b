package app.network;

import com.norvetix.net.api.ApiInterface;

public final class ApiHolder {

    // created on first access (the class initialises at the first ApiHolder.api or getApi()); a
    // plain static, so Kotlin callers read it as ApiHolder.api
    public static final ApiInterface api = (ApiInterface) ApiServiceFactory.INSTANCE.invoke();

    public static ApiInterface getApi() {
        return api;
    }
}
