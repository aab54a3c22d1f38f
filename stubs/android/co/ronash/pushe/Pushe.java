/*
 * Stand-in for the push-notification SDK (no registry serves it). It reaches no push service:
 * initialize gives the device an id, kept in preferences so that it stays across launches.
 */
package co.ronash.pushe;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Pushe {

    private static final String PREF_NAME = "pushe";
    private static final String KEY_ID = "pushe_id";

    public static void initialize(Context context, boolean showDialog) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (!pref.contains(KEY_ID)) {
            pref.edit().putString(KEY_ID, UUID.randomUUID().toString()).commit();
        }
    }

    public static boolean isPusheInitialized(Context context) {
        return getPusheId(context) != null;
    }

    public static String getPusheId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_ID, null);
    }
}
