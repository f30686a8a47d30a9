/*
 * Shows a bottom-anchored dialog with three text buttons, and each button reports its own fixed
 * label string to one optional listener. Content is built in the constructor. Window size,
 * gravity, animation and bottom offset are applied in show, after the window is displayed. The
 * click handlers never dismiss the dialog, so the listener has to close it.
 */
package com.dorrador.health.widgets;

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

public class SelectSexDialog extends Dialog {
    private TextView boy;
    private TextView girl;
    private TextView cancle;
    private OnSexClickListner onSexClickListner;

    public SelectSexDialog(@NonNull Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public SelectSexDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        setCustomDialog();
    }

    public void setOnSexClickListner(OnSexClickListner onSexClickListner) {
        this.onSexClickListner = onSexClickListner;
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_sex, null);
        initView(mView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Window features must be requested before setContentView adds content, so this call
        // cannot move below it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);

    }


    private void initView(View mView) {
        boy = mView.findViewById(R.id.tv_boy);
        girl = mView.findViewById(R.id.tv_girl);
        cancle = mView.findViewById(R.id.tv_cancle);

        // The listener is read at click time, so it may be set any time before the tap; with none
        // set, a tap does nothing.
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
        // super.show runs first so the attribute changes below act on the window that is shown.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        // Width is 90% of the screen width, and height is a fixed 210dp.
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
        lp.height = DensityUtil.dp2px(getContext(), 210);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);//添加动画
        // With bottom gravity, y is the gap above the screen's bottom edge, given in pixels rather
        // than dp.
        lp.y = 30;//设置Dialog距离底部的距离
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    /**
     * select receives the label of the tapped button, and the cancel button is reported this way
     * too.
     */
    public interface OnSexClickListner {
        void select(String sex);
    }
}
