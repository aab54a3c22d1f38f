/*
 * Declares the user endpoints as a Retrofit interface, with each method only building a Call that
 * sends a JSON POST once executed or enqueued. Login and password recovery take a request body.
 * initData and setPushId take no body parameter and take the token as the raw Authorization header
 * value.
 */
package com.calmetix.android.api;

import com.calmetix.android.api.request.ApiRequestForgotPassword;
import com.calmetix.android.api.request.ApiRequestLogin;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.api.response.ApiResponseLogin;
import com.calmetix.android.api.response.ApiResponseUserInitData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * User endpoints; all but login and forgotPassword carry the caller's Authorization header.
 */
public interface UserApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("users/login")
    Call<ApiResponseLogin> login(
            @Body ApiRequestLogin requestLogin
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("users/forgotPassword")
    Call<ApiResponse> forgotPassword(
            @Body ApiRequestForgotPassword requestForgotPassword
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("users/initData")
    Call<ApiResponseUserInitData> initData(
            @Header("Authorization") String authorizationToken
    );

    /**
     * The push id goes into the path, so Retrofit URL-encodes it as a path segment, and a null
     * pushId makes building the call throw.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("users/setPushId/{pushId}")
    Call<ApiResponse> setPushId(
            @Header("Authorization") String authorizationToken,
            @Path("pushId") String pushId
    );
}
