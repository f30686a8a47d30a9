/*
 * Collects a visitor's name, sex, birthday and height in a data-bound form and passes them to a
 * callback. Sex, height and birthday are chosen through SexPickModule, HeightPickModule and
 * DatePickModule, which keep their results in fields and echo them into the form. The name is read
 * from its text field only when OK is pressed. check() tests the fields in order, and the callback
 * gets the values only if all of them pass.
 */
package com.dorrador.health.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.databinding.DialogAddVisitorBinding;

/**
 * Description : 添加游客对话框
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class AddVisitorDialog extends Dialog {
    /**
     * Passed to the picker modules; DatePickModule casts it to Activity, so it must be one.
     */
    private Context mContext;

    private DialogAddVisitorBinding mBinding;
    private String mName;
    private String mSex;
    private String mBirthday;
    private int mHeight;

    public AddVisitorDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_add_visitor, null, false);
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        // With no callback, as after the one-argument constructor, a valid OK press neither
        // reports the values nor closes the dialog.
        mBinding.btnOk.setOnClickListener(v -> {
            if (check())
                if (mCallBack != null) {
                    mCallBack.onAddVisitor(mName, mSex, mBirthday, mHeight);
                    dismiss();
                }
        });
        mBinding.etSex.setOnClickListener(v -> {
            //  选择性别
            new SexPickModule(mContext, sex -> {
                mSex = sex;
                mBinding.etSex.setText(sex);
            }).show();
        });
        mBinding.etHeight.setOnClickListener(v -> {
                    //  选择身高
                    new HeightPickModule(mContext, height -> {
                        mHeight = height;
                        mBinding.etHeight.setText(height + "cm");
                    }).show();
                }
        );
        mBinding.etBirthday.setOnClickListener(v -> {
            new DatePickModule(mContext, (year, month, day) -> {
                // Built without zero padding, so year 1990, month 3, day 7 gives 1990-3-7.
                mBirthday = year + "-" + month + "-" + day;
                mBinding.etBirthday.setText(mBirthday);
            }).show();
        });
    }

    private boolean check() {
        // The checks stop at the first missing field and show a toast for it; a height of 0 counts
        // as not chosen.
        mName = mBinding.name.getText().toString();
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.toast("请输入游客姓名");
            return false;
        }
        if (TextUtils.isEmpty(mSex)) {
            ToastUtil.toast("请选择游客性别");
            return false;
        }
        if (TextUtils.isEmpty(mBirthday)) {
            ToastUtil.toast("请选择游客生日");
            return false;
        }
        if (mHeight == 0) {
            ToastUtil.toast("请选择游客身高");
            return false;
        }
        return true;
    }

    private OnAddVisitorCallback mCallBack;

    public AddVisitorDialog(@NonNull Context context, OnAddVisitorCallback callback) {
        super(context, R.style.dialog);
        mContext = context;
        mCallBack = callback;
        init();
    }

    @Override
    public void show() {
        // Content view, size and gravity are applied on every show, giving the window 90 percent
        // of the screen width and the full height.
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);

        if (getWindow() != null) {
            // 去除padding
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth() * .9);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.CENTER);
        }

        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, show() can no longer run because it reads mBinding, so showing the form
        // again needs a new instance.
        mBinding = null;
        mCallBack = null;
    }

    public interface OnAddVisitorCallback {
        void onAddVisitor(String name, String sex, String birth, int height);
    }
}
