/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * the task's key/value data.
 */
package co.ronash.pushe.i;

import java.util.HashMap;
import java.util.Map;

public class k {

    private final Map<String, String> values = new HashMap<>();

    public void b(String key, String value) {
        values.put(key, value);
    }

    public String a(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public String b(String key) {
        return values.get(key);
    }
}
