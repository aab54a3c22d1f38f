/*
 * Shows a logo briefly and then routes the user. When offline, it shows a reload panel; with a
 * logged-in session, it makes an init-data call and goes on to MainActivity; otherwise it opens
 * LoginActivity. goToMain holds all the routing and is used both by the delayed start and by the
 * reload link. The init call's response body is never read: which callback fires decides the next
 * screen.
 */
package com.calmetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmetix.android.R;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.UserApi;
import com.calmetix.android.api.response.ApiResponseUserInitData;
import com.calmetix.android.helper.ConnectionDetector;
import com.calmetix.android.helper.Itoast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.lyt_reload)
    ViewGroup lytReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        showLogo();

        // goToMain runs 500 ms after creation on a Handler of the main thread, so the logo is
        // visible for at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        }, 500);
    }

    private void goToMain() {
        // When offline, the reload panel replaces the logo and nothing is requested; tapping
        // reload repeats the whole check.
        if (!ConnectionDetector.isConnectedToInternet(this)) {
            showReload();
            Itoast.show(this, getString(R.string.internet_error));
            return;
        }

        if (userSession.isLoggedIn()) {
            Retrofit retrofit = ApiService.build(this);
            UserApi userApi = retrofit.create(UserApi.class);

            Call<ApiResponseUserInitData> call = userApi.initData(userSession.getUserToken());
            ICallBack<ApiResponseUserInitData> callBack = new ICallBack<>(this, false);
            // Any delivered response leads to MainActivity, while the error listener sends the
            // user to LoginActivity, so a failed check falls back to the login screen.
            callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponseUserInitData>() {
                @Override
                public void onResponse(Response<ApiResponseUserInitData> response) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Every branch finishes this activity after starting the next one, so the
                    // splash never stays on the back stack.
                    finish();
                }
            });

            callBack.setOnErrorListener(new ICallBack.OnErrorListener() {
                @Override
                public void onError(String errorMessage) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            call.enqueue(callBack);
        }
        else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.txt_reload)
    void reloadClick() {
        goToMain();
    }

    private void showLogo() {
        lytReload.setVisibility(View.GONE);
        imgLogo.setVisibility(View.VISIBLE);
    }

    private void showReload() {
        lytReload.setVisibility(View.VISIBLE);
        imgLogo.setVisibility(View.GONE);
    }
}
