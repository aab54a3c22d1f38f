/*
 * Binds ForgotPasswordActivity's email field and sends taps on btn_recovery_password to
 * btnRecoveryPassword. The button is kept in a field so unbind can detach its listener. unbind
 * clears the activity's field and its own target, and throws if called twice.
 */
package com.calmetix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View btnRecoveryPasswordView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recovery_password, "method 'btnRecoveryPassword'");
    btnRecoveryPasswordView = view;
    // DebouncingOnClickListener ignores clicks until its reset runs on the main thread, so a
    // double tap sends only one recovery request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRecoveryPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;

    // Without detaching it, the button's listener would keep holding the activity through target.
    btnRecoveryPasswordView.setOnClickListener(null);
    btnRecoveryPasswordView = null;
  }
}
