package com.calmetix.android.api;

/**
 * Error body of a refused request, as {"message": ...}.
 */
public class ApiError {
    private String message;

    public String getMessage() {
        return message;
    }
}
