package com.dorrador.health.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dorrador.health.R;

/**
 * Tells the user that binding a Wi-Fi scale needs a Wi-Fi connection; its button goes to the
 * listener, which opens the system Wi-Fi picker.
 */
public class OpenWifiDialog extends Dialog {
    private OnSureClickListener listener;

    public OpenWifiDialog(@NonNull Context context) {
        super(context);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_wifi, null);
        mView.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(0);
            }
        });
        mView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);
    }

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public interface OnSureClickListener {
        void onClick(float step);
    }
}
