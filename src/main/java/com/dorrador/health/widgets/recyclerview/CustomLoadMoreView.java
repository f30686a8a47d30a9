package com.dorrador.health.widgets.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dorrador.health.R;

/**
 * List footer from load_more_view: a spinner while loading, a retry prompt after a failure and an
 * end note when there is nothing more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.ll_load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.ll_load_more_load_end_view;
    }
}
