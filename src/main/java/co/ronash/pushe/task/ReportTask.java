/*
 * Turns a push message id and a numeric outcome code into a report entry and hands it off. It also
 * runs as a task that converts a stored push message and passes it on. sendReport fills a fresh k
 * through repeated b(key, value) calls: the id, an entry chosen by the code, entries derived from
 * g.d(context), and a timestamp. It then gives the k to co.ronash.pushe.g.c.a(context).a. The task
 * method a converts its message string through co.ronash.pushe.f.c.a().c into an n, reports code 2
 * when that fails, and answers d.FAIL, d.RESCHEDULE or d.SUCCESS.
 */
package co.ronash.pushe.task;

import android.content.Context;

import co.ronash.pushe.Constants;
import co.ronash.pushe.c.a.l;
import co.ronash.pushe.f.a.n;
import co.ronash.pushe.i.g;
import co.ronash.pushe.i.k;
import co.ronash.pushe.task.a.a;

@a(a = 30, e = 5, f = true, g = true)
public class ReportTask implements c {


    /**
     * Every exception inside is caught and dropped, including one from the final hand-off, so
     * callers such as a never see an exception from it.
     */
    public static void sendReport(Context context, String messageId, int reportCode) {
        try {
            k data = new k();
            data.b(Constants.a(""), messageId);
            // Codes 1 to 4 each add one extra entry; any other code adds none, and the report then
            // carries only the id and the later entries.
            switch (reportCode) {
                case 1:
                    data.b(Constants.a(""), Constants.a(""));
                    break;
                case 2:
                    data.b(Constants.a(""), Constants.a(""));
                    break;
                case 3:
                    data.b(Constants.a(""), Constants.a(""));
                    break;
                case 4:
                    data.b(Constants.a(""), Constants.a(""));
                    break;
            }
            // Stays empty when g.d throws co.ronash.pushe.i.c, so that failure still yields a
            // report.
            String carrier = "";
            try {
                carrier = g.d(context);
            } catch (co.ronash.pushe.i.c e) {
            }
            // One branch adds a fixed entry on its own. Otherwise an entry is added only when
            // carrier differs from a second constant, and carrier itself is always added.
            if (Constants.a("").equals(carrier)) {
                data.b(Constants.a(""), Constants.a(""));
            } else {
                if (!Constants.a("").equals(carrier)) {
                    data.b(Constants.a(""), Constants.a(""));
                }
                data.b(Constants.a(""), carrier);
            }
            // Milliseconds since the epoch as a decimal string, taken when the report is built.
            data.b(Constants.a(""), String.valueOf(System.currentTimeMillis()));
            co.ronash.pushe.g.c.a(context).a(Constants.a(""), data);
        } catch (Exception e) {
        }
    }

    @Override
    public d a(Context context, k data) {
        // A null input or a missing message string fails at once without any report, since there
        // is no id to report against.
        if (data == null) {
            co.ronash.pushe.internal.log.g.c("");
            return d.FAIL;
        }
        String pushMessage = data.a(Constants.a(""), (String) null);
        if (pushMessage == null) {
            co.ronash.pushe.internal.log.g.d("");
            return d.FAIL;
        }
        n message;
        try {
            message = (n) co.ronash.pushe.f.c.a().c(context, pushMessage);
            // The presence of this key alone, whatever its value, sets g(true) on the message.
            if (data.b(Constants.a("")) != null) {
                message.g(true);
            }
        } catch (co.ronash.pushe.f.c.a e) {
            co.ronash.pushe.internal.log.g.d("", new co.ronash.pushe.internal.log.d("", pushMessage));
            sendReport(context, pushMessage, 2);
            return d.FAIL;
        } catch (ClassCastException e) {
            co.ronash.pushe.internal.log.g.d("", new co.ronash.pushe.internal.log.d("", pushMessage));
            sendReport(context, pushMessage, 2);
            return d.FAIL;
        }
        try {
            new l(context).a(message);
        } catch (co.ronash.pushe.internal.b.a e1) {
            return d.RESCHEDULE;
        }
        co.ronash.pushe.f.c.a().b(context, message);
        return d.SUCCESS;
    }

}
