/*
 * Fills platform simple spinner rows with Item titles. Both the closed view and each drop-down row
 * get right-to-left direction and right gravity. Item.id is reported as the row id.
 */
package com.calmetix.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calmetix.android.model.Item;

import java.util.List;

/**
 * Spinner adapter that shows each item's title right-to-left; the row id is the item's id, so
 * getSelectedItemId gives the id the server knows the item by.
 */
public class RtlSpinnerAdapter extends ArrayAdapter<Item> {

    public RtlSpinnerAdapter(Context context, List<Item> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rtl(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rtl(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Assumes the simple_spinner layouts have a TextView as their root. The title replaces
     * ArrayAdapter's toString text, and recycled rows have direction and gravity set again on
     * every bind.
     */
    private View rtl(View view, int position) {
        TextView text = (TextView) view;
        text.setText(getItem(position).title);
        text.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        return view;
    }
}
