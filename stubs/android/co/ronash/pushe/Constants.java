/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * a plain stand-in: it decodes nothing and gives its argument back.
 */
package co.ronash.pushe;

public class Constants {

    public static String a(String value) {
        return value;
    }
}
