/*
 * Asks for a target weight: the sure button parses the field as a float and passes it to an
 * optional listener. setTvCurWeight and setTvWeightUnit fill the surrounding labels. The layout
 * and click handler are built in the constructor, and show sizes the window to 335 by 258 dp after
 * it appears. The dialog never dismisses itself.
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

public class TargetWeightDialog extends Dialog {
    private Button sureBtn;
    private EditText text;
    private OnSureClickListener listener;
    private TextView tvCurWeight;
    private TextView tvWeightUnit;

    public TargetWeightDialog(@NonNull Context context) {
        // Theme 0 falls back to the context's default dialog theme.
        this(context, 0);
    }

    public TargetWeightDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCustomDialog();
    }

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives callers the input field, for example to prefill it with an earlier target.
     */
    public EditText getText() {
        return text;
    }


    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_target_weight, null);
        text = mView.findViewById(R.id.et_weight);
        tvCurWeight = mView.findViewById(R.id.tv_cur_weight);
        tvWeightUnit = mView.findViewById(R.id.tv_weight_unit);
        sureBtn = mView.findViewById(R.id.btn_sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is skipped. Any other non-numeric text, such as ".", is ignored
                // as well.
                if (listener != null && !TargetWeightDialog.this.text.getText().toString().isEmpty()) {
                    float weight;
                    try {
                        // Float.parseFloat trims surrounding whitespace and also accepts forms
                        // such as "1e2" (100.0) or "NaN", and these are passed to the listener as
                        // parsed.
                        weight = Float.parseFloat(TargetWeightDialog.this.text.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    listener.onClick(weight);
                }
            }
        });


        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);

    }

    @Override
    public void show() {
        // The attributes are changed after super.show so they apply to the created window.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels; // 屏幕宽度（像素）

        lp.width = DensityUtil.dp2px(getContext(), 335);
        lp.height = DensityUtil.dp2px(getContext(), 258);

        dialogWindow.setAttributes(lp);

    }

    public void setTvWeightUnit(int flag) {
        // Only flag 1 selects the first unit label; any other value, including 0 or a negative,
        // shows kg.
        if (flag ==1) {
            tvWeightUnit.setText("斤");
        }else{
            tvWeightUnit.setText("kg");
        }
    }

    public void setTvCurWeight(String curWeight) {
        // The current-weight text is always suffixed with kg, whatever setTvWeightUnit chose, and
        // the argument is inserted exactly as given.
        tvCurWeight.setText(String.format("当前体重%skg", curWeight));
    }

    /**
     * onClick receives a weight only for non-empty input that parses.
     */
    public interface OnSureClickListener {
        void onClick(float weight);
    }
}
