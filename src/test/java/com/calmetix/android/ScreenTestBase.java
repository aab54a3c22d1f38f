/*
 * Starts an ApiServer before each test, stops it after, and passes its base URL to the app through
 * the api.base.url system property. The helpers open fully set-up activities, pump the main
 * looper, type, click, and read toasts, alerts and whichever screen an activity started. signIn
 * chains these helpers to leave a stored session for the screen under test.
 */
package com.calmetix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmetix.android.activity.LoginActivity;
import com.calmetix.android.helper.SessionManager;
import com.calmetix.android.stubs.ApiServer;
import com.calmetix.android.stubs.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against a fresh stand-in API server for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // Set before any activity is opened, so screens built later in the test can read it.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, with the clock going on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows up to 500 rounds, each of 10 ms looper time plus 10 ms real sleep, before
        // failing. The real sleep gives background work such as network calls time to finish.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due by then; tasks posted
        // further ahead stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so an unwired view fails
        // here rather than later.
        assertTrue(view.performClick());
        idle();
    }

    /** The screen that the activity opened, once it has. */
    protected static Intent nextScreen(Activity activity) {
        try {
            Intent next = AppHost.nextScreen(activity);
            assertNotNull("no screen opened", next);
            return next;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static String latestToast() {
        // Reads the message from the toast's custom view, so this only works for toasts whose view
        // holds txt_itoast_message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_itoast_message)).getText().toString();
    }

    /** The text of the alert that is shown last, once one is shown. */
    protected static String alertText() {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring the OK button means only a shown alert counts, not some other dialog that
            // happens to be the latest.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_idialog_ok) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_idialog_text)).getText().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Logs in through the login screen, as the user does. */
    protected static void signIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_email, email);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
        // Login completes asynchronously, so this waits until the session is stored and then
        // asserts that the login screen opened another screen.
        waitFor(() -> session().isLoggedIn());
        nextScreen(login);
    }

    protected static void signIn() {
        signIn("ali@example.com", "secret1");
    }
}
