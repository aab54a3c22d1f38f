/*
 * Request body carrying only the email address for a password reset.
 */
package com.calmetix.android.api.request;

public class ApiRequestForgotPassword {
    public String email;
}
