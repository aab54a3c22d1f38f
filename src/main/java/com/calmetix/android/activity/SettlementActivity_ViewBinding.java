/*
 * Connects SettlementActivity's annotated fields to the views in its layout and routes taps on the
 * settlement button to btnSettlementClick. The constructor looks views up under the given root, so
 * it must run after setContentView. unbind reverses every assignment so the activity no longer
 * holds the views, and it can be called only once.
 */
package com.calmetix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the settlement button.
   */
  private View btnSettlementView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // With no root given, the activity's window decor view is searched, which contains the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to have the stated type; the quoted text names
    // the field in the error raised otherwise.
    target.lytMain = Utils.findRequiredViewAsType(source, R.id.lyt_main, "field 'lytMain'", ViewGroup.class);
    target.txtSuccessMessage = Utils.findRequiredViewAsType(source, R.id.txt_success_message, "field 'txtSuccessMessage'", TextView.class);
    target.txtUserCredit = Utils.findRequiredViewAsType(source, R.id.txt_user_credit, "field 'txtUserCredit'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    target.spnSettlementType = Utils.findRequiredViewAsType(source, R.id.spn_settlement_type, "field 'spnSettlementType'", Spinner.class);
    target.spnBankAccount = Utils.findRequiredViewAsType(source, R.id.spn_bank_account, "field 'spnBankAccount'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "method 'btnSettlementClick'");
    btnSettlementView = view;
    // DebouncingOnClickListener drops taps that come too soon after one already delivered, which
    // limits duplicate settlement requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSettlementClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second unbind is rejected rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytMain = null;
    target.txtSuccessMessage = null;
    target.txtUserCredit = null;
    target.edtAmount = null;
    target.spnSettlementType = null;
    target.spnBankAccount = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous class.
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
  }
}
