/*
 * Fills a transaction view holder's four text view fields from its row view by id, and unbind
 * nulls them again. unbind throws if it is called a second time.
 */
package com.calmetix.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class TransactionsAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
    private TransactionsAdapter.TransactionViewHolder target;

    @UiThread
    public TransactionsAdapter$TransactionViewHolder_ViewBinding(TransactionsAdapter.TransactionViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'icon'", TextView.class);
        // The amount field is bound to the txt_title id, so the row layout's title view shows the
        // amount.
        target.amount = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'amount'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'description'", TextView.class);
        target.created = Utils.findRequiredViewAsType(source, R.id.txt_created, "field 'created'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionsAdapter.TransactionViewHolder target = this.target;
        // The check and the clearing of the target come first, so a repeated call fails before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.amount = null;
        target.description = null;
        target.created = null;
    }
}
