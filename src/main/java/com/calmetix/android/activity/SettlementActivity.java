/*
 * Lets a logged-in user request a payout of their credit to one of their bank accounts. onCreate
 * builds the SettlementApi client. loadInitData then fetches the user's credit and the lists of
 * settlement types and bank accounts, and fills the credit label and both spinners. A tap on the
 * settlement button runs validate, which copies the input into the amount, settlementTypeId and
 * bankAccountId fields; the request is sent only after that and is built from those fields.
 * showMain and showSuccessMessage switch between the form and the success text, so exactly one of
 * them is visible.
 */
package com.calmetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.android.R;
import com.calmetix.android.adapter.RtlSpinnerAdapter;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.SettlementApi;
import com.calmetix.android.api.request.ApiRequestSettlement;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.api.response.ApiResponseSettlementInitData;
import com.calmetix.android.helper.Idialog;
import com.calmetix.android.helper.Itoast;
import com.calmetix.android.helper.Utility;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettlementActivity extends BaseActivity {

    /**
     * Set once in onCreate and reused by both requests; they must exist before loadInitData runs.
     */
    Retrofit retrofit;
    SettlementApi api;

    @BindView(R.id.lyt_main)
    ViewGroup lytMain;
    @BindView(R.id.txt_success_message)
    TextView txtSuccessMessage;
    @BindView(R.id.txt_user_credit)
    TextView txtUserCredit;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.spn_settlement_type)
    Spinner spnSettlementType;
    @BindView(R.id.spn_bank_account)
    Spinner spnBankAccount;

    /**
     * Written only by a successful validate and read right after by btnSettlementClick, so they
     * hold the last validated input, not the live view state.
     */
    int amount;
    long settlementTypeId;
    long bankAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);

        initToolbar(getString(R.string.activity_settlement), "");
        initBackBtn();

        retrofit = ApiService.build(this);
        api = retrofit.create(SettlementApi.class);

        // Must come after api is created, since loadInitData calls api.initData at once.
        loadInitData();
    }

    private void loadInitData() {
        // The form is shown before the data arrives, so the spinners stay empty until the response
        // fills them.
        showMain();
        Call<ApiResponseSettlementInitData> call = api.initData(userSession.getUserToken());
        ICallBack<ApiResponseSettlementInitData> callBack = new ICallBack<>(this);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponseSettlementInitData>()
        {
            @Override
            public void onResponse(Response<ApiResponseSettlementInitData> response) {
                ApiResponseSettlementInitData res = response.body();
                // The numeric credit is turned into a string and then passed to
                // Utility.priceFormat for display.
                String userCreditText = Utility.priceFormat(String.valueOf(res.userCredit));
                txtUserCredit.setText(userCreditText);

                // Each spinner gets its own adapter over the matching list from the response; the
                // selected item id read later comes from this adapter.
                RtlSpinnerAdapter settlementTypeSpinnerAdapter = new RtlSpinnerAdapter(SettlementActivity.this, res.settlementTypes);
                spnSettlementType.setAdapter(settlementTypeSpinnerAdapter);

                RtlSpinnerAdapter bankAccountSpinnerAdapter = new RtlSpinnerAdapter(SettlementActivity.this, res.bankAccounts);
                spnBankAccount.setAdapter(bankAccountSpinnerAdapter);
            }
        });
        call.enqueue(callBack);
    }

    @OnClick(R.id.btn_settlement)
    void btnSettlementClick() {
        // validate has already shown a toast for the bad input, so this just stops.
        if (!validate()) {
            return;
        }

        ApiRequestSettlement request = new ApiRequestSettlement();
        request.amount = amount;
        request.settlementTypeId = settlementTypeId;
        request.bankAccountId = bankAccountId;

        Call<ApiResponse> call = api.request(userSession.getUserToken(), request);
        ICallBack<ApiResponse> callBack = new ICallBack<>(this);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponse>()
        {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                // On an unsuccessful HTTP response the user sees a generic toast and the screen
                // closes instead of staying open for a retry.
                if (!response.isSuccessful()) {
                    Itoast.show(SettlementActivity.this, getString(R.string.api_error));
                    SettlementActivity.this.finish();
                    return;
                }

                ApiResponse data = response.body();
                // A successful HTTP call can still carry state false; the server's message is then
                // shown in a dialog and the form stays open for another try.
                if (!data.state) {
                    Idialog.alert(SettlementActivity.this, getString(R.string.error), data.message);
                    return;
                }

                showSuccessMessage();
            }
        });
        call.enqueue(callBack);
    }

    private boolean validate() {
        boolean valid = true;
        // Each check throws with a message ready to show, so the single catch toasts the first
        // failing rule and returns false; an empty amount is reported before missing spinner
        // choices.
        try {
            if (edtAmount.getText().toString().isEmpty()) {
                throw new Exception(getString(R.string.enter_amount));
            }
            if (spnSettlementType.getSelectedItem() == null) {
                throw new Exception(getString(R.string.select_settlement_type));
            }
            if (spnBankAccount.getSelectedItem() == null) {
                throw new Exception(getString(R.string.select_bank_account));
            }

            // Integer.valueOf throws NumberFormatException for text such as "12a" or a value above
            // 2147483647, and the catch toasts its message; since that happens before any field is
            // written, a failed validate leaves the previous values untouched.
            amount = Integer.valueOf(edtAmount.getText().toString());
            // getSelectedItemId returns whatever id RtlSpinnerAdapter reports for the selected
            // row.
            settlementTypeId = spnSettlementType.getSelectedItemId();
            bankAccountId = spnBankAccount.getSelectedItemId();
        } catch (Exception e) {
            valid = false;
            Itoast.show(this, e.getMessage());
        }
        return valid;
    }

    private void showMain() {
        lytMain.setVisibility(View.VISIBLE);
        txtSuccessMessage.setVisibility(View.INVISIBLE);
    }

    private void showSuccessMessage() {
        lytMain.setVisibility(View.INVISIBLE);
        txtSuccessMessage.setVisibility(View.VISIBLE);
    }
}
