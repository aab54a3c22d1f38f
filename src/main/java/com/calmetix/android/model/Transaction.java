package com.calmetix.android.model;

import com.calmetix.android.helper.Utility;

/**
 * One row of the user's transactions; a positive amount is money in, any other money out.
 */
public class Transaction {
    public String icon;
    public long amount;
    public String description;
    /**
     * The server's time, as "yyyy-MM-dd HH:mm:ss".
     */
    public String created;

    public String getCreated() {
        return Utility.getPersianDateTime(created);
    }
}
