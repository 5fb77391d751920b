package app.network;

import com.norvetix.net.api.ApiInterface;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ApiServiceFactory
        extends Lambda
        implements Function0 {

    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Retrofit checks that ApiInterface is a non-generic interface and returns a proxy whose
        // every call goes through ApiConfig.retrofit.
        return ApiConfig.retrofit.create(ApiInterface.class);
    }

}
