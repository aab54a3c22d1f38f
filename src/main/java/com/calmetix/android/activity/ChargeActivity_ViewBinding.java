/*
 * Connects ChargeActivity's amount field and provider spinner to their views and routes taps on
 * btn_payment to btnPaymentClick. The button view is kept in a field so unbind can remove its
 * listener. unbind nulls the activity's fields and its own target, and a second call throws.
 */
package com.calmetix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View btnPaymentView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    target.spnPsp = Utils.findRequiredViewAsType(source, R.id.spn_psp, "", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'btnPaymentClick'");
    btnPaymentView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap does not send two charge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPaymentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAmount = null;
    target.spnPsp = null;

    // Removing the listener drops its reference to the activity, so the button no longer keeps the
    // activity reachable.
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
