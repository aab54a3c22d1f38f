package com.calmetix.android.model;

/**
 * One entry of a grid or spinner: the home screen's shortcuts, and the server's payment
 * providers, settlement types and bank accounts.
 */
public class Item {
    public int id;
    public String title;
    public String icon;

    public Item(int id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
