/*
 * Prompts for the password of one named wifi network. When the sure button is pressed with
 * non-empty input, it hands the network name and typed password to an optional listener. The name
 * must be set before the layout is built, because the prompt text is composed once in
 * setCustomDialog. show then fixes the window at 335 by 258 dp.
 */
package com.dorrador.health.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

public class SetWifiInfoDialog extends Dialog {
    private Button sureBtn;
    private EditText text;
    private OnSureClickListener listener;
    private String wifiName;

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Exposes the input field so callers can prefill, clear or read it directly.
     */
    public EditText getText() {
        return text;
    }


    public SetWifiInfoDialog(@NonNull Context context, String wifiNam) {
        super(context);
        // Assigned before setCustomDialog because both the prompt text and the click handler read
        // wifiName.
        this.wifiName = wifiNam;
        setCustomDialog();
    }


    /**
     * This constructor never sets wifiName, so the prompt text and the listener both see it as
     * null.
     */
    public SetWifiInfoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_wifi_info, null);
        text = mView.findViewById(R.id.et_wifi_pwd);
        TextView tvName = mView.findViewById(R.id.tv_wifi_ssid);
        tvName.setText("请输入" + wifiName + "的wifi密码：");
        sureBtn = mView.findViewById(R.id.btn_sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is filtered out; whitespace or untrimmed text is passed on as
                // typed, and the dialog stays open after the call.
                if (listener != null && !SetWifiInfoDialog.this.text.getText().toString().isEmpty()) {
                    listener.onClick(wifiName, SetWifiInfoDialog.this.text.getText().toString());
                }
            }
        });


        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels; // 屏幕宽度（像素）

        // Fixed size in dp, independent of the screen width.
        lp.width = DensityUtil.dp2px(getContext(), 335);
        lp.height = DensityUtil.dp2px(getContext(), 258);

        dialogWindow.setAttributes(lp);

    }

    public interface OnSureClickListener {
        void onClick(String wifiName, String pwd);
    }
}
