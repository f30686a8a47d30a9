/*
 * Wraps SelectSexDialog: any option click reaches the callback unless it is the cancel string, and
 * the dialog is dismissed after every click.
 */
package com.zenvavia.common.widget.dialog;

import android.content.Context;

import com.zenvavia.common.R;

public class SexPickModule {

    private OnSexPickCallback mOnSexPickCallback;
    private SelectSexDialog dialog=null;
    private Context mContext;

    public SexPickModule(Context mContext,OnSexPickCallback callback) {
        this.mContext = mContext;
        this.mOnSexPickCallback = callback;

        init();
    }

    private void init(){
        dialog=new SelectSexDialog(mContext,R.style.DialogCommonStyle);
        dialog.setOnSexClickListner((sex)->{
            // The cancel string must match the one SelectSexDialog sends, or cancel would be
            // reported as a choice.
            if(!sex.equals("取消")&&mOnSexPickCallback!=null)
                mOnSexPickCallback.onSexPick(sex);

            dialog.dismiss();
        });
    }

    /**
     * 开始使用
     */
    public void show(){
        // Skips the call when the dialog is already on screen.
        if(dialog!=null&&!dialog.isShowing())
            dialog.show();
    }

    public interface OnSexPickCallback{
        void onSexPick(String sex);
    }
}
