/*
 * Checks where the splash screen sends the user: login without a session and home with a valid
 * one. It also goes to login when the server refuses the stored token, and shows a reload prompt
 * while offline.
 */
package com.calmetix.android.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends ScreenTestBase {

    @Test
    public void opensLoginWithoutSession() {
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void opensHomeWithSession() {
        signIn();
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void refusedSessionFallsBackToLogin() {
        // Stores a session whose token the server does not accept; the splash screen must still
        // end up at login.
        session().createLoginSession("expired", "علی رضایی", "ali@example.com", "1001");
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void offlineShowsReloadUntilBackOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the connection check report offline; the original value is
        // kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> splash.findViewById(R.id.lyt_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.img_logo).getVisibility());
        assertEquals(string(R.string.internet_error), latestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the network is back, tapping reload goes through to login, since no session exists
        // in this test.
        click(splash, R.id.txt_reload);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
