/*
 * Gives typed access to the simple_toolbar layout, whose root is a support Toolbar and its only
 * view. Instances come from inflate, either through DataBindingUtil or by inflating directly and
 * passing the view to bind, which verifies the root's layout tag first. The constructor casts the
 * root to Toolbar, clears the tag, marks the binding dirty and requests a rebind. Since the layout
 * binds nothing, executeBindings only resets the dirty flag. That flag is guarded by the instance
 * lock in every method that touches it.
 */
package com.zenvavia.common.databinding;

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
 * Binding for simple_toolbar, a plain toolbar. It has no variables.
 */
public class SimpleToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = null;
    /**
     * Starts as -1, all bits set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.v7.widget.Toolbar mboundView0;

    public SimpleToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With one view to map, bindings[0] is the root; there are no includes and no id map.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewIdMap);
        // A root that is not a support Toolbar fails this cast with ClassCastException.
        this.mboundView0 = (android.support.v7.widget.Toolbar)bindings[0];
        // Drops the "layout/simple_toolbar_0" tag that bind tested, so binding the same view twice
        // throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Requested outside the synchronized block so the monitor is not held while rebinding is
        // scheduled.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between construction or invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted without being stored, and true is still
        // returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes are never acted on.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SimpleToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.simple_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.simple_toolbar, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static SimpleToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag was cleared by an earlier bind, ends
        // here.
        if (!"layout/simple_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleToolbarBinding(bindingComponent, view);
    }
}
