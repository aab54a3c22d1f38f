/*
 * Exercises password recovery against the server. A known email gets the check-email alert and an
 * unknown one shows the server's own message. An empty or malformed email is caught by a toast.
 */
package com.calmetix.android.activity;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ForgotPasswordActivityTest extends ScreenTestBase {

    @Test
    public void knownEmailIsToldToCheckMail() {
        ForgotPasswordActivity recovery = open(ForgotPasswordActivity.class);
        type(recovery, R.id.edt_email, "sara@example.com");
        click(recovery, R.id.btn_recovery_password);
        assertEquals(string(R.string.check_email), alertText());
    }

    @Test
    public void unknownEmailShowsServerMessage() {
        ForgotPasswordActivity recovery = open(ForgotPasswordActivity.class);
        type(recovery, R.id.edt_email, "nobody@example.com");
        click(recovery, R.id.btn_recovery_password);
        // This text must come from the error body the server returns, not from the app's string
        // resources.
        assertEquals("کاربری با این ایمیل یافت نشد", alertText());
    }

    @Test
    public void validatesEmailFirst() {
        ForgotPasswordActivity recovery = open(ForgotPasswordActivity.class);
        click(recovery, R.id.btn_recovery_password);
        assertEquals(string(R.string.enter_email), latestToast());
        // An address with no @ must fail the email pattern.
        type(recovery, R.id.edt_email, "sara.example.com");
        click(recovery, R.id.btn_recovery_password);
        assertEquals(string(R.string.invalid_email), latestToast());
    }
}
