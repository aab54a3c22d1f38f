/*
 * Matches the whole string against the platform's email-address pattern.
 */
package com.calmetix.android.helper;

import android.util.Patterns;

public class Validator {

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
