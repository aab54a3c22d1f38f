/*
 * Checks the QR reader's two uses, chosen by the payment_with_qrcode extra. As a payment start it
 * opens TransferActivity with the scanned account; when the transfer screen starts it, it returns
 * the account as its result. The tests also cover the camera permission answer and an empty scan,
 * with camera permission granted before each test.
 */
package com.calmetix.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QrReaderActivityTest extends ScreenTestBase {

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static Result scan(String text) {
        // Builds a scan result with only text and the QR format; raw bytes and result points stay
        // null.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    @Test
    public void paymentScanOpensTransferWithAccount() {
        signIn();
        QrReaderActivity reader = open(QrReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrReaderActivity.class).putExtra("payment_with_qrcode", true));
        // handleResult is called directly in place of a camera decode.
        reader.handleResult(scan("1002"));

        Intent next = nextScreen(reader);
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        // Opening TransferActivity with this intent shows that the account travels in the extras
        // and fills the account field.
        assertEquals("1002", text(open(TransferActivity.class, next), R.id.edt_account));
    }

    @Test
    public void scanReturnsAccountToTransfer() {
        signIn();
        TransferActivity transfer = open(TransferActivity.class);
        click(transfer, R.id.btn_qr_code);
        Intent scanIntent = nextScreen(transfer);
        QrReaderActivity reader = open(QrReaderActivity.class, scanIntent);
        reader.handleResult(scan("1002"));

        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        // Robolectric does not pass results between activities on its own, so the reader's result
        // is delivered to the transfer screen by hand.
        shadowOf(transfer).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        assertEquals("1002", text(transfer, R.id.edt_account));
    }

    @Test
    public void permissionAnswerRestartsOnlyWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrReaderActivity.class).putExtra("payment_with_qrcode", true);
        String[] camera = {Manifest.permission.CAMERA};

        QrReaderActivity granted = open(QrReaderActivity.class, intent);
        // With the permission denied, opening the reader asks for CAMERA; the answer is then fed
        // in with request code 1.
        assertEquals(Manifest.permission.CAMERA, shadowOf(granted).getLastRequestedPermission().requestedPermissions[0]);
        granted.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent restart = shadowOf(granted).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("payment_with_qrcode", false));
        // On grant, the reader restarts itself with the same extra and FORWARD_RESULT, so a caller
        // waiting for a result still gets it from the new instance.
        assertEquals(Intent.FLAG_ACTIVITY_FORWARD_RESULT, restart.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        QrReaderActivity denied = open(QrReaderActivity.class, intent);
        denied.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        // Only the permission request itself was started, not the screen again.
        for (Intent next; (next = shadowOf(denied).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void emptyScanKeepsScanning() {
        QrReaderActivity reader = open(QrReaderActivity.class);
        // Empty text must be ignored, leaving the reader open and starting nothing.
        reader.handleResult(scan(""));
        idle();
        assertFalse(reader.isFinishing());
        assertNull(shadowOf(reader).getNextStartedActivity());
    }
}
