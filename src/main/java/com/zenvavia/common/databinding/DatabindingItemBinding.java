/*
 * Binds the databinding_item layout, whose only mapped view is its ConstraintLayout root, and
 * holds two click listeners that can be set by name or through setVariable. Every static inflate
 * and bind method ends in the constructor, which maps the view tree, clears the root's layout tag
 * and marks the binding dirty. The listeners are only stored, and no view reads them here.
 */
package com.zenvavia.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavia.common.R;

public class DatabindingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = null;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private View.OnClickListener mChildClick;

    public DatabindingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 of the returned array holds the root. A count of 1 means no other view is mapped,
        // which matches the null view id map.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewIdMap);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Flags are read and written under the instance lock so that updates from different
        // threads do not interleave. requestRebind then schedules the pass that clears them.
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 2 route to the item and child listener setters, and any other id returns false
        // so the caller can tell that the variable is not this layout's. An object that is not an
        // OnClickListener throws ClassCastException, while null is stored as is.
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener)variable);
        } else if (2 == variableId) {
            this.setChildClick((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setChildClick(@Nullable View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
    }

    @Nullable
    public View.OnClickListener getChildClick() {
        return this.mChildClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the flags under the lock, so hasPendingBindings reports false until the next
            // invalidateAll. No view is changed.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DatabindingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DatabindingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DatabindingItemBinding)DataBindingUtil.inflate(inflater, R.layout.databinding_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DatabindingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DatabindingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check also applies on
        // this path.
        View view = inflater.inflate(R.layout.databinding_item, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static DatabindingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DatabindingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry exactly this tag. A null tag, or a view already bound whose
        // tag the constructor cleared, throws.
        if (!"layout/databinding_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DatabindingItemBinding(bindingComponent, view);
        }
    }
}
