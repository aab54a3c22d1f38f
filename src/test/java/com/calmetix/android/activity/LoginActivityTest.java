/*
 * Tests the login screen. A correct login stores the session fields and opens MainActivity, and
 * input checks run in a fixed order, toasting the first failure. A wrong password shows an alert,
 * and the forgot-password link opens recovery.
 */
package com.calmetix.android.activity;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ScreenTestBase {

    @Test
    public void goodLoginStoresSessionAndOpensHome() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_email, "ali@example.com");
        type(login, R.id.edt_password, "secret1");
        click(login, R.id.btn_login);

        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(session().isLoggedIn());
        assertEquals("علی رضایی", session().getName());
        assertEquals("1001", session().getKeyAccountNumber());
        // The stored token keeps its Bearer prefix, so it can go unchanged into the Authorization
        // header.
        assertTrue(session().getUserToken().startsWith("Bearer "));
        assertEquals(string(R.string.login_successfully), latestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void validatesInOrderBeforeAnyRequest() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals(string(R.string.enter_email), latestToast());

        // This address has no dot after the @, which the email pattern rejects, so invalid_email
        // shows even though a password was typed.
        type(login, R.id.edt_email, "ali@example");
        type(login, R.id.edt_password, "secret1");
        click(login, R.id.btn_login);
        assertEquals(string(R.string.invalid_email), latestToast());

        type(login, R.id.edt_email, "ali@example.com");
        // A password of only spaces must count as empty, so the value has to be trimmed before the
        // check.
        type(login, R.id.edt_password, "  ");
        click(login, R.id.btn_login);
        assertEquals(string(R.string.enter_password), latestToast());
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsDialog() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_email, "ali@example.com");
        type(login, R.id.edt_password, "wrong");
        click(login, R.id.btn_login);

        // The alert shows the app's invalid_login string rather than any server text.
        assertEquals(string(R.string.invalid_login), alertText());
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void forgotPasswordLinkOpensRecovery() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.txt_forgot_password);
        assertEquals(ForgotPasswordActivity.class.getName(), nextScreen(login).getComponent().getClassName());
    }
}
