/*
 * Binds activity_body_report_3 into typed fields for the title and a FrameLayout named root.
 * Callers create it through inflate or bind, which checks the root's layout tag before the
 * constructor runs. The constructor maps the tree into a three-slot array, casts each slot, and
 * schedules one empty binding pass. The field root is separate from the constructor parameter
 * root, which is the whole inflated view.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Binds activity_body_report_3: title and the frame (id root) that hosts the share style fragment. View references only.
 */
@SuppressWarnings("unchecked")
public class ActivityBodyReport3Binding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // title goes to slot 1 and root to slot 2. Slot 0 is the layout's top view, which makes an
        // array of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.root, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The FrameLayout with id root. It is distinct from getRoot(), which returns mboundView0.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final com.zenvavia.common.widget.TitleView title;
    /**
     * Starts with all bits set, so the binding reports pending work before anything is
     * invalidated.
     */
    private long mDirtyFlags = -1;

    public ActivityBodyReport3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Reads every view in one walk. Views with ids listed in sViewsWithIds land in their
        // slots, and the top view lands in slot 0.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the top view's plain tag means bind would reject this same view afterwards.
        this.mboundView0.setTag(null);
        // Assigns the field this.root. The unqualified root on the following lines is still the
        // constructor parameter.
        this.root = (android.widget.FrameLayout) bindings[2];
        this.title = (com.zenvavia.common.widget.TitleView) bindings[1];
        // root here is the constructor parameter, the whole inflated view, so the binding is
        // attached to the top view and not to the FrameLayout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit this binding defines.
            mDirtyFlags = 0x1L;
        }
        // Defers the work to executeBindings on a later frame, so repeated calls before then cost
        // a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId without storing anything, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a concurrent invalidateAll is not
        // lost. No views are updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBodyReport3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyReport3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root and, with attachToRoot true, adds the tree to it. The returned
        // binding wraps the layout's top view.
        return android.databinding.DataBindingUtil.<ActivityBodyReport3Binding>inflate(inflater, R.layout.activity_body_report_3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBodyReport3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyReport3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the top view's layout_ attributes that depend on parent LayoutParams are
        // not applied.
        return bind(inflater.inflate(R.layout.activity_body_report_3, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBodyReport3Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyReport3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_body_report_3_0" passes. Otherwise this throws,
        // naming the tag that was found, which may be null.
        if (!"layout/activity_body_report_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBodyReport3Binding(bindingComponent, view);
    }

}
