/*
 * Fills an item view holder's icon and title text view fields from its item view by id, and unbind
 * nulls them again. A second unbind call throws because the target is cleared first.
 */
package com.calmetix.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class GridItemsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private GridItemsAdapter.ItemViewHolder target;

    @UiThread
    public GridItemsAdapter$ItemViewHolder_ViewBinding(GridItemsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the item layout or is not a TextView, so any custom
        // layout given to the adapter must contain both.
        target.icon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'icon'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridItemsAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
    }
}
