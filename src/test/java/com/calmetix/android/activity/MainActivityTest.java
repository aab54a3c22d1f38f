/*
 * Drives the home screen after a real sign-in. Credit and user name are loaded from the server,
 * and each of the six grid shortcuts and the drawer entries opens its screen. The menu button
 * toggles the right-side drawer, and refresh picks up a credit change made directly through the
 * API. The push id is registered once, and logout goes through a confirm dialog.
 */
package com.calmetix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.SettlementApi;
import com.calmetix.android.api.request.ApiRequestSettlement;
import com.calmetix.android.helper.IPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import co.ronash.pushe.Pushe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ScreenTestBase {

    /**
     * The credit view only turns visible once the home data has arrived, so waiting on it lets
     * later assertions see loaded data.
     */
    private MainActivity home() {
        signIn();
        MainActivity home = open(MainActivity.class);
        waitFor(() -> home.findViewById(R.id.txt_user_credit).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void showsCreditAndUser() {
        MainActivity home = home();
        // The amount is shown with thousands separators, then two spaces and the currency word.
        assertEquals("500,000  ریال", text(home, R.id.txt_user_credit));
        assertEquals(View.GONE, home.findViewById(R.id.prb_loading).getVisibility());
        View header = ((NavigationView) home.findViewById(R.id.navigation)).getHeaderView(0);
        assertEquals("علی رضایی", ((TextView) header.findViewById(R.id.txt_nm_name)).getText().toString());
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        MainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.rv_menu);
        List<Class<? extends Activity>> screens = Arrays.asList(ChargeActivity.class, TransferActivity.class,
                QrReaderActivity.class, SettlementActivity.class, TransactionsActivity.class, ContactActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Scrolling first gets the row laid out, because findViewHolderForAdapterPosition
            // returns null for rows that are not attached.
            grid.scrollToPosition(i);
            idle();
            click(grid.findViewHolderForAdapterPosition(i).itemView);
            Intent next = nextScreen(home);
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Only the third shortcut, the QR reader, must carry payment_with_qrcode as true;
            // every other screen has it false or absent.
            assertEquals(i == 2, next.getBooleanExtra("payment_with_qrcode", false));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = home();
        NavigationView drawer = home.findViewById(R.id.navigation);
        int[] items = {R.id.nm_charge, R.id.nm_transfer, R.id.nm_settlement, R.id.nm_transactions, R.id.nm_contact, R.id.nm_about};
        List<Class<? extends Activity>> screens = Arrays.asList(ChargeActivity.class, TransferActivity.class,
                SettlementActivity.class, TransactionsActivity.class, ContactActivity.class, AboutActivity.class);
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the item's handler as a tap would, without opening the
            // drawer.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens.get(i).getName(), nextScreen(home).getComponent().getClassName());
        }
    }

    @Test
    public void menuButtonOpensAndClosesDrawer() {
        MainActivity home = home();
        DrawerLayout drawerLayout = home.findViewById(R.id.drawerLayout);
        // Nothing draws under Robolectric, so the drawer's slide is moved on by hand.
        click(home, R.id.toolbar_nav_menu);
        waitFor(() -> {
            drawerLayout.computeScroll();
            return drawerLayout.isDrawerOpen(Gravity.RIGHT);
        });
        click(home, R.id.toolbar_nav_menu);
        waitFor(() -> {
            drawerLayout.computeScroll();
            return !drawerLayout.isDrawerVisible(Gravity.RIGHT);
        });
    }

    @Test
    public void refreshShowsCreditChangedElsewhere() throws Exception {
        MainActivity home = home();
        ApiRequestSettlement settlement = new ApiRequestSettlement();
        settlement.amount = 100000;
        // The settlement is sent straight through the API, bypassing the UI, so the screen can
        // only learn of it by refreshing. 500,000 minus 100,000 gives the 400,000 checked below.
        ApiService.build(home).create(SettlementApi.class).request(session().getUserToken(), settlement).execute();
        click(home, R.id.toolbar_nav_refresh);
        waitFor(() -> home.findViewById(R.id.txt_user_credit).getVisibility() == View.VISIBLE);
        assertEquals("400,000  ریال", text(home, R.id.txt_user_credit));
    }

    @Test
    public void registersPushIdOnce() {
        MainActivity home = home();
        // Waits for the push_id flag in the app's preferences to turn true before counting
        // requests to the endpoint.
        waitFor(() -> new IPref(home, "").read("push_id", false));
        assertEquals(1, server.requests("users/setPushId/" + Pushe.getPusheId(home)));

        MainActivity again = open(MainActivity.class);
        waitFor(() -> again.findViewById(R.id.txt_user_credit).getVisibility() == View.VISIBLE);
        // Opening home again must not register the push id a second time, so the total stays at
        // one.
        assertEquals(1, server.requests("users/setPushId/"));
    }

    @Test
    public void logoutClearsSessionAfterConfirm() {
        MainActivity home = home();
        NavigationView drawer = home.findViewById(R.id.navigation);
        drawer.getMenu().performIdentifierAction(R.id.nm_logout, 0);
        // Choosing no must leave the session intact; only yes clears it, opens login and finishes
        // home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_idialog_no).performClick();
        assertTrue(session().isLoggedIn());

        drawer.getMenu().performIdentifierAction(R.id.nm_logout, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_idialog_yes).performClick();
        assertFalse(session().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
