/*
 * Shows a share dialog at the bottom of the screen with three share targets, and passes each tap
 * to a listener supplied by the caller. onCreateView inflates the layout and stores the three text
 * views, and setUiBeforShow then attaches their click handlers, so it depends on onCreateView
 * having run first.
 */
package com.dorrador.umengshare.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrador.umengshare.R;

public class CommonShareDialog extends BaseDialog<CommonShareDialog> {
    private OnCommonShareActionListener mOnShareClickListener;
    private TextView mTvQQFriends;
    private TextView mTvWxFriends;
    private TextView mTvWxMoments;

    public CommonShareDialog(Context context, OnCommonShareActionListener onShareClickListener) {
        super(context, true);
        mOnShareClickListener = onShareClickListener;
    }


    @Override
    public View onCreateView() {
        View view = getLayoutInflater().inflate(R.layout.common_share_layout, null);
        mTvWxFriends = (TextView) view.findViewById(R.id.wx_friend);
        mTvWxMoments = (TextView) view.findViewById(R.id.wx_qzpone);
        mTvQQFriends = (TextView) view.findViewById(R.id.qq_share);
        return view;
    }


    @Override
    public void setUiBeforShow() {
        // Each handler calls the listener before dismissing, so the listener passed to the
        // constructor must not be null.
        mTvWxFriends.setOnClickListener(v -> {
            mOnShareClickListener.clickWxFriends();
            dismiss();
        });
        mTvWxMoments.setOnClickListener(v -> {
            mOnShareClickListener.clickWxMoments();
            dismiss();
        });
        mTvQQFriends.setOnClickListener(v -> {
            mOnShareClickListener.clickQQFriends();
            dismiss();
        });
        //在底部
        super.showAtLocation(Gravity.BOTTOM, 0, 0);
    }


    /**
     * Each method matches one of the three tappable targets, and the dialog closes itself
     * afterwards.
     */
    public interface OnCommonShareActionListener {
        void clickWxFriends();

        void clickWxMoments();

        void clickQQFriends();
    }
}
