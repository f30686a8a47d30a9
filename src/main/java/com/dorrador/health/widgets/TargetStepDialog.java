/*
 * Wraps the dialog_upnumber binding in a titleless dialog with a transparent window background.
 * The text field alone holds the number: minus and plus read it, change it by STEP and write it
 * back, and commit parses it and passes it to the OnSureClickListener. getText exposes the field
 * so callers can seed the starting value.
 */
package com.dorrador.health.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.EditText;

import com.dorrador.health.databinding.DialogUpnumberBinding;

/**
 * Target step input dialog on the dialog_upnumber layout: the minus and plus buttons change the
 * number by STEP, the commit button reports it. Dismissing is left to the listener.
 */
public class TargetStepDialog extends Dialog {
    /**
     * Example: from 5500, minus gives 4500 and plus gives 6500; minus from 800 stops at 0.
     */
    private static final int STEP = 1000;
    private DialogUpnumberBinding mBinding;
    private OnSureClickListener listener;

    public TargetStepDialog(@NonNull Context context) {
        // Theme 0 lets Dialog use its default theme.
        this(context, 0);
    }

    public TargetStepDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCustomDialog();
    }

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public EditText getText() {
        return mBinding.tvNumber;
    }

    private void setCustomDialog() {
        mBinding = DialogUpnumberBinding.inflate(LayoutInflater.from(getContext()));
        mBinding.btnSubtract.setOnClickListener(v -> setNumber(Math.max(0, getNumber() - STEP)));
        mBinding.btnAdd.setOnClickListener(v -> setNumber(getNumber() + STEP));
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.tvCommit.setOnClickListener(v -> {
            // Empty input is skipped, like in TargetWeightDialog.
            if (listener != null && !mBinding.tvNumber.getText().toString().isEmpty()) {
                listener.onClick(getNumber());
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to run before content is set, so it stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mBinding.getRoot());
    }

    private int getNumber() {
        String text = mBinding.tvNumber.getText().toString();
        // parseFloat accepts decimal text and the cast truncates toward zero, so "7500.9" gives
        // 7500. Text that is not a number makes parseFloat throw NumberFormatException.
        return text.isEmpty() ? 0 : (int) Float.parseFloat(text);
    }

    private void setNumber(int number) {
        mBinding.tvNumber.setText(String.valueOf(number));
    }

    public interface OnSureClickListener {
        /**
         * The value arrives as the truncated whole number from getNumber, widened to float.
         */
        void onClick(float step);
    }
}
