/*
 * Wraps an inflated fragment_bbs tree and exposes four of its child views as typed final fields,
 * which the constructor fills from the slots mapBindings returns. Every static factory ends in the
 * constructor. The inflater-only overloads inflate without a parent and then pass through bind's
 * marker-tag check. No variables are declared, so the only changing state is mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings under the instance lock.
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

public class FragmentBbsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 4, with 0 left for the root. That makes 5 slots in
        // the call to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tl__bbs, 2);
        sViewsWithIds.put(R.id.btn_bbs_post, 3);
        sViewsWithIds.put(R.id.vp_home, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView btnBbsPost;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final android.support.design.widget.TabLayout tlBbs;
    @NonNull
    public final com.dorrador.health.widgets.HorizontalScrollViewPager vpHome;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBbsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, the view with id vp_home is placed in slot 4 and becomes vpHome, and the
        // one with id title is in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker string leaves the root's plain tag here, so a second direct bind on the same
        // root would fail the check.
        this.mboundView0.setTag(null);
        this.btnBbsPost = (android.widget.ImageView) bindings[3];
        this.title = (android.widget.RelativeLayout) bindings[1];
        this.tlBbs = (android.support.design.widget.TabLayout) bindings[2];
        this.vpHome = (com.dorrador.health.widgets.HorizontalScrollViewPager) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means pending. A fresh instance goes from -1 to 0x1 in the
                // constructor.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id without storing the value, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, so a concurrent invalidateAll is either
        // consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBbsBinding>inflate(inflater, R.layout.fragment_bbs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, the root's layout parameters are not resolved against a
        // container before bind checks its tag.
        return bind(inflater.inflate(R.layout.fragment_bbs, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBbsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBbsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact marker string passes. A null or other tag throws RuntimeException, and
        // the tag appears in the message.
        if (!"layout/fragment_bbs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBbsBinding(bindingComponent, view);
    }
}
