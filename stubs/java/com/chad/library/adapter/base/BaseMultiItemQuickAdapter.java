// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseMultiItemQuickAdapter):
// an adapter whose items name their view type (MultiItemEntity), each type with its own layout.
package com.chad.library.adapter.base;

import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int TYPE_NOT_FOUND = -404;
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : -0xff;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
        // A type with no added layout throws IllegalArgumentException here, unlike the library,
        // which passes its not-found value on to the inflater and fails there with
        // Resources.NotFoundException.
        if (layoutId == TYPE_NOT_FOUND) throw new IllegalArgumentException("no layout added for item type " + viewType);
        return createBaseViewHolder(parent, layoutId);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(type, layoutResId);
    }

    /** Also removes an expanded item's shown sub-items, and takes a sub-item out of its parent's list. */
    @Override
    public void remove(@IntRange(from = 0) int position) {
        if (position < 0 || position >= mData.size()) return;
        T item = mData.get(position);
        if (item instanceof IExpandable) {
            int removed = removeShownSubItems(position, (IExpandable) item);
            if (removed > 0) notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), removed);
        }
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable && ((IExpandable) candidate).getSubItems() != null
                    && ((IExpandable) candidate).getSubItems().remove(item)) {
                break;
            }
        }
        super.remove(position);
    }
}
