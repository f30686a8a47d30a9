/*
 * Bottom sheet built on flyco's BaseDialog that offers share targets and an optional print action.
 * onCreateView inflates the layout and decides whether the print row is visible. setUiBeforShow
 * then connects each button to the matching OnShareClickListener method, closes the sheet after
 * any click, and places the sheet at the bottom of the screen.
 */
package com.dorrador.health.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrador.health.R;

/**
 * Description : 分享对话框
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class ShareDialog extends BaseDialog<ShareDialog> {
    private TextView mTvWxFriends;
    private TextView mTvWxMoments;
    private TextView mTvQQFriends;
    private View mBtnPrint;
    private View mLlSharePrint;
    private boolean isShowPrint = false;
    private OnShareClickListener mOnShareClickListener;

    /**
     * Leaves isShowPrint false, so the print row is hidden.
     */
    public ShareDialog(Context context, OnShareClickListener onShareClickListener) {
        super(context, true);
        this.mOnShareClickListener = onShareClickListener;
    }

    public ShareDialog(Context context, boolean isShowPrint, OnShareClickListener onShareClickListener) {
        super(context, true);
        this.isShowPrint = isShowPrint;
        this.mOnShareClickListener = onShareClickListener;
    }

    @Override
    public View onCreateView() {
        View view = getLayoutInflater().inflate(R.layout.share_layout, null);
        mTvWxFriends = view.findViewById(R.id.wx_friend);
        mTvWxMoments = view.findViewById(R.id.wx_qzpone);
        mTvQQFriends = view.findViewById(R.id.qq_share);
        mBtnPrint = view.findViewById(R.id.btn_share_print);
        mLlSharePrint = view.findViewById(R.id.ll_share_print);
        // Hidden with GONE, so the row takes up no space in the sheet.
        mLlSharePrint.setVisibility(isShowPrint ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The listener is called without a null check, so both constructors need a non-null
        // listener.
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

        mBtnPrint.setOnClickListener(view -> {
            mOnShareClickListener.clickPrint();
            dismiss();
        });
        // Places the sheet at the bottom with no offset.
        showAtLocation(Gravity.BOTTOM, 0, 0);
    }

    public interface OnShareClickListener {
        void clickWxFriends();

        void clickWxMoments();

        void clickQQFriends();

        void clickPrint();
    }
}
