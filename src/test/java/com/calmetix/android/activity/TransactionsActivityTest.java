/*
 * Screen tests for the transaction list. Each test signs in, opens TransactionsActivity and waits
 * on the RecyclerView adapter's item count or on the not-found layout. It then checks row texts
 * and colours and how many list requests reached the server. firstPage is the shared setup, and it
 * leaves exactly one 20-row page laid out so that callers can read rows. Paging is checked through
 * request paths: page 2 of size 20 must be requested once the last row of page one is scrolled to.
 */
package com.calmetix.android.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calmetix.android.R;
import com.calmetix.android.ScreenTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TransactionsActivityTest extends ScreenTestBase {

    /**
     * Reads the text of the TextView with the given id inside one row. It throws
     * ClassCastException if that view is not a TextView, and NullPointerException if the row has
     * no view with that id.
     */
    private static String row(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list, once the first page of 20 rows has been laid out. */
    private static RecyclerView firstPage() {
        signIn();
        RecyclerView list = open(TransactionsActivity.class).findViewById(R.id.rv_transactions);
        // 20 is one full page. The list is read only after idle(), because
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out view
        // holder.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        idle();
        return list;
    }

    @Test
    public void listsNewestFirstAndLoadsNextPageOnScroll() {
        RecyclerView list = firstPage();
        // Exactly one request starts with this prefix, so the first page came from a single call.
        assertEquals(1, server.requests("transactions/index/"));

        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest row's timestamp is shown as a Persian calendar date followed by a 24-hour
        // time.
        assertEquals("1403/03/02 18:27:00", row(newest, R.id.txt_created));
        assertEquals("خرید", row(newest, R.id.txt_description));

        // Scrolling to position 19, the last row of page one, must fetch the next page. The count
        // going from 20 to 22 means that page added two rows.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals(1, server.requests("transactions/index/2/20"));
    }

    @Test
    public void refreshLoadsNextPageOnce() throws Exception {
        // OnRefreshListener is private in SwipeRefreshLayout, so it is read by reflection and
        // called the way a swipe would call it. getDeclaredField throws NoSuchFieldException if
        // the library names the field otherwise.
        RecyclerView list = firstPage();
        SwipeRefreshLayout swipe = list.getRootView().findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After the refresh, the list must be back to one page with the indicator off before
        // paging again.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && !swipe.isRefreshing());
        idle();

        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // The pause and idle() give any second page-2 load time to arrive. The count staying at
        // 22, with a single page-2 request, shows that the refresh left paging able to load the
        // next page only once.
        Thread.sleep(200);
        idle();
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals(1, server.requests("transactions/index/2/20"));
    }

    @Test
    public void failedLoadStopsRefreshIndicator() {
        signIn();
        // With the server stopped before the screen opens, the first load fails. The not-found
        // layout must show and the refresh indicator must not keep spinning.
        server.stop();
        TransactionsActivity transactions = open(TransactionsActivity.class);
        waitFor(() -> transactions.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE);
        assertFalse(((SwipeRefreshLayout) transactions.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void amountSignShowsAsColourAndArrow() {
        RecyclerView list = firstPage();

        View out = list.findViewHolderForAdapterPosition(0).itemView;
        // The amount text carries no sign. Direction shows only as red with an up arrow for row 0
        // and green with a down arrow for row 1, and the arrows are glyph names written in braces.
        assertEquals("110,000  ریال", row(out, R.id.txt_title));
        assertEquals(Color.rgb(255, 0, 0), ((TextView) out.findViewById(R.id.txt_title)).getCurrentTextColor());
        assertEquals("{fa-long-arrow-up}", row(out, R.id.txt_icon));

        View in = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("210,000  ریال", row(in, R.id.txt_title));
        assertEquals(Color.rgb(0, 128, 0), ((TextView) in.findViewById(R.id.txt_title)).getCurrentTextColor());
        assertEquals("{fa-long-arrow-down}", row(in, R.id.txt_icon));
    }

    @Test
    public void emptyListShowsNotFound() {
        // The second account's list comes back empty. The not-found layout shows and the
        // RecyclerView is GONE, not merely empty.
        signIn("sara@example.com", "secret2");
        TransactionsActivity transactions = open(TransactionsActivity.class);
        waitFor(() -> transactions.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, transactions.findViewById(R.id.rv_transactions).getVisibility());
    }
}
