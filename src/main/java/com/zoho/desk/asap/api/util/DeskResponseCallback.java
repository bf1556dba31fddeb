/*
 * Adapts Retrofit callbacks to a two-method success/failure contract, mapping transport errors and
 * empty replies to ZDPortalException codes.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DeskResponseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);
    public abstract void onFailure(ZDPortalException exception);

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
            // Any transport failure, whatever the throwable, becomes code 106, and the original
            // cause is not passed on.
            onFailure(new ZDPortalException(106, "Server exception"));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) {

                onSuccess(response.body());

        } else if (response.code() == 204) {
            // A 204 for PUT, POST or DELETE counts as success, with onSuccess receiving null. For
            // any other method, such as GET, it fails with code 104.
            if ("put".equalsIgnoreCase(call.request().method()) ||
                    "post".equalsIgnoreCase(call.request().method()) ||
                    "delete".equalsIgnoreCase(call.request().method())) {
                onSuccess(response.body());
            } else {
                onFailure(new ZDPortalException(104, "No data"));

            }

        } else {
            // This branch is reached when the body is null and the code is not 204, which covers
            // every non-2xx reply because Retrofit leaves body() null for those.
            onFailure(new ZDPortalException(106, "Server exception"));
        }
    }
}
