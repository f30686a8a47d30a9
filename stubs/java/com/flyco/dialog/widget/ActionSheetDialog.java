// Stand-in for FlycoDialog (com.flyco.dialog.widget.ActionSheetDialog), written from the project's caller: a
// bottom sheet with an optional title, one row per item (clicks go to the OnOperItemClickL) and a cancel row
// that dismisses it. Built in code.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final String[] mItems;
    private boolean mIsTitleShow = true;
    private int mCancelTextColor = Color.parseColor("#44A2FF");
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private OnOperItemClickL mOnOperItemClickL;

    /** animateView: the view the original library animated along with the sheet; not animated here. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        // Passes true for a full-width window and sets no animation; the library's sheet is a
        // bottom dialog that slides in and out.
        super(context, true);
        mItems = items;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog cancelText(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private GradientDrawable card() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        return bg;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(card());
        if (mIsTitleShow) {
            TextView title = new TextView(mContext);
            title.setText("提示");
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.parseColor("#8F8F8F"));
            title.setPadding(dp(10), dp(10), dp(10), dp(10));
            sheet.addView(title);
        }
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(mItemTextColor);
                return tv;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) mOnOperItemClickL.onOperItemClick(parent, view, position, id);
        });
        sheet.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sheet);

        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(mCancelTextColor);
        cancel.setBackground(card());
        cancel.setPadding(0, dp(12), 0, dp(12));
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(7);
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        showAtLocation(Gravity.BOTTOM, 0, 0);
    }
}
