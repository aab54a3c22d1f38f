/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * shows a message as a notification, and throws internal.b.a when notifications are off.
 */
package co.ronash.pushe.c.a;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import co.ronash.pushe.f.a.n;

public class l {

    private static final String CHANNEL = "pushe";

    private final Context context;

    public l(Context context) {
        this.context = context;
    }

    public void a(n message) throws co.ronash.pushe.internal.b.a {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            throw new co.ronash.pushe.internal.b.a();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(message.title.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(message.title)
                .setContentText(message.content)
                .build());
    }
}
