/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * thrown when the device has no network carrier.
 */
package co.ronash.pushe.i;

public class c extends Exception {
}
