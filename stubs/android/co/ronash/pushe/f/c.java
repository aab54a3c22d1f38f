/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * the message handler.
 */
package co.ronash.pushe.f;

import android.content.Context;

import co.ronash.pushe.f.a.n;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashSet;
import java.util.Set;

public class c {

    private static final c INSTANCE = new c();

    private final Set<n> handled = new HashSet<>();

    public static c a() {
        return INSTANCE;
    }

    /**
     * Parses a message into n; one that isn't JSON with a title throws a.
     */
    public Object c(Context context, String message) throws a {
        try {
            n parsed = new Gson().fromJson(message, n.class);
            if (parsed == null || parsed.title == null) {
                throw new a();
            }
            return parsed;
        } catch (JsonParseException e) {
            throw new a();
        }
    }

    public void b(Context context, n message) {
        handled.add(message);
    }

    public static class a extends Exception {
    }
}
