package com.calmetix.android.libs;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that always lays its cells out right-to-left, the first one at the right edge.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
