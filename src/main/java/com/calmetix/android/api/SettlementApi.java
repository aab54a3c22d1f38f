/*
 * Declares two JSON POST calls for settlements. One loads initial data with no body; the other
 * submits a settlement request body. Both carry the caller's token in the Authorization header.
 */
package com.calmetix.android.api;

import com.calmetix.android.api.request.ApiRequestSettlement;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.api.response.ApiResponseSettlementInitData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SettlementApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("settlements/initData")
    Call<ApiResponseSettlementInitData> initData(
            @Header("Authorization") String authorizationToken
    );

    /**
     * The body object is serialized by the Retrofit instance's JSON converter.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("settlements/request")
    Call<ApiResponse> request(
            @Header("Authorization") String authorizationToken,
            @Body ApiRequestSettlement requestSettlement
    );
}
