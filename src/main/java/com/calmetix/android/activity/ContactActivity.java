/*
 * Shows the site's contact page in a WebView, as AboutActivity does, with a loading layout visible
 * while a page loads. onCreate binds views, sets the toolbar and back button, disables zoom
 * controls and loads SITE_URL with the contact path and app=true. The WebViewClient switches to
 * the loading layout on each page start and back to the page on each finish. Links followed inside
 * the view therefore show the loading layout too.
 */
package com.calmetix.android.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.android.Constants;
import com.calmetix.android.R;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView wv;

    @BindView(R.id.lyt_loading)
    ViewGroup lytLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        initToolbar(getString(R.string.activity_contact), "");
        initBackBtn();
        wv.getSettings().setDisplayZoomControls(false);
        wv.getSettings().setBuiltInZoomControls(false);
        // The app=true query goes out on this first load only; pages reached through links use
        // whatever address those links give.
        wv.loadUrl(Constants.SITE_URL + "/page/contact-app?app=true");

        wv.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    super.onPageStarted(view, url, favicon);
                                    showLoading();
                                }


                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    showMain();
                                }
                            }
        );
    }

    /**
     * Each helper leaves exactly one of the two views visible; GONE also removes the hidden one
     * from layout.
     */
    private void showMain() {
        wv.setVisibility(View.VISIBLE);
        lytLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        wv.setVisibility(View.GONE);
        lytLoading.setVisibility(View.VISIBLE);
    }
}
