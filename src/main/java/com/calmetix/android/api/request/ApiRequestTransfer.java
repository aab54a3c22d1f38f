/*
 * Request body with an account string and an integer amount.
 */
package com.calmetix.android.api.request;

public class ApiRequestTransfer {
    public String account;
    public int amount;
}
