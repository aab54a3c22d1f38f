/*
 * Connects `MainActivity`'s six annotated fields and two toolbar click methods to views in its
 * layout. The constructor fills the drawer, the navigation view, the main container, the credit
 * text, the progress bar and the menu grid. It attaches debouncing click listeners to the toolbar
 * menu and refresh views, which call `toolbarMenu` and `refresh`. Those two views are kept so that
 * `unbind` can remove their listeners. Like the login binding, `unbind` nulls every field and the
 * target, and a second call throws.
 */
package com.calmetix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.android.R;

import ir.basalam.rtlnavigationview.RtlNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View toolbarNavMenuView;

  private View toolbarNavRefreshView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, covering all views in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup fail with the quoted field
    // name.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", RtlNavigationView.class);
    target.lytMain = Utils.findRequiredViewAsType(source, R.id.lyt_main, "field 'lytMain'", ViewGroup.class);
    target.txtUserCredit = Utils.findRequiredViewAsType(source, R.id.txt_user_credit, "field 'txtUserCredit'", TextView.class);
    target.prbLoading = Utils.findRequiredViewAsType(source, R.id.prb_loading, "field 'prbLoading'", ProgressBar.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    // The menu button opens or closes the drawer through `toolbarMenu`.
    view = Utils.findRequiredView(source, R.id.toolbar_nav_menu, "method 'toolbarMenu'");
    toolbarNavMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarMenu();
      }
    });
    // The refresh button reloads the user's credit through `refresh`.
    view = Utils.findRequiredView(source, R.id.toolbar_nav_refresh, "method 'refresh'");
    toolbarNavRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A non-null target marks the bindings as live. The second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.lytMain = null;
    target.txtUserCredit = null;
    target.prbLoading = null;
    target.rvMenu = null;

    // The anonymous listeners hold a reference to the activity. Removing them means the views no
    // longer keep the activity alive.
    toolbarNavMenuView.setOnClickListener(null);
    toolbarNavMenuView = null;
    toolbarNavRefreshView.setOnClickListener(null);
    toolbarNavRefreshView = null;
  }
}
