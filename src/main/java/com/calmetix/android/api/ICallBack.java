/*
 * Wraps a Retrofit callback for an Activity, adding a blocking progress dialog and error handling.
 * Construction may open the dialog at once. onResponse and onFailure dismiss it, hand a successful
 * response to either the response listener or the wrapped callback, and turn failures into a
 * message. That message is shown in an alert dialog or passed to an error listener. The error
 * listener can only be set through its setter and is read when the call completes, so it must be
 * set before then.
 */
package com.calmetix.android.api;

import android.app.Activity;
import android.app.Dialog;

import com.calmetix.android.R;
import com.calmetix.android.helper.Idialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ICallBack<T> implements Callback<T> {

    private static final 	String TAG = "ICallback";

    private OnResponseListener<T> onResponseListener;
    private OnErrorListener       onErrorListener;
    private Callback<T>           callback;

    private Activity     activity;
    private Dialog       loadingDialog = null;
    /**
     * Defaults to false, but the constructors without a flag open the dialog regardless of it.
     */
    private boolean      showLoading;


    public ICallBack(Activity activity) {

        this.activity     = activity;

        showLoading();
    }

    public ICallBack(Activity activity, boolean showLoading) {

        this.activity     = activity;
        this.showLoading    = showLoading;

        if (this.showLoading)
            showLoading();
    }

    public ICallBack(Activity activity, Callback<T> callback) {

        this.activity     = activity;
        this.callback     = callback;

        showLoading();
    }

    public ICallBack(Activity activity, Callback<T> callback, boolean showLoading) {

        this.activity     = activity;
        this.callback     = callback;
        this.showLoading    = showLoading;

        if (this.showLoading)
            showLoading();
    }

    public ICallBack(Activity activity, OnResponseListener<T> onResponseListener) {

        this.activity            = activity;
        this.onResponseListener  = onResponseListener;
        this.callback              = null;

        showLoading();
    }

    public ICallBack(Activity activity, OnResponseListener<T> onResponseListener, boolean showLoading) {

        this.activity            = activity;
        this.onResponseListener  = onResponseListener;
        this.showLoading        = showLoading;
        this.callback              = null;

        if (this.showLoading)
            showLoading();
    }

    /**
     * Builds the dialog on the UI thread, so loadingDialog may be assigned after the constructor
     * returns. Without an activity nothing is shown.
     */
    public void showLoading() {

        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = Idialog.progressbar(activity, activity.getString(R.string.please_wait));
                // Non-cancelable, so the user cannot dismiss the wait dialog; it closes only from
                // onResponse or onFailure.
                loadingDialog.setCancelable(false);
            }
        });
    }

    private void showError(final String message) {

        if (activity == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Idialog.alert(activity, activity.getString(R.string.error), message);
            }
        });
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // A response listener, when present, takes precedence and the wrapped callback is then not
        // called. With neither set, the response is dropped.
        if (response.isSuccessful()) {
            //--- calling listener
            if (onResponseListener != null) {
                onResponseListener.onResponse(response);

            //--- calling callback
            } else if (callback != null) {
                callback.onResponse(call, response);
            }

        } else {
            // A body that is empty or not ApiError JSON, such as a proxy's HTML page, is reported
            // with the generic api error message.
            String message = activity.getString(R.string.api_error);
            try {
                // The error body is parsed as ApiError JSON; an empty body yields null.
                String errBody = response.errorBody().string();

                ApiError error = new Gson().fromJson(errBody, ApiError.class);
                if (error != null) {
                    message = error.getMessage();
                }

            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }

            // A non-2xx response goes only to this error path; the wrapped callback's onResponse
            // is not called for it.
            if (onErrorListener == null) {
                showError(message);

            } else {
                onErrorListener.onError(message);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (onErrorListener == null) {
            // The same fixed message is shown for every transport failure; the throwable's details
            // are not included.
            showError("متاسفانه مشکلی در برقراری ارتباط با سرور بوجود آمده است");

        } else {
            onErrorListener.onError("متاسفانه مشکلی در برقراری ارتباط با سرور بوجود آمده است");
        }

        // The wrapped callback still gets onFailure after the message is shown, while a response
        // listener hears nothing about failures.
        if (callback != null) {
            callback.onFailure(call, t);
        }
    }


    /**
     * Replaces any listener given to a constructor; it is read only on a successful response.
     */
    public void setOnResponseListener(OnResponseListener<T> onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public interface OnResponseListener<T> {
        void onResponse(Response<T> result);
    }

    public interface OnErrorListener {
        void onError(String error);
    }
}
