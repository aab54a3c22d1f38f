/*
 * Declares JSON POST calls for a paged list of transactions and for a charge request, each
 * authorized by the caller's token in the Authorization header.
 */
package com.calmetix.android.api;

import com.calmetix.android.api.request.ApiRequestCharge;
import com.calmetix.android.api.response.ApiResponseCharge;
import com.calmetix.android.api.response.ApiResponseTransactions;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransactionApi {

    /**
     * Page and limit fill the path, so page 2 with limit 20 requests transactions/index/2/20
     * relative to the base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("transactions/index/{page}/{limit}")
    Call<ApiResponseTransactions> index(
            @Header("Authorization") String authorizationToken,
            @Path("page") int page,
            @Path("limit") int limit
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("transactions/charge")
    Call<ApiResponseCharge> charge(
            @Header("Authorization") String authorizationToken,
            @Body ApiRequestCharge requestCharge
    );
}
