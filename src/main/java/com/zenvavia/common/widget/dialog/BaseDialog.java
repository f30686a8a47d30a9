/*
 * Base for dialogs whose content is a data-bound layout: the constructor inflates the subclass's
 * getContentViewLayoutID layout, sets it as content and calls initListener, and show applies the
 * animation and gravity stored by setSetting.
 */
package com.zenvavia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog<V extends ViewDataBinding> extends Dialog {

    /**
     * -1 marks unset: no custom animation, and show falls back to Gravity.CENTER.
     */
    private int mAnim = -1;
    private int mGravity = -1;

    protected V mBinding;

    protected abstract void initListener();

    protected abstract @LayoutRes int getContentViewLayoutID();

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCustomDialog(context);

    }

    private void setCustomDialog(Context context) {
        mBinding=DataBindingUtil.inflate(LayoutInflater.from(context),getContentViewLayoutID(),null,false);
        super.setContentView(mBinding.getRoot());
        // Runs inside the superclass constructor, before subclass field initializers and
        // constructor bodies, so listeners should read subclass fields when clicked rather than
        // capture them now.
        initListener();
    }

    /**
     * 设置dialog属性
     * @param anim 设置dialog弹出/收退动画
     * @param gravity dialog在屏幕中的位置
     */
    protected void setSetting(@StyleRes int anim,int gravity){
        this.mAnim=anim;
        this.mGravity=gravity;
    }

    @Override
    public void show() {
        // Window settings are applied after super.show, again on every show.
        super.show();
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        if(mAnim!=-1)
            dialogWindow.setWindowAnimations(mAnim);
        if(mGravity!=-1)
            dialogWindow.setGravity(mGravity);
        else
            dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }
}
