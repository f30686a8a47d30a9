/*
 * Exposes the message TextView of item_home_msg2 as tvMsg2, so callers can fill it in themselves.
 * Construction goes through bind, which checks the layout tag on the root. The constructor then
 * maps the root and that one view in a single walk of the tree, and schedules a rebind.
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
import android.widget.TextView;

import com.dorrador.health.R;

/**
 * Holds typed references to the views of item_home_msg2. It declares no variables, so a rebind only clears the dirty flags.
 */
public class ItemHomeMsg2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id tv_msg2 is put in slot 1. Slot 0 is the root, so mapBindings below gets a size of 2.
        sViewsWithIds.put(R.id.tv_msg2, 1);
    }

    /**
     * Every bit is set at first. invalidateAll narrows the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMsg2;

    public ItemHomeMsg2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag, which held the layout tag checked in bind, is cleared once the root is
        // mapped.
        this.mboundView0.setTag(null);
        // tvMsg2 is found through its id, and its tag is not cleared here.
        this.tvMsg2 = (TextView) bindings[1];
        setRootTag(root);
        // Schedules the first rebind, which does nothing but reset the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // No field is observed, so every change notice is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flags under the lock. After this, hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHomeMsg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMsg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeMsg2Binding>inflate(inflater, R.layout.item_home_msg2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeMsg2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMsg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind can check the root's tag before the binding is built.
        return bind(inflater.inflate(R.layout.item_home_msg2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeMsg2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMsg2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not inflated from item_home_msg2.
        if (!"layout/item_home_msg2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeMsg2Binding(bindingComponent, view);
    }
}
