/*
 * Screen tests for the two-step transfer. Step one takes an amount and an account, and after a
 * server lookup step two shows the recipient for approval. stepOne fills in and submits step one
 * on a newly opened TransferActivity. credit reads the balance from a freshly opened home screen,
 * so each balance reflects the server after the latest action. The tests cover a full move of
 * credit between two accounts, an unknown account, an approval refused because credit dropped in
 * the meantime, and input checks that must fail before any request.
 */
package com.calmetix.android.activity;

import android.view.View;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.SettlementApi;
import com.calmetix.android.api.request.ApiRequestSettlement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TransferActivityTest extends ScreenTestBase {

    /**
     * Each call opens a new TransferActivity, so earlier calls in the same test leave no typed
     * text behind.
     */
    private TransferActivity stepOne(String amount, String account) {
        TransferActivity transfer = open(TransferActivity.class);
        type(transfer, R.id.edt_amount, amount);
        type(transfer, R.id.edt_account, account);
        click(transfer, R.id.btn_next_step);
        return transfer;
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    private static boolean shows(TransferActivity transfer, int id) {
        return transfer.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until the credit text becomes visible, then returns it as formatted on the home
     * screen.
     */
    private String credit() {
        MainActivity home = open(MainActivity.class);
        waitFor(() -> home.findViewById(R.id.txt_user_credit).getVisibility() == View.VISIBLE);
        return text(home, R.id.txt_user_credit);
    }

    @Test
    public void confirmsRecipientThenMovesCredit() {
        signIn();
        TransferActivity transfer = stepOne("120000", "1002");
        waitFor(() -> shows(transfer, R.id.lyt_step2));
        // Step two echoes the amount with grouping and the currency, the account as typed, and the
        // recipient's name.
        assertEquals("120,000  ریال", text(transfer, R.id.txt_amount));
        assertEquals("1002", text(transfer, R.id.txt_account));
        assertEquals("سارا احمدی", text(transfer, R.id.txt_name));

        click(transfer, R.id.btn_approve);
        waitFor(() -> shows(transfer, R.id.txt_success_message));
        assertEquals(View.GONE, transfer.findViewById(R.id.lyt_step2).getVisibility());
        // The sender drops to 380,000, and after signing in as the recipient that account shows
        // 320,000. This fits starting credits of 500,000 and 200,000 with 120,000 moved.
        assertEquals("380,000  ریال", credit());

        signIn("sara@example.com", "secret2");
        assertEquals("320,000  ریال", credit());
    }

    @Test
    public void unknownAccountStaysOnStepOne() {
        signIn();
        TransferActivity unknown = stepOne("1000", "9999");
        // An unknown account keeps step one on screen and shows the server's message in the alert.
        assertEquals("حسابی با این شماره یافت نشد", alertText());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.lyt_step1).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.lyt_step2).getVisibility());
    }

    @Test
    public void refusedApprovalGoesBackToStepOne() throws Exception {
        signIn();
        TransferActivity transfer = stepOne("500000", "1002");
        waitFor(() -> shows(transfer, R.id.lyt_step2));
        // Step two was reached with 500000. A settlement of 1000 is then sent straight through the
        // API with the same token, outside the UI, so the credit falls below the amount before
        // approval. execute() runs the call synchronously on the test thread.
        ApiRequestSettlement settlement = new ApiRequestSettlement();
        settlement.amount = 1000;
        ApiService.build(transfer).create(SettlementApi.class).request(session().getUserToken(), settlement).execute();

        click(transfer, R.id.btn_approve);
        // The refused approval returns to step one and keeps the typed account.
        assertEquals("اعتبار شما کافی نیست", alertText());
        waitFor(() -> shows(transfer, R.id.lyt_step1));
        assertEquals("1002", text(transfer, R.id.edt_account));
    }

    @Test
    public void validatesInOrderBeforeAnyRequest() {
        signIn();
        // A single space counts as empty, so the input must be trimmed before it is checked. The
        // checks run in this order: empty amount, invalid (zero) amount, then empty account, and
        // none of them sends a transfers request.
        stepOne(" ", "1002");
        assertEquals(string(R.string.empty_amount), latestToast());
        stepOne("0", "1002");
        assertEquals(string(R.string.invalid_amount), latestToast());
        stepOne("1000", " ");
        assertEquals(string(R.string.empty_account), latestToast());
        assertEquals(0, server.requests("transfers/"));
    }
}
