/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * thrown when a notification can't be shown.
 */
package co.ronash.pushe.internal.b;

public class a extends Exception {
}
