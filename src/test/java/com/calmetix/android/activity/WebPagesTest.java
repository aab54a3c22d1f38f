/*
 * Tests the screens that show a site page in a WebView: the URL they load, the swap between the
 * loading layout and the WebView as the page starts and finishes, and the toolbar's title and back
 * button.
 */
package com.calmetix.android.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.calmetix.android.Constants;
import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends ScreenTestBase {

    /**
     * Robolectric's WebView loads nothing and fires no page callbacks. The helper therefore checks
     * the URL the shadow recorded, then calls the activity's WebViewClient by hand. On start the
     * WebView hides and the loading layout shows; on finish the reverse happens.
     */
    private static void assertLoads(Activity page, String url) {
        WebView web = page.findViewById(R.id.wv);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageStarted(web, url, null);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_loading).getVisibility());
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lyt_loading).getVisibility());
    }

    @Test
    public void aboutPage() {
        AboutActivity about = open(AboutActivity.class);
        assertEquals(string(R.string.activity_about), text(about, R.id.txt_toolbar_title));
        // Both pages append app=true to the site address.
        assertLoads(about, Constants.SITE_URL + "/page/about-app?app=true");
    }

    @Test
    public void contactPage() {
        assertLoads(open(ContactActivity.class), Constants.SITE_URL + "/page/contact-app?app=true");
    }

    @Test
    public void backButtonClosesPage() {
        AboutActivity about = open(AboutActivity.class);
        about.findViewById(R.id.btn_toolbar_back).performClick();
        // A click on the toolbar back button must finish the activity.
        assertEquals(true, about.isFinishing());
    }
}
