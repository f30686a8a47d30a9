/*
 * A bottom-anchored dialog with two choices and a cancel entry. Each tap forwards a fixed string
 * to OnSexClickListner, and the dialog does not dismiss itself, so the listener must. The layout
 * is built in the constructor, and the window size and position are set every time show runs.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

public class SelectDurationDialog extends Dialog {

    private TextView boy;
    private TextView girl;
    private TextView cancle;
    /**
     * Optional: while it is null, taps do nothing.
     */
    private OnSexClickListner onSexClickListner;

    public SelectDurationDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public SelectDurationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCustomDialog();
    }

    public void setOnSexClickListner(OnSexClickListner onSexClickListner) {
        this.onSexClickListner = onSexClickListner;
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_duration, null);
        initView(mView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must run before setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);
    }

    private void initView(View mView) {

        boy = mView.findViewById(R.id.tv_1);
        girl = mView.findViewById(R.id.tv_2);
        cancle = mView.findViewById(R.id.tv_cancle);

        // The two choices send the fixed strings "男" and "女"; the cancel entry sends "取消" through
        // the same callback.
        boy.setOnClickListener(v -> {
            if (onSexClickListner != null) {
                onSexClickListner.select("男");
            }
        });

        girl.setOnClickListener(v -> {
            if (onSexClickListner != null) {
                onSexClickListner.select("女");
            }
        });

        cancle.setOnClickListener(v -> {
            if (onSexClickListner != null) {
                onSexClickListner.select("取消");
            }
        });

    }

    @Override
    public void show() {
        // Size and position are applied after super.show, so they take effect each time the dialog
        // appears.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService("window");
        wm.getDefaultDisplay().getMetrics(dm);
        // Ninety percent of the screen width; for example, 1080 px gives 972.
        lp.width = (int) ( ScreenUtils.getScreenWidth(getContext()) * 0.9); // 宽度

        // Fixed height of 210 dp, which is about 630 px at density 3.
        lp.height = DensityUtil.dp2px(getContext(), 210f);
        dialogWindow.setGravity(Gravity.BOTTOM);  //显示在底部
        dialogWindow.setWindowAnimations(R.style.dialogstyle);  //添加动画

        // With bottom gravity, y is the offset up from the bottom edge, so the dialog floats 30 px
        // above it.
        lp.y = 30; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    public interface OnSexClickListner {
        /**
         * Receives one of the three fixed strings set in initView.
         */
        void select(String sex);
    }
}
