/*
 * Stand-in for a type of the push-notification SDK (no registry serves it) that ReportTask calls;
 * a push message, as JSON with a title and a content.
 */
package co.ronash.pushe.f.a;

public class n {

    public String title;
    public String content;
    private boolean g;

    public void g(boolean value) {
        g = value;
    }
}
