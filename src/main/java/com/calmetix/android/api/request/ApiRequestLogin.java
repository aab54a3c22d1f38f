/*
 * Request body pairing an email with a plain-text password field.
 */
package com.calmetix.android.api.request;

public class ApiRequestLogin {
    public String email;
    public String password;
}
