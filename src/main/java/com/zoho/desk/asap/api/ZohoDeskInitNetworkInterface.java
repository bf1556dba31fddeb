/*
 * Declares the one configuration request as a Retrofit service and builds it with Gson parsing on
 * the shared OkHttp settings.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPConfiguration;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The init call: fetches the portal's ASAP configuration (desk key, help center and features) for
 * the org id and app id given to ZohoDeskPortalSDK.initDesk.
 */
public interface ZohoDeskInitNetworkInterface {

    /**
     * Relative path, resolved under the base URL set in create; every params entry becomes one
     * query pair.
     */
    @GET("portal/api/asapConfig")
    Call<ASAPConfiguration> getASAPConfig(@QueryMap Map<String, String> params);

    class Factory extends ZohoNetworkProvider {
        /**
         * Needs ZohoDeskAPIImpl.getInstance(Context) to have run first, because the no-argument
         * getInstance is null until then. A new Retrofit and client are built on every call.
         */
        public static ZohoDeskInitNetworkInterface create() {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ZohoDeskAPIImpl.getDomainFromResponse(ZohoDeskAPIImpl.getInstance().context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getClientBuilder().build())
                    .build();
            return retrofit.create(ZohoDeskInitNetworkInterface.class);
        }
    }
}
