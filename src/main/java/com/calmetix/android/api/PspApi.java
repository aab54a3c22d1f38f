/*
 * Declares the POST call that fetches the PSP list as JSON, with the caller's token sent in the
 * Authorization header.
 */
package com.calmetix.android.api;

import com.calmetix.android.api.response.ApiResponsePspList;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PspApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("psp/index")
    Call<ApiResponsePspList> pspList(
            @Header("Authorization") String authorizationToken
    );
}
