/*
 * Shows a bottom-anchored, full-width sheet inflated through data binding, with two publish
 * entries and a close icon. Each entry dismisses first, then checks the login state through
 * UserUtils. If the user is logged in, the matching publish activity starts; otherwise
 * LoginActivity starts. The dialog's context is still held after dismiss, so the start calls can
 * use getContext().
 */
package com.dorrador.health.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrador.health.R;
import com.dorrador.health.databinding.DialogBbsPublishBinding;
import com.dorrador.health.module.bbs.publish.PublishTweetActivity;
import com.dorrador.health.module.bbs.publish.PublishWeightInfoActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.util.UserUtils;

/**
 * Sheet of the forum "+" button: publish a text-and-picture post or a weight-info post. Each
 * choice closes the sheet; without a login it opens the login screen instead.
 */
public class BBSPublishDialog extends Dialog {

    private final DialogBbsPublishBinding mBinding;

    public BBSPublishDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bbs_publish, null, false);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the sheet span the foot of the screen.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mBinding.llPublishTweet.setOnClickListener(v -> {
            closeDialog();
            if (checkLogin()) {
                PublishTweetActivity.start(getContext());
            }
        });
        mBinding.llPublishWeight.setOnClickListener(v -> {
            closeDialog();
            if (checkLogin()) {
                PublishWeightInfoActivity.start(getContext());
            }
        });
        mBinding.ivClose.setOnClickListener(v -> closeDialog());
    }

    /**
     * Returns false after starting login, so the caller skips the publish screen and the user has
     * to choose again after logging in.
     */
    private boolean checkLogin() {
        if (UserUtils.isLogined()) {
            return true;
        }
        LoginActivity.start(getContext());
        return false;
    }

    public void closeDialog() {
        dismiss();
    }
}
