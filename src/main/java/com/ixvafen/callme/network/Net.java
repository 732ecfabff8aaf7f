package com.ixvafen.callme.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService. getService and getServices serve the api.php and api/User|Team
 * paths, getServicess the start-up switch under zykj/; all three talk to the same server.
 */
public class Net {
    /**
     * Base address of the app's back end. ApiService paths have no leading slash, so they resolve
     * under it.
     */
    public static final String BASE_URL = "http://203.0.113.10/";

    private static ApiService service;

    private static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    private static synchronized ApiService create() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create(HttpUtils.gson))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static ApiService getService() {
        return create();
    }

    public static ApiService getServices() {
        return create();
    }

    public static ApiService getServicess() {
        return create();
    }
}
