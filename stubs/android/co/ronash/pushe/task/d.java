/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * a task's result.
 */
package co.ronash.pushe.task;

public enum d {
    FAIL, RESCHEDULE, SUCCESS
}
