/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * sends an upstream message. No push service is reached: the message goes to the log.
 */
package co.ronash.pushe.g;

import android.content.Context;
import android.util.Log;

import co.ronash.pushe.i.k;

public class c {

    private static final c INSTANCE = new c();

    public static c a(Context context) {
        return INSTANCE;
    }

    public void a(String type, k data) {
        Log.i("Pushe", "upstream " + type + ": " + data.b(type));
    }
}
