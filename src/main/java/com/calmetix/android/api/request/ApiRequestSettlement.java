/*
 * Request body with an amount and two ids; Gson's @SerializedName writes the ids under snake_case
 * keys.
 */
package com.calmetix.android.api.request;

import com.google.gson.annotations.SerializedName;

public class ApiRequestSettlement {
    public int amount;
    @SerializedName("bank_account_id")
    public long bankAccountId;
    @SerializedName("settlement_type_id")
    public long settlementTypeId;
}
