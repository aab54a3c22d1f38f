/*
 * Tests the settlement screen once the bank account spinner holds its two entries. A valid request
 * shows the success message and lowers the credit seen on a fresh screen. An amount over the
 * credit is refused with the server's message, and an empty amount never reaches the server.
 */
package com.calmetix.android.activity;

import android.view.View;
import android.widget.Spinner;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SettlementActivityTest extends ScreenTestBase {

    private SettlementActivity settlement() {
        signIn();
        SettlementActivity settlement = open(SettlementActivity.class);
        Spinner accounts = settlement.findViewById(R.id.spn_bank_account);
        waitFor(() -> accounts.getCount() == 2);
        return settlement;
    }

    @Test
    public void requestLowersCredit() {
        SettlementActivity settlement = settlement();
        assertEquals("500,000  ریال", text(settlement, R.id.txt_user_credit));
        assertEquals(2, ((Spinner) settlement.findViewById(R.id.spn_settlement_type)).getCount());
        ((Spinner) settlement.findViewById(R.id.spn_bank_account)).setSelection(1);
        // The adapter reports each item's server id as the row id, so the second account's id is
        // expected here.
        assertEquals(12, ((Spinner) settlement.findViewById(R.id.spn_bank_account)).getSelectedItemId());
        type(settlement, R.id.edt_amount, "100000");
        click(settlement, R.id.btn_settlement);

        waitFor(() -> settlement.findViewById(R.id.txt_success_message).getVisibility() == View.VISIBLE);
        // On success the form is hidden with INVISIBLE, not GONE, while the success message shows.
        assertEquals(View.INVISIBLE, settlement.findViewById(R.id.lyt_main).getVisibility());
        SettlementActivity again = open(SettlementActivity.class);
        waitFor(() -> !text(again, R.id.txt_user_credit).isEmpty());
        assertEquals("400,000  ریال", text(again, R.id.txt_user_credit));
    }

    @Test
    public void amountOverCreditIsRefused() {
        SettlementActivity settlement = settlement();
        // One more than the 500,000 credit shown, so the alert must carry the server's refusal
        // text and the form must stay visible.
        type(settlement, R.id.edt_amount, "500001");
        click(settlement, R.id.btn_settlement);
        assertEquals("اعتبار شما کافی نیست", alertText());
        assertEquals(View.VISIBLE, settlement.findViewById(R.id.lyt_main).getVisibility());
    }

    @Test
    public void asksForAmountFirst() {
        SettlementActivity settlement = settlement();
        click(settlement, R.id.btn_settlement);
        assertEquals(string(R.string.enter_amount), latestToast());
        assertEquals(0, server.requests("settlements/request"));
    }
}
