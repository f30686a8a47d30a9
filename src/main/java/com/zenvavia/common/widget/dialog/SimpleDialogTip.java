/*
 * A two-button confirmation dialog built on BaseDialog. The constructors fill content and button
 * texts, optionally adding an icon header, or a title with cancelable flag, animation and gravity.
 * Each button reports to ICallback with this dialog so the callback can dismiss it, and with an
 * empty right text only the left button remains.
 */
package com.zenvavia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.zenvavia.common.R;
import com.zenvavia.common.databinding.DialogSimpleTipBinding;

/**
 * 简单对话框类
 */

public class SimpleDialogTip extends BaseDialog<DialogSimpleTipBinding> {
    /**
     * Assigned in initView, after BaseDialog already wired the click lambdas; those read the field
     * on each click, so the late assignment still works.
     */
    private ICallback mListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_simple_tip;
    }

    public SimpleDialogTip(@NonNull Context context, String content, String leftTv, String rightTv, ICallback mListener) {
        super(context, R.style.DialogCommonStyle);
        // -1 keeps the theme's window animation; gravity is centered.
        initView(content,leftTv,rightTv,mListener,-1, Gravity.CENTER);
    }

    /**
     * 简单的对话框类，带有一个图标标题
     * @param src   标题图标
     * @param content   展示内容
     * @param leftTv    左边文本
     * @param rightTv   右边文本，为空时只有单个按钮
     * @param mListener 回调
     */
    public SimpleDialogTip(@NonNull Context context, Drawable src, String content, String leftTv, String rightTv, ICallback mListener) {
        super(context, R.style.DialogCommonStyle);
        initView(content,leftTv,rightTv,mListener,-1, Gravity.CENTER);
        // The icon header is shown only here; the Drawable is set as the view's background, not
        // its image.
        mBinding.rlTitleOrIcon.setVisibility(View.VISIBLE);
        mBinding.ivDialogIcon.setVisibility(View.VISIBLE);
        mBinding.ivDialogIcon.setBackground(src);
    }

    public SimpleDialogTip(@NonNull Context context, String title, String content, String leftTv, String rightTv, boolean cancelable, @StyleRes int animStyle, int gravity, ICallback mListener) {
        super(context, R.style.DialogCommonStyle);

        initView(content,leftTv,rightTv,mListener,animStyle,gravity);
        setCancelable(cancelable);

        if(!TextUtils.isEmpty(title)){
            mBinding.rlTitleOrIcon.setVisibility(View.VISIBLE);
            mBinding.tvDialogTitle.setVisibility(View.VISIBLE);
            mBinding.tvDialogTitle.setText(title);
            mBinding.tvDialogContent.setTextSize(16);
            // Short messages get extra padding in pixels: a 10-character message gets 30 px top
            // padding, while an 18-character one keeps the layout's padding.
            if(content.length()<18)
                mBinding.tvDialogContent.setPadding(10,30,10,0);
        }

        setCancelable(cancelable);
    }

    private void initView(String content, String leftTv, String rightTv, ICallback mListener,int anim,int center) {
        this.mListener = mListener;

        mBinding.tvDialogContent.setText(content);
        mBinding.tvDialogLeft.setText(leftTv);
        // A null or empty right text hides the right button and its divider, leaving only the left
        // button.
        if (TextUtils.isEmpty(rightTv)) {
            mBinding.tvDialogRight.setVisibility(View.GONE);
            mBinding.divider.setVisibility(View.GONE);
        } else {
            mBinding.tvDialogRight.setText(rightTv);
        }

        setSetting(anim,center);
    }

    @Override
    protected void initListener() {

        // The dialog does not dismiss itself; the callbacks receive it for that.
        mBinding.tvDialogLeft.setOnClickListener((View v) -> {
            if (mListener != null)
                mListener.leftCallback(this);
        });

        mBinding.tvDialogRight.setOnClickListener((view -> {
            if (mListener != null)
                mListener.rightCallback(this);
        }));
    }

    public interface ICallback {
        void leftCallback(Dialog dialog);

        void rightCallback(Dialog dialog);
    }

}
