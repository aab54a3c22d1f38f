/*
 * Request body with an integer amount and the pspId to charge against.
 */
package com.calmetix.android.api.request;

public class ApiRequestCharge {
    public int amount;
    public long pspId;
}
