/*
 * Runs the main screen shown after login. `onCreate` binds the views, sets up the toolbar and the
 * right-side drawer, and wires each drawer item to a screen or to a logout confirmation. It fills
 * the drawer header from `userSession`, builds the grid of shortcut buttons, and registers for
 * push notifications. The `userApi` created in `onCreate` is shared by the credit refresh and the
 * push registration, so it must exist before either runs. The user's credit is reloaded on every
 * `onResume` and on the toolbar refresh button. While it loads, a progress bar stands in for the
 * credit text.
 */
package com.calmetix.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ronash.pushe.Pushe;

import com.calmetix.android.Constants;
import com.calmetix.android.R;
import com.calmetix.android.adapter.GridItemsAdapter;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.UserApi;
import com.calmetix.android.api.response.ApiResponse;
import com.calmetix.android.api.response.ApiResponseUserInitData;
import com.calmetix.android.helper.Idialog;
import com.calmetix.android.helper.Itoast;
import com.calmetix.android.helper.Utility;
import com.calmetix.android.libs.RtlGridLayoutManager;
import com.calmetix.android.model.Item;

import ir.basalam.rtlnavigationview.RtlNavigationView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivity extends BaseActivity {

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation)
    RtlNavigationView navigationView;
    @BindView(R.id.lyt_main)
    ViewGroup lytMain;
    @BindView(R.id.txt_user_credit)
    TextView txtUserCredit;
    @BindView(R.id.prb_loading)
    ProgressBar prbLoading;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * These two views live in the navigation header, not in the bound layout. They are looked up
     * by hand in `onCreate`.
     */
    TextView txtNavigationName, txtNavigationEmail;
    ActionBarDrawerToggle actionBarDrawerToggle;
    // use for api calling
    Retrofit retrofit;
    UserApi userApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // `toolbar` is not declared in this class, so it is the field inherited from
        // `BaseActivity`.
        toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        // The toggle ties the action bar to the drawer. Its state is synced here and again in
        // `onPostCreate`, once the drawer has restored its open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();


        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each item starts its screen without finishing this one, so Back returns to the
                // main screen.
                switch (item.getItemId()) {
                    case R.id.nm_charge: // charge
                        startActivity(new Intent(MainActivity.this, ChargeActivity.class));
                        break;

                    case R.id.nm_transfer: // transfer
                        startActivity(new Intent(MainActivity.this, TransferActivity.class));
                        break;
                    case R.id.nm_settlement: // settlement
                        startActivity(new Intent(MainActivity.this, SettlementActivity.class));
                        break;

                    case R.id.nm_transactions: // transactions
                        startActivity(new Intent(MainActivity.this, TransactionsActivity.class));
                        break;

                    case R.id.nm_contact: // contact us
                        startActivity(new Intent(MainActivity.this, ContactActivity.class));
                        break;

                    case R.id.nm_about: // about
                        startActivity(new Intent(MainActivity.this, AboutActivity.class));
                        break;

                    case R.id.nm_logout: // logout
                        Idialog.confirm(MainActivity.this, getString(R.string.alert), getString(R.string.logout_message), new Idialog.IdialogListner() {
                            @Override
                            public void onClick() {
                                // Logout runs only when a session exists. The jump to the login
                                // screen and the `finish` happen either way, so the main screen
                                // leaves the back stack.
                                if (userSession.isLoggedIn()) {
                                    userSession.logoutUser();
                                }
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                finish();
                            }
                        }, null);
                        break;

                }
                // Returning false tells `NavigationView` not to show the tapped item as selected.
                return false;
            }
        });

        // Header index 0 is the first header view. Both text views are expected inside it.
        txtNavigationName = navigationView.getHeaderView(0).findViewById(R.id.txt_nm_name);
        txtNavigationEmail = navigationView.getHeaderView(0).findViewById(R.id.txt_nm_email);

        // Name and email come from the values stored in the session at login.
        txtNavigationName.setText(userSession.getName());
        txtNavigationEmail.setText(userSession.getEmail());

        // set font typeface in nav menu
        Typeface typeface = Typeface.createFromAsset(getAssets(), Constants.FONT_PATH);
        navigationView.setTypeface(typeface);

        // init api service
        retrofit = ApiService.build(this);
        userApi = retrofit.create(UserApi.class);

        // The shortcut grid is built before push setup.
        loadMain();

        // Push setup sends its request through `userApi`, so it must come after the service is
        // created above.
        initPushNotification();

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after `onPostCreate` makes the drawer indicator match the drawer state restored
        // from `savedInstanceState`.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.toolbar_nav_menu)
    void toolbarMenu() {
        // The drawer opens from the right edge, matching the RTL navigation view. The button
        // toggles it: it closes the drawer if open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    private void loadMain() {
        // Buttons for menu items
        RtlGridLayoutManager gridLayoutManager = new RtlGridLayoutManager(this, 2);
        rvMenu.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the grid scrolls with its parent rather than on its own.
        // Making it non-focusable keeps it from taking focus.
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setFocusable(false);

        // Each item's id, 1 to 6, is matched by a case in the click switch below. A new item needs
        // both an entry here and a case there. The list is final because the listener reads from
        // it.
        final List<Item> menuItems = new ArrayList<>();
        menuItems.add(new Item(1, getString(R.string.nm_charge), "{fa-credit-card}"));
        menuItems.add(new Item(2, getString(R.string.nm_transfer), "{fa-exchange}"));
        menuItems.add(new Item(3, getString(R.string.payment_qrcode), "{fa-qrcode}"));
        menuItems.add(new Item(4, getString(R.string.nm_settlement), "{fa-dollar}"));
        menuItems.add(new Item(5, getString(R.string.nm_transactions), "{fa-list}"));
        menuItems.add(new Item(6, getString(R.string.nm_contact), "{fa-envelope}"));


        GridItemsAdapter adapter = new GridItemsAdapter(menuItems);

        rvMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridItemsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = null;

                // The adapter position indexes this same list, so item order here sets which item
                // a tap resolves to.
                Item selected = menuItems.get(position);

                switch (selected.id) {
                    case 1:
                        intent = new Intent(MainActivity.this, ChargeActivity.class);
                        break;
                    case 2:
                        intent = new Intent(MainActivity.this, TransferActivity.class);
                        break;
                    case 3:
                        intent = new Intent(MainActivity.this, QrReaderActivity.class);
                        // The flag tells `QrReaderActivity` to open `TransferActivity` with the
                        // scanned text instead of returning it to this screen.
                        intent.putExtra(Constants.QR_CODE_DIRECT, true);
                        break;
                    case 4:
                        intent = new Intent(MainActivity.this, SettlementActivity.class);
                        break;
                    case 5:
                        intent = new Intent(MainActivity.this, TransactionsActivity.class);
                        break;
                    case 6:
                        intent = new Intent(MainActivity.this, ContactActivity.class);
                        break;
                }


                startActivity(intent);
            }
        });
    }

    private void refreshUserCredit() {
        // The spinner replaces the credit text until one of the two listeners below calls
        // `showUserCredit`.
        showLoading();

        // The session token authorizes the request.
        Call<ApiResponseUserInitData> call = userApi.initData(userSession.getUserToken());
        ICallBack<ApiResponseUserInitData> iCall = new ICallBack<>(this, false);
        iCall.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponseUserInitData>() {
            @Override
            public void onResponse(Response<ApiResponseUserInitData> response) {
                ApiResponseUserInitData result = response.body();
                // The reply's `userCredit` is formatted by `Utility.priceFormat` before display.
                txtUserCredit.setText(Utility.priceFormat(result.userCredit));

                showUserCredit();
            }
        });

        iCall.setOnErrorListener(new ICallBack.OnErrorListener() {
            @Override
            public void onError(String message) {
                // On error only a generic toast is shown. The credit text is made visible again
                // with its previous value, so the spinner does not stay up.
                Itoast.show(MainActivity.this, getString(R.string.api_error));
                showUserCredit();
            }
        });

        call.enqueue(iCall);
    }

    private void showUserCredit() {
        txtUserCredit.setVisibility(View.VISIBLE);
        prbLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        txtUserCredit.setVisibility(View.GONE);
        prbLoading.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_nav_refresh)
    void refresh() {
        refreshUserCredit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // `onResume` also runs after `onCreate`, so this covers the first load and every return
        // from another screen, such as a charge or transfer.
        refreshUserCredit();
    }

    private void initPushNotification() {
        Pushe.initialize(this, true);

        // `PUSH_ID` in preferences is a boolean flag, not the id. The id is sent only while the
        // flag is false and Pushe reports itself initialized. The flag is set once the server
        // answers with `state` true. Otherwise the next `onCreate` tries again.
        if (!pref.read(Constants.PUSH_ID, false) && Pushe.isPusheInitialized(this)) {
            String pushId = Pushe.getPusheId(this);

            Call<ApiResponse> call = userApi.setPushId(userSession.getUserToken(), pushId);

            ICallBack<ApiResponse> iCall = new ICallBack<>(this, false);
            iCall.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponse>() {
                @Override
                public void onResponse(Response<ApiResponse> response) {
                    ApiResponse result = response.body();

                    if (result.state) {
                        pref.write(Constants.PUSH_ID, true);
                    }
                }
            });
            call.enqueue(iCall);

        }
    }
}
