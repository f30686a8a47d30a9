/*
 * Gives the weight-detail screen typed access to its title bar and expandable list, so callers
 * need no lookups by id. Every static inflate or bind path ends in the constructor. The
 * constructor maps the view tree once into a slot array, keeps the views it needs, clears the
 * root's layout tag and marks the binding dirty. The dirty flag is the only mutable state:
 * invalidateAll sets it and executeBindings clears it, both while holding the instance lock.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import com.dorrador.health.R;
import com.zenvavia.common.widget.TitleView;

/**
 * Binds the activity_weight_detail layout. The layout declares no variables, so this class
 * only holds view references.
 */
public class ActivityWeightDetailBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so the mapping step creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here is the array index the constructor reads that view from: titleView
        // goes to slot 1 and evl_wighty to slot 2, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.evl_wighty, 2);
    }

    // views
    @NonNull
    public final ExpandableListView evlWighty;
    @NonNull
    public final TitleView titleView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1;

    public ActivityWeightDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus the two views with ids, one more than the highest slot
        // above, so that index 2 fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.evlWighty = (ExpandableListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so a second static bind on this same
        // root fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        setRootTag(root);
        // Schedules a first pass even with nothing to bind, so hasPendingBindings reports true
        // until that pass runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags under the lock is what makes hasPendingBindings return false
            // afterwards; with no expressions, the snapshot is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWeightDetailBinding>inflate(inflater, R.layout.activity_weight_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent applies the root's layout parameters, and bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.activity_weight_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWeightDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeightDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view from activity_weight_unit carries layout/activity_weight_unit_0, fails
        // this test and raises a RuntimeException that quotes that tag.
        if (!"layout/activity_weight_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeightDetailBinding(bindingComponent, view);
    }
}
