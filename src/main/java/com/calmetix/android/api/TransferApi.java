/*
 * Declares two JSON POST calls for transfers, step1 to transfers/getUserData and doTransfer to
 * transfers/doTransfer. Both send the same request body type and the caller's token in the
 * Authorization header.
 */
package com.calmetix.android.api;

import com.calmetix.android.api.request.ApiRequestTransfer;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.api.response.ApiResponseTransferStep1;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TransferApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("transfers/getUserData")
    Call<ApiResponseTransferStep1> step1(
            @Header("Authorization") String authorizationToken,
            @Body ApiRequestTransfer requestTransfer
    );

    /**
     * Takes the same request type as step1, so a caller can send the object it already built
     * there.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("transfers/doTransfer")
    Call<ApiResponse> doTransfer(
            @Header("Authorization") String authorizationToken,
            @Body ApiRequestTransfer requestTransfer
    );
}
