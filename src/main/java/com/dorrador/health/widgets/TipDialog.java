/*
 * Shows a confirmation dialog with a tip text and sure and cancel buttons, each forwarding to one
 * optional listener that is read at click time. The view is built in the constructor with the
 * MyDialog style, and show sizes the window to 305 by 325 dp. Neither button dismisses the dialog,
 * so the listener must do it.
 */
package com.dorrador.health.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

public class TipDialog extends Dialog {
    private OnSureClickListener listener;

    /**
     * Applied once during construction; a null tip keeps the text from the layout file.
     */
    private final String tip;

    public TipDialog(@NonNull Context context, String tip) {
        super(context, R.style.MyDialog);
        this.tip = tip;
        init();
    }

    private void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip, null);
        Button sureBtn = mView.findViewById(R.id.btn_sure);
        Button cancelBtn = mView.findViewById(R.id.btn_cancel);
        TextView tvTip = mView.findViewById(R.id.tv_tip);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickSure();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        if (tip != null) {
            tvTip.setText(tip);
        }

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Has to precede setContentView, because window features must be requested before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);

    }

    @Override
    public void show() {
        // Runs before the attribute changes so that they act on the displayed window.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels; // 屏幕宽度（像素）

        lp.width = DensityUtil.dp2px(getContext(), 305);
        lp.height = DensityUtil.dp2px(getContext(), 325);

        dialogWindow.setAttributes(lp);

    }

    public OnSureClickListener getListener() {
        return listener;
    }

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    /**
     * onClickSure is called by the sure button and onCancle by the cancel button.
     */
    public interface OnSureClickListener {
        void onClickSure();
        void onCancle();
    }
}
