/*
 * Empty-state item that inflates layout_empty_view through data binding and fills in the text and
 * icon; the constructors taking text inflate at once, while the context-only one leaves the
 * binding null, so getEmptyView returns null and setEmptyText does nothing until init runs.
 */
package com.zenvavia.common.widget.rv;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvavia.common.R;
import com.zenvavia.common.databinding.LayoutEmptyViewBinding;

/**
 * 默认的emptyView
 */
public class EmptyViewModel implements BaseBindModel {

    protected String text;
    /**
     * 0 keeps the layout's own icon.
     */
    protected int iconRes;
    private LayoutEmptyViewBinding mBinding;
    protected Context mContext;

    public EmptyViewModel(Context context) {
        mContext = context;
    }

    public EmptyViewModel(Context context, String txt) {
        mContext = context;
        text = txt;
        init();
    }

    public EmptyViewModel(Context context, String txt, int icon) {
        mContext = context;
        text = txt;
        iconRes = icon;
        init();
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_empty_view;
    }

    @Override
    public void onDo(View view) {

    }

    /**
     * 加载空布局并设置文字和图标
     */
    protected void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutID(), null, false);
        // Null or empty text keeps the layout's own text.
        if (!TextUtils.isEmpty(text)) {
            mBinding.tvEmptyView.setText(text);
        }
        if (iconRes != 0) {
            mBinding.ivEmptyViewImg.setImageResource(iconRes);
        }
    }

    public View getEmptyView() {
        if (mBinding!=null){
            return mBinding.getRoot();
        }
        return null;
    }

    public void setEmptyText(String txt){
        // Empty text is ignored, so this can't blank the label.
        if (mBinding != null && !TextUtils.isEmpty(txt)) {
            mBinding.tvEmptyView.setText(txt);
        }
    }
}
