/*
 * Runs a two-step credit transfer. Step 1 reads the amount and the destination account and asks
 * the server to confirm the recipient; the account can be typed, passed in the launching intent,
 * or returned from QrReaderActivity. On success, step 2 shows the formatted amount, the account
 * number and the recipient's name. Approving sends the same requestTransfer object built in step
 * 1, so both calls carry the same data. The three show methods keep exactly one of step 1, step 2
 * and the success text visible.
 */
package com.calmetix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.android.Constants;
import com.calmetix.android.R;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.TransferApi;
import com.calmetix.android.api.request.ApiRequestTransfer;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.api.response.ApiResponseTransferStep1;
import com.calmetix.android.helper.Idialog;
import com.calmetix.android.helper.Itoast;
import com.calmetix.android.helper.Utility;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TransferActivity extends BaseActivity {

    Retrofit retrofit;
    TransferApi api;

    @BindView(R.id.lyt_step1)
    ViewGroup lytStep1;
    @BindView(R.id.lyt_step2)
    ViewGroup lytStep2;
    @BindView(R.id.txt_success_message)
    TextView txtSuccessMessage;

    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.edt_account)
    EditText edtAccount;

    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_account)
    TextView txtAccount;
    @BindView(R.id.txt_name)
    TextView txtName;

    /**
     * Created in btnNextStepClick and reused by btnApproveClick; it stays null until step 1 has
     * been submitted.
     */
    ApiRequestTransfer requestTransfer;
    /**
     * Request code that ties the QR reader's result back to onActivityResult.
     */
    public static final int qrReaderActivityRequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);

        initToolbar(getString(R.string.activity_transfer), "");
        initBackBtn();

        retrofit = ApiService.build(this);
        api = retrofit.create(TransferApi.class);

        // When present and not null, the user_credit extra is put into the account field, so a
        // caller can open the screen with the destination already filled in.
        if (getIntent().hasExtra(Constants.QR_CODE)) {
            String account = getIntent().getExtras().getString(Constants.QR_CODE, null);
            if (account != null) {
                edtAccount.setText(account);
            }
        }

        showStep1();
    }

    @OnClick(R.id.btn_qr_code)
    void btnQrCodeClick() {
        Intent intent = new Intent(this, QrReaderActivity.class);
        startActivityForResult(intent, qrReaderActivityRequestCode);
    }

    @OnClick(R.id.btn_next_step)
    void btnNextStepClick() {
        // Declared final so the step 1 callback can reuse the parsed amount for display.
        final int amount;
        final String account;

        try {
            // Checks run in order and the first failure's message is toasted: empty text, then
            // text parseInt rejects such as "12a" (NumberFormatException), then zero or negative
            // such as "0", then an empty account.
            if (edtAmount.getText().toString().trim().isEmpty()) {
                throw new Exception(getString(R.string.empty_amount));
            }
            amount = Integer.parseInt(edtAmount.getText().toString().trim());
            if (amount <= 0) {
                throw new Exception(getString(R.string.invalid_amount));
            }
            account = edtAccount.getText().toString().trim();
            if (account.isEmpty()) {
                throw new Exception(getString(R.string.empty_account));
            }
        } catch (Exception e) {
            Itoast.show(this, e.getMessage());
            return;
        }

        // A new request object replaces any earlier one, so approval always uses the latest
        // validated amount and account.
        requestTransfer = new ApiRequestTransfer();
        requestTransfer.amount  = amount;
        requestTransfer.account = account;
        Call<ApiResponseTransferStep1> call = api.step1(userSession.getUserToken(), requestTransfer);
        ICallBack<ApiResponseTransferStep1> callBack = new ICallBack<>(this);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponseTransferStep1>()
        {
            @Override
            public void onResponse(Response<ApiResponseTransferStep1> response) {
                ApiResponseTransferStep1 data = response.body();
                // With state false the server's message is shown in a dialog and the screen stays
                // on step 1.
                if (!data.state) {
                    Idialog.alert(TransferActivity.this, getString(R.string.error), data.message);
                    return;
                }
                // The displayed amount is the locally parsed value, while the account number and
                // name come from the user record in the server's reply.
                txtAmount.setText(Utility.priceFormat(String.valueOf(amount)));
                txtAccount.setText(data.user.profile.accountNumber);
                txtName.setText(data.user.name);
                showStep2();
            }
        });
        call.enqueue(callBack);
    }

    @OnClick(R.id.btn_approve)
    void btnApproveClick() {
        // Sends requestTransfer unchanged, so edits to the step 1 fields after confirmation have
        // no effect unless step 1 is submitted again.
        Call<ApiResponse> call = api.doTransfer(userSession.getUserToken(), requestTransfer);
        ICallBack<ApiResponse> callBack = new ICallBack<>(this);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponse>()
        {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse data = response.body();
                if (!data.state) {
                    Idialog.alert(TransferActivity.this, getString(R.string.error), data.message);
                    // On rejection the user goes back to step 1 with the fields still filled in,
                    // ready to resubmit.
                    showStep1();
                    return;
                }
                showSuccessMessage();
            }
        });
        call.enqueue(callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for this request code is used; the returned user_credit value, or an
        // empty string if it is absent, replaces the account field.
        if (requestCode == qrReaderActivityRequestCode && resultCode == Activity.RESULT_OK) {
            String account = intent.getExtras().getString(Constants.QR_CODE, "");
            edtAccount.setText(account);
        }
    }

    private void showStep1() {
        lytStep1.setVisibility(View.VISIBLE);
        lytStep2.setVisibility(View.GONE);
        txtSuccessMessage.setVisibility(View.GONE);
    }

    private void showStep2() {
        lytStep1.setVisibility(View.GONE);
        lytStep2.setVisibility(View.VISIBLE);
        txtSuccessMessage.setVisibility(View.GONE);
    }

    private void showSuccessMessage() {
        lytStep1.setVisibility(View.GONE);
        lytStep2.setVisibility(View.GONE);
        txtSuccessMessage.setVisibility(View.VISIBLE);
    }
}
