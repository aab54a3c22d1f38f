/*
 * Sends a password-recovery request for an entered email address. onCreate sets up the layout and
 * toolbar. btnRecoveryPassword trims and checks the address, then posts an
 * ApiRequestForgotPassword through UserApi and reports the reply in a dialog. Validation failures
 * show as toasts and stop before any request is made. Unlike ChargeActivity's calls, the request
 * carries no session token.
 */
package com.calmetix.android.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.android.R;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.UserApi;
import com.calmetix.android.api.request.ApiRequestForgotPassword;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.helper.Idialog;
import com.calmetix.android.helper.Itoast;
import com.calmetix.android.helper.Validator;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_email)
    EditText edtEmail;

    private String email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        initToolbar(getString(R.string.activity_forgot_password), null);
        initBackBtn();
    }

    @OnClick(R.id.btn_recovery_password)
    void btnRecoveryPassword() {
        try {
            // Trimming first means input of only spaces counts as empty, and an address with stray
            // spaces around it is sent without them.
            email = edtEmail.getText().toString().trim();
            if (email.isEmpty())
                throw new Exception(getString(R.string.enter_email));

            // Format checking is left to Validator.isEmail, whose result alone decides whether the
            // request goes out.
            if (!Validator.isEmail(email))
                throw new Exception(getString(R.string.invalid_email));

        } catch (Exception e) {
            Itoast.show(this, e.getMessage());
            return;
        }

        // A new Retrofit instance is built on each tap, rather than kept in a field as
        // ChargeActivity does.
        UserApi userApi = ApiService.build(this).create(UserApi.class);
        ApiRequestForgotPassword apiRequestForgotPassword = new ApiRequestForgotPassword();
        apiRequestForgotPassword.email = email;
        Call<ApiResponse> call = userApi.forgotPassword(apiRequestForgotPassword);
        ICallBack<ApiResponse> back = new ICallBack<ApiResponse>(this);
        back.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponse>() {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse res = response.body();
                // Both outcomes end in a dialog, either an error with the server's message or an
                // alert with check_email, and the screen stays open in both cases.
                if (!res.state) {
                    Idialog.alert(ForgotPasswordActivity.this, getString(R.string.error), res.message);
                    return;
                }
                Idialog.alert(ForgotPasswordActivity.this, getString(R.string.alert), getString(R.string.check_email));
            }
        });
        call.enqueue(back);

    }


}
