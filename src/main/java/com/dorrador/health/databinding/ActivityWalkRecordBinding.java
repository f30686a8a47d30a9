/*
 * Binds the activity_walk_record tree: a RadioGroup holding three RadioButtons, plus a ViewPager,
 * under a private root LinearLayout. The factories inflate the layout or accept a view, verify the
 * root's layout tag, and then construct the binding. The constructor casts each mapped slot into a
 * final field, clears the root tag and requests the first rebind. mDirtyFlags, read and written
 * under the instance lock, is the only mutable state, and no view values are bound from data.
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
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrador.health.R;

/**
 * Binding for activity_walk_record: the day/week/month buttons and the pager. It has no variables, so it only exposes views.
 */
public class ActivityWalkRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. rg takes slot 1, rb_1 to rb_3 take slots 2 to 4 and vp_home takes
        // slot 5, which with the root gives six slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rb_1, 2);
        sViewsWithIds.put(R.id.rb_2, 3);
        sViewsWithIds.put(R.id.rb_3, 4);
        sViewsWithIds.put(R.id.vp_home, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final ViewPager vpHome;
    private long mDirtyFlags = -1;

    public ActivityWalkRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: rb_2 maps to 3, so bindings[3] becomes rb2. A view of another type under that
        // id would throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulling the root's plain tag means a second bind on this view fails the check in bind.
        this.mboundView0.setTag(null);
        this.rb1 = (RadioButton) bindings[2];
        this.rb2 = (RadioButton) bindings[3];
        this.rb3 = (RadioButton) bindings[4];
        this.rg = (RadioGroup) bindings[1];
        this.vpHome = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending, and the constructor's call replaces the all-ones
            // start value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The return happens inside the lock, so the flag is read under the same monitor that
        // invalidateAll and executeBindings use.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and ignores the value, since there are no variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never cause a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flag under the lock. No views are updated afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for activity_walk_record. Any other
        // type would fail with ClassCastException.
        return (ActivityWalkRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_walk_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_walk_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalkRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A matching tag returns early. Every other tag, null included, falls through to the
        // throw.
        if ("layout/activity_walk_record_0".equals(view.getTag())) {
            return new ActivityWalkRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
