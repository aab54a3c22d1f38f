/*
 * The app's start, with Robolectric as its host: starts the stand-in API server, points the app's
 * base URL at it, launches the launcher activity that the manifest names, follows the screens it
 * opens and prints the one that it reaches. Run it with: mvn -q test -Dtest=AppHost
 */
package com.calmetix.android.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            for (Intent next; (next = nextScreen(screen)) != null; ) {
                screen = open(next);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Starts the activity that the intent names, as the host does. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the screen run for up to five seconds; gives the screen that it opens, if any. */
    public static Intent nextScreen(Activity screen) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
