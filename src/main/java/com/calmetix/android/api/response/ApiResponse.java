/*
 * Base response with a message text and a boolean state flag; ApiResponseCharge extends it.
 */
package com.calmetix.android.api.response;

public class ApiResponse {
    public String message;
    public boolean state;
}
