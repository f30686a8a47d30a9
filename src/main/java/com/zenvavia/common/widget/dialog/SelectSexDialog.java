/*
 * A dialog with three text options, inflated without data binding: each click hands the listener a
 * fixed string for that option, and the dialog does not dismiss itself, leaving that to the
 * listener. show then sizes the window to 90% of screen width and 210 dp high, pinned to the
 * bottom with the DialogWindowAnim animation.
 */
package com.zenvavia.common.widget.dialog;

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

import com.zenvavia.common.R;
import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.utils.DensityUtil;

public class SelectSexDialog extends Dialog {

    private TextView boy,girl,cancle;

    private OnSexClickListner onSexClickListner;

    public SelectSexDialog(@NonNull Context context) {
        // Theme 0 lets Dialog use the default dialog theme from the context.
        this(context,0);
    }

    public SelectSexDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        setCustomDialog();
    }

    public void setOnSexClickListner(OnSexClickListner onSexClickListner) {
        this.onSexClickListner = onSexClickListner;
    }

    /**
     * 设置自定义对话框样式
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_sex, null);
        initView(mView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must run before setContentView, or Android throws; the transparent
        // background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(mView);
    }

    private void initView(View mView) {
        boy=mView.findViewById(R.id.tv_boy);
        girl=mView.findViewById(R.id.tv_girl);
        cancle=mView.findViewById(R.id.tv_cancle);

        boy.setOnClickListener((v)->{
            if(onSexClickListner!=null){
                // These three strings are the whole contract with callers; SexPickModule compares
                // against the cancel string, so it must match there.
                onSexClickListner.select("男");
            }
        });

        girl.setOnClickListener((v)->{
            if(onSexClickListner!=null){
                onSexClickListner.select("女");
            }
        });

        cancle.setOnClickListener((v)->{
            if(onSexClickListner!=null){
                onSexClickListner.select("取消");
            }
        });

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        DisplayMetrics dm=new DisplayMetrics();

        WindowManager wm= (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px wide screen gives a 972 px wide dialog; the 210 dp height is
        // converted to pixels for the current density.
        lp.width=(int) (ScreenUtils.getScreenWidth(getContext())*0.9);
        lp.height=DensityUtil.dp2px(getContext(),210);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        // With bottom gravity, y lifts the window 30 px up from the bottom edge.
        lp.y=30;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSexClickListner{
        void select(String sex);
    }
}
