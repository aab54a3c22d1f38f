/*
 * Lets the user start a charge: it lists payment providers in a spinner and sends the amount and
 * chosen provider to the charge endpoint. onCreate builds one Retrofit instance, shared by both
 * calls, and starts loadPspList. btnPaymentClick validates the inputs, then posts an
 * ApiRequestCharge with the session token. On success the returned paymentUrl opens in whatever
 * app handles it and the screen closes. Both requests are asynchronous, and their replies reach
 * the listeners through ICallBack.
 */
package com.calmetix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.android.R;
import com.calmetix.android.adapter.RtlSpinnerAdapter;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.PspApi;
import com.calmetix.android.api.TransactionApi;
import com.calmetix.android.api.request.ApiRequestCharge;
import com.calmetix.android.api.response.ApiResponseCharge;
import com.calmetix.android.api.response.ApiResponsePspList;
import com.calmetix.android.helper.Idialog;
import com.calmetix.android.helper.Itoast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChargeActivity extends BaseActivity {

    @BindView(R.id.edt_amount)
    EditText edtAmount;

    @BindView(R.id.spn_psp)
    Spinner spnPsp;

    /**
     * Set only after validation passes and read when building the request.
     */
    int amount;
    long pspId;

    Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        initToolbar(getString(R.string.activity_charge), "");
        initBackBtn();
        retrofit = ApiService.build(this);
        loadPspList();
    }

    /**
     * Until this reply arrives the spinner has no adapter, so a tap on payment sees INVALID_ROW_ID
     * and is rejected with please_select_psp.
     */
    private void loadPspList() {
        PspApi pspApi = retrofit.create(PspApi.class);
        Call<ApiResponsePspList> call = pspApi.pspList(userSession.getUserToken());
        ICallBack<ApiResponsePspList> callBack = new ICallBack<>(this);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponsePspList>() {
            @Override
            public void onResponse(Response<ApiResponsePspList> response) {
                ApiResponsePspList res = response.body();
                RtlSpinnerAdapter rtlSpinnerAdapter = new RtlSpinnerAdapter(ChargeActivity.this, res.pspList);
                spnPsp.setAdapter(rtlSpinnerAdapter);
            }
        });
        call.enqueue(callBack);
    }

    @OnClick(R.id.btn_payment)
    void btnPaymentClick() {
        try {

            // Each check throws with a localized message; the catch below shows that message as a
            // toast and returns, so no request is sent.
            if (edtAmount.getText().toString().isEmpty())
                throw new Exception(getString(R.string.enter_amount));

            if (spnPsp.getSelectedItemId() == Spinner.INVALID_ROW_ID)
                throw new Exception(getString(R.string.please_select_psp));

            // parseInt also throws for text it cannot read as an int, for example "12a" or
            // "3000000000", which exceeds 2147483647; that exception's own message is the one
            // toasted.
            amount = Integer.parseInt(edtAmount.getText().toString());
            // The id is whatever RtlSpinnerAdapter reports for the selected row.
            pspId = spnPsp.getSelectedItemId();

        } catch (Exception e) {
            Itoast.show(this, e.getMessage());
            return;
        }

        TransactionApi transactionApi = retrofit.create(TransactionApi.class);
        ApiRequestCharge request = new ApiRequestCharge();
        request.amount = amount;
        request.pspId = pspId;
        Call<ApiResponseCharge> call = transactionApi.charge(userSession.getUserToken(), request);
        ICallBack<ApiResponseCharge> callBack = new ICallBack<>(this);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponseCharge>() {
            @Override
            public void onResponse(Response<ApiResponseCharge> response) {
                ApiResponseCharge res = response.body();
                // A false state shows the server's message in an error dialog and keeps the screen
                // open so the user can try again.
                if (!res.state) {
                    Idialog.alert(ChargeActivity.this, getString(R.string.error), res.message);
                    return;
                }
                // ACTION_VIEW hands the URL to an external app such as a browser, and finish()
                // closes this screen, so going back does not return to the old form.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(res.paymentUrl)));
                finish();
            }
        });
        call.enqueue(callBack);
    }
}
