/*
 * Shows a single-choice dialog of area-code entries from a string array resource and reports the
 * picked entry to a listener as an AreaCode. Callers chain choose() to preselect an index and then
 * call show(), which builds a new dialog on every call and displays it. The dialog closes itself
 * after a pick.
 */
package com.dorrador.health.module.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvavia.utils.ScreenUtil;
import com.dorrador.health.R;

public class AreaCodeModule {
    private View mView;
    /**
     * Index that is checked when the dialog opens; it must be a valid position in the array.
     */
    private int pos;
    private OnSelectAreaCodeLitener mListener;
    private Context mContext;
    private Dialog mDialog;
    private String[] name = null;


    public AreaCodeModule(Context context) {
        mContext = context;

    }

    public AreaCodeModule with(View view) {
        mView = view;
        return this;
    }

    public AreaCodeModule choose(int possition) {
        pos = possition;
        return this;
    }

    public AreaCodeModule show(OnSelectAreaCodeLitener litener) {
        mListener = litener;
        // init() reads pos and the listener as they are at this moment, so choose() must be called
        // before show() to have any effect.
        init();
        mDialog.show();
        return this;
    }

    private void init() {
        name = mContext.getResources().getStringArray(R.array.area_code_name);

        AlertDialog.Builder singlechoice_dialog = new AlertDialog.Builder(mContext);
        singlechoice_dialog.setSingleChoiceItems(R.array.area_code_name, pos, (dialog, which) -> {
            if (mListener != null) {
                AreaCode code = new AreaCode();
                code.id = which;
                code.name = name[which];
                // Takes the text between the first '+' and the last ')'. For example, an entry
                // "Name (+86)" yields "86".
                code.value = name[which].substring(name[which].indexOf("+")+1, name[which].lastIndexOf(")"));
                mListener.onSelect(code);
            }
            dialog.dismiss();//关闭dialog
        });
        // 设置对话框的大小
        singlechoice_dialog.setCancelable(true);
        mDialog = singlechoice_dialog.create();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The height is 60% of the screen height, so a 2000 px screen gives 1200 px. The width
        // fills the screen. These attributes are applied after create() and before show().
        lp.height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.6);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSelectAreaCodeLitener {
        void onSelect(AreaCode code);
    }
}
