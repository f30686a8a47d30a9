/*
 * Wraps an inflated activity_my_inventory view tree and keeps only its root LinearLayout. There is
 * no id table, so mapBindings collects a single slot. The static inflate overloads either delegate
 * to DataBindingUtil or inflate detached and pass the result to bind, which checks the layout tag
 * before constructing. The dirty flag is guarded by the instance lock and is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrador.health.R;

/**
 * Binds the root of activity_my_inventory. The layout declares no variables.
 */
public class ActivityMyInventoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so a fresh instance reports pending bindings.
     */
    private long mDirtyFlags = -1;

    public ActivityMyInventoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot and no id table: only the root is collected, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped here; setRootTag then stores this binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the root field is assigned before any rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit this class uses and leaves the lock before requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id, because nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state; there are no views to update.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyInventoryBinding>inflate(inflater, R.layout.activity_my_inventory, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the returned root goes straight to bind.
        return bind(inflater.inflate(R.layout.activity_my_inventory, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInventoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is null or belongs to another layout, throwing a
        // RuntimeException that shows the tag.
        if (!"layout/activity_my_inventory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInventoryBinding(bindingComponent, view);
    }
}
