/*
 * Builds a picker dialog entirely in code: a white vertical column with a centred title, a
 * NumberPickerView and a row of two equal-width text buttons. Callers load rows with
 * getNumberPickerView().refreshByNewDisplayedValues, may preselect one with
 * setPickedIndexRelativeToRaw, and register an OnSureListener. Confirm reads the wheel's value at
 * click time, so the listener gets the row shown at that moment. setTitle is overridden so the
 * title goes to the in-layout TextView.
 */
package com.dorrador.health.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picks one row of a string array: a title, a wheel and cancel / confirm buttons. Confirm hands the
 * picked index to the OnSureListener and leaves dismissing to it; cancel dismisses.
 */
public class StringArrayPickerDialog extends Dialog {

    private final TextView titleView;
    private final NumberPickerView pickerView;
    /**
     * Null until setOnSureListener is called; while null, confirm does nothing and the dialog
     * stays open.
     */
    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure(int index);
    }

    /**
     * NumberPicker showing a string array, indexed from 0.
     */
    public static class NumberPickerView extends NumberPicker {

        public NumberPickerView(Context context) {
            super(context);
        }

        public NumberPickerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void refreshByNewDisplayedValues(String[] values) {
            // Clearing the old array first lets the range change before the new array is attached,
            // because NumberPicker requires displayed values to cover every row from min to max.
            setDisplayedValues(null);
            setMinValue(0);
            // Example: three values give the range 0..2, one row per array index.
            setMaxValue(Math.max(values.length - 1, 0));
            setDisplayedValues(values);
            // With wrapping off, the wheel stops at the first and last rows instead of cycling
            // round.
            setWrapSelectorWheel(false);
        }

        public void setPickedIndexRelativeToRaw(int index) {
            // The index is passed on unchanged because min is 0, so a picker value equals an array
            // index. Without wrapping, NumberPicker clamps the value into min..max.
            setValue(index);
        }
    }

    public StringArrayPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 16 dp in pixels, for example 32 px at density 2.0; used as padding on the title and both
        // buttons.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextSize(16);
        root.addView(titleView);

        pickerView = new NumberPickerView(context);
        // Blocks focus to the picker's inner text field, so rows can only be scrolled and no
        // keyboard opens for typing.
        pickerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        root.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad);
        // Only cancel dismisses; confirm leaves closing to the listener.
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = button(context, "确定", pad);
        sure.setOnClickListener(v -> {
            if (onSureListener != null) {
                onSureListener.onSure(pickerView.getValue());
            }
        });
        // Width 0 with weight 1 on each button splits the row evenly between them.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    private static TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public NumberPickerView getNumberPickerView() {
        return pickerView;
    }

    public void setOnSureListener(OnSureListener listener) {
        this.onSureListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
