/*
 * Scans QR codes with the camera through `ZXingScannerView`, working in one of two modes. When the
 * starting intent carries `QR_CODE_DIRECT` as true, a scanned text is handed to `TransferActivity`
 * and this screen closes. Otherwise the text goes back to the caller as a `RESULT_OK` result. The
 * camera starts in `onResume` and stops in `onPause`. On API 23 and above, camera permission is
 * requested in `onCreate`, and the result handler restarts or closes the screen.
 */
package com.calmetix.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.calmetix.android.Constants;
import com.calmetix.android.R;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrReaderActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    /**
     * Payment mode is on only when the extra is present and true. A missing extra means result
     * mode.
     */
    private boolean paymentWithQrCode;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qr_reader);

        if (getIntent().hasExtra(Constants.QR_CODE_DIRECT)){
            paymentWithQrCode = getIntent().getExtras().getBoolean(Constants.QR_CODE_DIRECT, false);
        } else {
            paymentWithQrCode = false;
        }

        isPermissionGranted();
        // The scanner view replaces the layout set earlier as the whole content view.
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is registered before the camera starts, so the first decoded code
        // reaches `handleResult`.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        String result = rawResult.getText();

        // A null or empty decode is ignored, and scanning continues.
        if (result != null && !result.isEmpty()) {
            if (paymentWithQrCode) {
                Intent intent = new Intent(this, TransferActivity.class);
                intent.putExtra(Constants.QR_CODE, result);
                startActivity(intent);
                // Finishing here means Back from the transfer screen skips the scanner.
                finish();

            } else {
                Intent intent = new Intent();
                intent.putExtra(Constants.QR_CODE, result);
                // The caller reads the scanned text from the `QR_CODE` extra of this result.
                setResult(RESULT_OK, intent);
                finish();
            }

        }

        // After delivering a result the scanner waits, and resuming the preview lets it decode
        // again. That is what keeps scanning after an empty read.
        mScannerView.resumeCameraPreview(this);
    }

    private boolean isPermissionGranted() {
        // Runtime permission checks begin at API 23 (`M`).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Request code 1; the result handler below ignores the code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once permission is granted the screen restarts with its own intent, so the new instance
        // opens the camera, keeps the payment flag and hands its result on to this screen's
        // caller. A denial closes the screen and asks again on the next start.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getIntent()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        }
        finish();
    }
}
