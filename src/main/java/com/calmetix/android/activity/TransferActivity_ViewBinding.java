/*
 * Connects a TransferActivity to its layout: it looks up the step containers, input fields and
 * result text views by id and stores them in the activity's fields, then routes clicks on three
 * buttons to the activity's handler methods. The binding keeps the target and the three button
 * views so that unbind can later null the activity's fields and detach the listeners. unbind may
 * run only once.
 */
package com.calmetix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.android.R;

public class TransferActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private TransferActivity target;

    private View btnQrCode;
    private View btnNextStep;
    private View btnApprove;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target) {
        // Uses the window's decor view as the root for the lookups, so each id must exist
        // somewhere in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class; the quoted text
        // names the field in that error.
        target.lytStep1 = Utils.findRequiredViewAsType(source, R.id.lyt_step1, "field 'lytStep1'", ViewGroup.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
        target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
        target.lytStep2 = Utils.findRequiredViewAsType(source, R.id.lyt_step2, "field 'lytStep2'", ViewGroup.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtSuccessMessage = Utils.findRequiredViewAsType(source, R.id.txt_success_message, "field 'txtSuccessMessage'", TextView.class);

        btnQrCode = Utils.findRequiredView(source, R.id.btn_qr_code, "method 'btnQrCodeClick'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls the handler once.
        btnQrCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnQrCodeClick();
            }
        });

        btnNextStep = Utils.findRequiredView(source, R.id.btn_next_step, "method 'btnNextStepClick'");
        btnNextStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNextStepClick();
            }
        });

        btnApprove = Utils.findRequiredView(source, R.id.btn_approve, "method 'btnApproveClick'");
        btnApprove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnApproveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call fails at the check above instead of
        // touching the views again.
        this.target = null;

        target.lytStep1 = null;
        target.edtAmount = null;
        target.edtAccount = null;
        target.lytStep2 = null;
        target.txtAmount = null;
        target.txtAccount = null;
        target.txtName = null;
        target.txtSuccessMessage = null;

        btnQrCode.setOnClickListener(null);
        btnQrCode = null;
        btnNextStep.setOnClickListener(null);
        btnNextStep = null;
        btnApprove.setOnClickListener(null);
        btnApprove = null;
    }
}
