/*
 * Shows the user's transactions as a paged list with pull-to-refresh. init resets the list,
 * adapter and layout manager, attaches an endless-scroll listener that asks for later pages, and
 * loads the first page; a swipe calls init again to start over. loadItems appends each page to
 * items, the list the adapter reads. It switches to the empty-state view when that list is still
 * empty after a response or an error.
 */
package com.calmetix.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.android.R;
import com.calmetix.android.adapter.TransactionsAdapter;
import com.calmetix.android.api.ApiService;
import com.calmetix.android.api.ICallBack;
import com.calmetix.android.api.TransactionApi;
import com.calmetix.android.api.response.ApiResponseTransactions;
import com.calmetix.android.helper.ConnectionDetector;
import com.calmetix.android.helper.Itoast;
import com.calmetix.android.listeners.EndlessRecyclerViewScrollListener;
import com.calmetix.android.model.Transaction;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TransactionsActivity extends BaseActivity {

    Retrofit retrofit;
    TransactionApi api;

    /**
     * The same list the adapter holds; loadItems changes it in place and then notifies the adapter
     * of the inserted range.
     */
    List<Transaction> items;
    TransactionsAdapter adapter;

    @BindView(R.id.lyt_not_found)
    ViewGroup lytNotFound;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_transactions)
    RecyclerView rvTransactions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);

        initToolbar(getString(R.string.activity_transactions), "");
        initBackBtn();

        retrofit = ApiService.build(this);
        api = retrofit.create(TransactionApi.class);

        init();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh rebuilds everything from page 0 rather than reloading in
                        // place.
                        init();
                    }
                }
        );
    }

    private void init() {
        showMain();
        swipeRefreshLayout.setRefreshing(true);

        // A new list and adapter drop the earlier pages, so a refresh never mixes old and new
        // rows.
        items = new ArrayList<>();
        adapter = new TransactionsAdapter(items);
        rvTransactions.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTransactions.setLayoutManager(linearLayoutManager);

        // The listener supplies the page number to load next; when offline, a toast is shown and
        // that page is not requested.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!ConnectionDetector.isConnectedToInternet(TransactionsActivity.this)) {
                    Itoast.show(TransactionsActivity.this, getString(R.string.please_check_internet));
                    return;
                }
                loadItems(page);
            }
        };
        // The listener of an earlier init goes, so a refresh leaves one listener asking for pages.
        rvTransactions.clearOnScrollListeners();
        rvTransactions.addOnScrollListener(scrollListener);

        // Page 0 becomes page 1 on the server with 20 transactions per page; for example,
        // onLoadMore with page 2 asks for page 3.
        loadItems(0);
    }

    private void loadItems(int page) {
        // the API pages are 1-based
        Call<ApiResponseTransactions> call = api.index(userSession.getUserToken(), page + 1, 20);
        ICallBack<ApiResponseTransactions> callBack = new ICallBack<>(this, false);
        callBack.setOnResponseListener(new ICallBack.OnResponseListener<ApiResponseTransactions>()
        {
            @Override
            public void onResponse(Response<ApiResponseTransactions> response) {
                ApiResponseTransactions data = response.body();
                if (data.transactions != null) {
                    // The insert position is read before addAll: with 20 rows shown and 20 more
                    // received, this notifies notifyItemRangeInserted(20, 20).
                    int curSize = adapter.getItemCount();
                    items.addAll(data.transactions);
                    adapter.notifyItemRangeInserted(curSize, data.transactions.size());
                    showMain();
                }
                // Checked even when transactions is null, so an empty first page shows the
                // not-found view.
                if (items.size() == 0) {
                    showNotFound();
                }
                // The refresh indicator turned on by init is cleared once a response has been
                // handled, as it is after an error.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        callBack.setOnErrorListener(new ICallBack.OnErrorListener() {
            @Override
            public void onError(String errorMessage) {
                // Only an empty list switches to the not-found view, so rows already shown stay
                // visible when a later page fails.
                if (items != null && items.size() == 0) {
                    showNotFound();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        call.enqueue(callBack);
    }

    private void showMain() {
        rvTransactions.setVisibility(View.VISIBLE);
        lytNotFound.setVisibility(View.GONE);
    }

    private void showNotFound() {
        rvTransactions.setVisibility(View.GONE);
        lytNotFound.setVisibility(View.VISIBLE);
    }
}
