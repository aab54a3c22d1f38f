/*
 * Calls ReportTask.a directly with a context and a k, then checks which d value it returns. It
 * also checks what the call leaves behind: a posted notification, no notifications, or a log line
 * under the Pushe tag.
 */
package co.ronash.pushe.task;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import co.ronash.pushe.i.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the k that each test hands to ReportTask.a, passing the given text through b.
     */
    private static k message(String text) {
        k data = new k();
        data.b("", text);
        return data;
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void readableMessageIsNotified() {
        // Exactly one notification must be posted, and its EXTRA_TITLE must equal the title string
        // inside the JSON.
        assertEquals(d.SUCCESS, new ReportTask().a(context, message("{\"title\":\"شارژ\",\"content\":\"حساب شما شارژ شد\"}")));
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("شارژ", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void unreadableMessageFailsAndIsReported() {
        assertEquals(d.FAIL, new ReportTask().a(context, message("not a message")));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // Besides returning FAIL and posting nothing, the task must log a message starting with
        // "upstream" under the Pushe tag.
        assertTrue(ShadowLog.getLogsForTag("Pushe").stream().anyMatch(log -> log.msg.startsWith("upstream")));
    }

    @Test
    public void messageIsRescheduledWhileNotificationsAreOff() {
        shadowOf(notifications()).setNotificationsEnabled(false);
        // With notifications switched off on the shadow manager, even readable JSON must give
        // RESCHEDULE.
        assertEquals(d.RESCHEDULE, new ReportTask().a(context, message("{\"title\":\"t\"}")));
    }

    @Test
    public void missingDataFails() {
        assertEquals(d.FAIL, new ReportTask().a(context, null));
        // A null argument and an empty k must both return FAIL without throwing.
        assertEquals(d.FAIL, new ReportTask().a(context, new k()));
    }
}
