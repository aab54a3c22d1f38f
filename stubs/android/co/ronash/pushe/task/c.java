/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * a task run on the task's data.
 */
package co.ronash.pushe.task;

import android.content.Context;

import co.ronash.pushe.i.k;

public interface c {

    d a(Context context, k data);
}
