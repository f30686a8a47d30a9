/*
 * Offers heights in centimeters through a StringArrayPickerDialog and reports the pick as an
 * integer. init() builds one label per centimeter from the start height and shows the dialog at
 * once, so constructing the module already opens it. show() only reopens it after it has been
 * dismissed.
 */
package com.dorrador.health.widgets.dialog;

import android.content.Context;

import com.dorrador.health.R;
import com.dorrador.health.widgets.StringArrayPickerDialog;

/**
 * Description : 身高选择
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class HeightPickModule {
    StringArrayPickerDialog dialog = null;
    private Context mContext;
    private OnHeightPickCallback mOnHeightPickCallback;
    private int defStartHeight = 120;
    private int defEndHeight = 250;
    private int defHeight = defStartHeight;

    public HeightPickModule(Context mContext, int defHeight, int defStartHeight, int defEndHeight, OnHeightPickCallback onHeightPickCallback) {
        this.mContext = mContext;
        this.mOnHeightPickCallback = onHeightPickCallback;
        this.defStartHeight = defStartHeight;
        this.defEndHeight = defEndHeight;
        this.defHeight = defHeight;
        init();
    }

    public HeightPickModule(Context mContext, OnHeightPickCallback onHeightPickCallback) {
        this.mContext = mContext;
        this.mOnHeightPickCallback = onHeightPickCallback;
        init();
    }

    private void init() {
        // The range is inclusive: the defaults 120 to 250 give 131 labels, counting up from 120厘米.
        int len = Math.abs(defEndHeight - defStartHeight);
        int size = len + 1;
        dialog = new StringArrayPickerDialog(mContext, R.style.MyDialog);
        String[] datas = new String[size];
        for (int i = 0; i < size; i++) {
            datas[i] = (defStartHeight + i) + "厘米";
        }
        dialog.getNumberPickerView().refreshByNewDisplayedValues(datas);
        // The index is the height minus the start, so the default height of 120 selects index 0.
        dialog.getNumberPickerView().setPickedIndexRelativeToRaw(defHeight - defStartHeight);
        dialog.setTitle("身高");
        dialog.setOnSureListener((height) -> {
            if (mOnHeightPickCallback != null)
                mOnHeightPickCallback.onHeightPick(defStartHeight + height);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void show() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    public interface OnHeightPickCallback {
        void onHeightPick(int height);
    }
}
