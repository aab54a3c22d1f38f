/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * the network carrier's name.
 */
package co.ronash.pushe.i;

import android.content.Context;
import android.telephony.TelephonyManager;

public class g {

    public static String d(Context context) throws c {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = manager == null ? null : manager.getNetworkOperatorName();
        if (carrier == null || carrier.isEmpty()) {
            throw new c();
        }
        return carrier;
    }
}
