/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * one piece of log data.
 */
package co.ronash.pushe.internal.log;

public class d {

    private final String key;
    private final Object value;

    public d(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
