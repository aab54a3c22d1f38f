/*
 * Runs the login screen. Email and password are read from two bound fields and checked in a fixed
 * order. If they pass, a login request is sent through `UserApi`. A successful reply fills
 * `userSession` and moves on to `MainActivity`. A rejected reply or a reported error shows an
 * alert dialog. Views and both click handlers are connected by `ButterKnife.bind`, which must run
 * after the layout is set.
 */
package com.calmetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.android.R;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.UserApi;
import com.calmetix.android.api.request.ApiRequestLogin;
import com.calmetix.android.api.response.ApiResponseLogin;
import com.calmetix.android.helper.Idialog;
import com.calmetix.android.helper.Itoast;
import com.calmetix.android.helper.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;


    /**
     * Both values are overwritten on every login click before the request object is built from
     * them.
     */
    String email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow `setContentView`, because it looks the ids up in the inflated
        // layout. Called earlier, the required views would not be found.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    void onLoginClick() {

        // Validation throws at the first failing check, and the catch shows that check's localized
        // message as a toast. The early return means no request is sent. Checks run as: empty
        // email, bad email format, empty password. With both fields blank, only the "enter email"
        // message appears.
        try {
            // input validation
            email = edtEmail.getText().toString().trim();
            // Both inputs are trimmed, so a password typed as " abc " is sent as "abc".
            password = edtPassword.getText().toString().trim();

            if (email.isEmpty()) {
                throw new Exception(getString(R.string.enter_email));
            } else if (!Validator.isEmail(email)) {
                throw new Exception(getString(R.string.invalid_email));
            } else if (password.isEmpty()) {
                throw new Exception(getString(R.string.enter_password));
            }
        } catch (Exception ex) {
            Itoast.show(this, ex.getMessage());
            return;
        }

        // A Retrofit instance and `UserApi` are built fresh on each click.
        UserApi userApi = ApiService.build(this).create(UserApi.class);
        ApiRequestLogin input = new ApiRequestLogin();
        input.email = email;
        input.password = password;

        Call<ApiResponseLogin> call = userApi.login(input);
        ICallBack<ApiResponseLogin> iCallback = new ICallBack<>(this, new Callback<ApiResponseLogin>() {

            @Override
            public void onResponse(Call<ApiResponseLogin> call, Response<ApiResponseLogin> response) {
                ApiResponseLogin result = response.body();

                // Any reply with `success` false shows the same generic invalid-login alert,
                // whatever the server said.
                if (!result.success) {
                    Idialog.alert(LoginActivity.this, getString(R.string.error), getString(R.string.invalid_login));
                } else {
                    // Created login session
                    userSession.createLoginSession(result.data.token, result.user.name, result.user.email, result.user.profile.account_number);
                    Itoast.show(LoginActivity.this, getString(R.string.login_successfully));
                    // start main activity
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen, so Back from `MainActivity` does not
                    // return to it.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ApiResponseLogin> call, Throwable t) {
            }

        });
        // The error listener is attached before `enqueue`, so it is in place before any reply can
        // arrive.
        iCallback.setOnErrorListener(new ICallBack.OnErrorListener() {
            @Override
            public void onError(String message) {
                Idialog.alert(LoginActivity.this,getString(R.string.error),message);
            }
        });

        // `enqueue` runs the request in the background. On Android, Retrofit delivers the
        // callbacks on the main thread, where the dialogs and the activity start are safe to call.
        call.enqueue(iCallback);
    }

    @OnClick(R.id.txt_forgot_password)
    void onForgotPasswordClick() {
        // The login screen is not finished here, so Back from the forgot-password screen lands
        // here again.
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

}
