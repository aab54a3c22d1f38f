/*
 * Tests ICallBack, the app's Retrofit callback, both through screens that make requests and by
 * calling onResponse directly. A refused request shows the message from the JSON error body, and a
 * server that can't be reached shows a connection error. An error body not in that form gives the
 * generic api_error text. The tests also check that the please-wait dialog closes once a response
 * arrives, and that the home screen reports a refused credit request only with a generic toast.
 */
package com.calmetix.android.api;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;
import com.calmetix.android.activity.ChargeActivity;
import com.calmetix.android.activity.LoginActivity;
import com.calmetix.android.activity.MainActivity;
import com.calmetix.android.api.response.ApiResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ICallBackTest extends ScreenTestBase {

    @Test
    public void refusalShowsMessageOfErrorBody() {
        // The session holds a token that no sign-in produced, so the charge screen's first request
        // is refused. The alert shows the message from the error body.
        session().createLoginSession("expired", "علی رضایی", "ali@example.com", "1001");
        open(ChargeActivity.class);
        assertEquals("لطفا دوباره وارد حساب کاربری خود شوید", alertText());
    }

    @Test
    public void unreachableServerShowsConnectionError() {
        // Stopping the server makes the call fail without any HTTP response.
        server.stop();
        open(ChargeActivity.class);
        assertEquals("متاسفانه مشکلی در برقراری ارتباط با سرور بوجود آمده است", alertText());
    }

    @Test
    public void errorBodyWithoutApiErrorReportsGenericError() {
        List<String> errors = new ArrayList<>();
        ICallBack<ApiResponse> callBack = new ICallBack<>(open(LoginActivity.class), false);
        callBack.setOnErrorListener(errors::add);
        // Both responses are passed with a null call, which this path does not touch: a 502 with
        // an HTML body and a 401 with an empty body and no media type. Neither body parses as an
        // API error, so each gives api_error exactly once, in order.
        callBack.onResponse(null, Response.<ApiResponse>error(502, ResponseBody.create(MediaType.parse("text/html"), "<html><body>Bad Gateway</body></html>")));
        callBack.onResponse(null, Response.<ApiResponse>error(401, ResponseBody.create(null, "")));
        assertEquals(Arrays.asList(string(R.string.api_error), string(R.string.api_error)), errors);
    }

    @Test
    public void loadingDialogClosesWithResponse() {
        signIn();
        ChargeActivity charge = open(ChargeActivity.class);
        // Two spinner entries mean the PSP list has arrived. By then the latest dialog, the
        // please-wait one, must be closed.
        waitFor(() -> ((Spinner) charge.findViewById(R.id.spn_psp)).getCount() == 2);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.please_wait), ((TextView) loading.findViewById(R.id.txt_idialog_text)).getText().toString());
        assertFalse(loading.isShowing());
    }

    @Test
    public void homeShowsGenericErrorForRefusedCredit() {
        // Unlike the charge screen, the home screen shows the generic api_error toast for the
        // refused credit request. The credit text still becomes visible.
        session().createLoginSession("expired", "علی رضایی", "ali@example.com", "1001");
        MainActivity home = open(MainActivity.class);
        waitFor(() -> home.findViewById(R.id.txt_user_credit).getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.api_error), latestToast());
    }
}
