/*
 * Charge response that adds a paymentUrl to the inherited message and state.
 */
package com.calmetix.android.api.response;

public class ApiResponseCharge extends ApiResponse {
    public String paymentUrl;
}
