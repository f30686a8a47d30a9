/*
 * Binds the activity_visitor_weight tree, which contributes only its root FrameLayout, published
 * as the field root. The factories inflate or accept a view, require the root's layout tag, and
 * then construct the binding. The constructor maps one slot, clears the root tag and requests a
 * first rebind. The only shared state is mDirtyFlags, under the instance lock, which invalidateAll
 * sets and executeBindings clears.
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

import com.dorrador.health.R;

/**
 * No child views are exposed. Anything inside the FrameLayout has to be reached through root
 * itself.
 */
public class ActivityVisitorWeightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are looked up, so mapBindings returns only the root, in slot 0 of a one-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout root;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVisitorWeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The field and the parameter share the name root. this.root is the FrameLayout cast from
        // slot 0, while the bare root passed to setRootTag below is the View parameter.
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clearing this plain tag makes a later bind on the same view fail the tag check.
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind pass after releasing the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id while keeping nothing, because no variable field exists.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so the method returns false for every field id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared in one locked step. The layout has nothing to update.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityVisitorWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVisitorWeightBinding>inflate(inflater, R.layout.activity_visitor_weight, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVisitorWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent gives the detached root and no parent-derived layout params.
        return bind(inflater.inflate(R.layout.activity_visitor_weight, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVisitorWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorWeightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag for this layout is accepted. A null or foreign tag throws, and the message
        // includes it.
        if (!"layout/activity_visitor_weight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVisitorWeightBinding(bindingComponent, view);
    }
}
