/*
 * Binds activity_share, exposing the TitleView, the ViewPager of share styles and the LinearLayout
 * that holds its indicator dots. Callers get an instance from inflate, with or without a parent,
 * or from bind on an inflated view whose tag matches this layout. The constructor maps the three
 * ids and the root into a 4-slot array and keeps them in final fields. The only mutable state is a
 * dirty-flag long guarded by this object's lock, set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Binds activity_share: the pager of share styles and its indicator dots. View references only.
 */
@SuppressWarnings("unchecked")
public class ActivityShareBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps title_view to 1, vp_share to 2 and ll_share_indicator to 3; the constructor reads
        // those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.vp_share, 2);
        sViewsWithIds.put(R.id.ll_share_indicator, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llShareIndicator;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final android.support.v4.view.ViewPager vpShare;
    private long mDirtyFlags = -1;

    public ActivityShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 4 slots, where 0 is the root and 1 to 3 are the three mapped views.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 is the indicator container, per the id map above.
        this.llShareIndicator = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.vpShare = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so that a pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass outside the lock rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Reports pending work from construction until executeBindings sets the flags to
                // 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a concurrent invalidateAll is not
            // lost; nothing else is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies LayoutParams, and attachToRoot decides whether the root is added to
        // it.
        return android.databinding.DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent, so no LayoutParams are derived, and then runs the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_share, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag or one belonging to another layout throws a RuntimeException that quotes
        // the tag.
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBinding(bindingComponent, view);
    }

}
