/*
 * Shows past search keywords, one HotSearchBean per row, by writing each item's keyword text into
 * history_name.
 */
package com.dorrador.health.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.HotSearchBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {
    /**
     * The constructors only forward the layout and the optional starting list to the base adapter.
     */
    public SearchHistoryAdapter(int layoutResId, @Nullable List<HotSearchBean> data) {
        super(layoutResId, data);
    }

    public SearchHistoryAdapter(@Nullable List<HotSearchBean> data) {
        super(data);
    }

    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean item) {
        helper.setText(R.id.history_name, item.getKeyWords());

    }
}
