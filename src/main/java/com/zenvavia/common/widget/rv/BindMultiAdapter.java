package com.zenvavia.common.widget.rv;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * BindRecyclerViewAdapter for rows of mixed kinds: each item is inflated from its own
 * getLayoutID(), which also serves as its view type.
 */
public class BindMultiAdapter<T extends BaseBindModel> extends BindRecyclerViewAdapter<ViewDataBinding, T> {

    public BindMultiAdapter() {
        super(0);
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T item) {
                int layout = item.getLayoutID();
                registerItemType(layout, layout);
                return layout;
            }
        });
    }
}
