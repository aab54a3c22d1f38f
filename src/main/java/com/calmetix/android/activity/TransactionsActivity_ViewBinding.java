/*
 * Assigns TransactionsActivity's empty-state layout, refresh layout and list from the given root
 * view; no click handlers are bound, so unbind only nulls the three fields and refuses a second
 * call.
 */
package com.calmetix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class TransactionsActivity_ViewBinding implements Unbinder {
  private TransactionsActivity target;

  @UiThread
  public TransactionsActivity_ViewBinding(TransactionsActivity target) {
    // Uses the window decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted name identifies the
    // field in the error otherwise.
    target.lytNotFound = Utils.findRequiredViewAsType(source, R.id.lyt_not_found, "field 'lytNotFound'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rvTransactions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytNotFound = null;
    target.swipeRefreshLayout = null;
    target.rvTransactions = null;
  }
}
