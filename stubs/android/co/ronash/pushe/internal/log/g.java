/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * its log.
 */
package co.ronash.pushe.internal.log;

import android.util.Log;

public class g {

    private static final String TAG = "Pushe";

    public static void c(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.w(TAG, message);
    }

    public static void d(String message, d data) {
        Log.w(TAG, message + " " + data);
    }
}
