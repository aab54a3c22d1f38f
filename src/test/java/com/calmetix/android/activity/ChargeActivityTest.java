/*
 * Covers the charge screen. The provider spinner is filled from the server, and paying opens the
 * chosen provider's page as a VIEW intent and finishes the screen. An empty amount is stopped
 * before any request.
 */
package com.calmetix.android.activity;

import android.content.Intent;
import android.widget.Spinner;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChargeActivityTest extends ScreenTestBase {

    @Test
    public void opensPaymentPageOfChosenProvider() {
        signIn();
        ChargeActivity charge = open(ChargeActivity.class);
        Spinner providers = charge.findViewById(R.id.spn_psp);
        waitFor(() -> providers.getCount() == 2);
        // Position 1 is the second provider. getView goes through the adapter, so this checks the
        // title the row actually shows.
        assertEquals("سامان کیش", ((android.widget.TextView) providers.getAdapter().getView(1, null, providers)).getText().toString());
        providers.setSelection(1);
        type(charge, R.id.edt_amount, "50000");
        click(charge, R.id.btn_payment);

        Intent payment = nextScreen(charge);
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        // The expected URL carries the typed amount and the signed-in user's account number.
        assertEquals("https://sep.psp.example/pay?amount=50000&account=1001", payment.getDataString());
        assertTrue(charge.isFinishing());
    }

    @Test
    public void asksForAmountFirst() {
        signIn();
        ChargeActivity charge = open(ChargeActivity.class);
        click(charge, R.id.btn_payment);
        assertEquals(string(R.string.enter_amount), latestToast());
        assertEquals(0, server.requests("transactions/charge"));
    }
}
