// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.util.MultiTypeDelegate):
// maps each item to a view type and each view type to an item layout.
package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : -255;
    }

    protected abstract int getItemType(T t);

    public final int getLayoutId(int viewType) {
        int id = layouts.get(viewType, 0);
        // An unregistered type throws here; the library instead returns its not-found constant.
        if (id == 0) throw new IllegalArgumentException("no layout registered for item type " + viewType);
        return id;
    }

    public MultiTypeDelegate registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
