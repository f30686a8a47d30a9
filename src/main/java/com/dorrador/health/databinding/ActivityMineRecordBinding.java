/*
 * Builds references to the views of the activity_mine_record layout for an activity to use. Static
 * inflate or bind calls check the root's layout tag and construct an instance. The constructor has
 * mapBindings fill one array from the tree at the slots set in sViewsWithIds and casts each slot
 * into a field. No variable is held, so invalidateAll, hasPendingBindings and executeBindings only
 * set and clear a single dirty bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityMineRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to array slots 1 to 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.rl_height, 2);
        sViewsWithIds.put(R.id.iv_add_height, 3);
        sViewsWithIds.put(R.id.tv_height, 4);
        sViewsWithIds.put(R.id.rl_weight, 5);
        sViewsWithIds.put(R.id.iv_add_weight, 6);
        sViewsWithIds.put(R.id.tv_weight, 7);
    }

    /**
     * -1 means pending from construction; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivAddHeight;
    @NonNull
    public final ImageView ivAddWeight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlHeight;
    @NonNull
    public final RelativeLayout rlWeight;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvWeight;

    public ActivityMineRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots, root plus seven ids; a type at a slot that differs from its cast below throws a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAddHeight = (ImageView) bindings[3];
        this.ivAddWeight = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag on the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.rlHeight = (RelativeLayout) bindings[2];
        this.rlWeight = (RelativeLayout) bindings[5];
        this.titleView = (TitleView) bindings[1];
        this.tvHeight = (TextView) bindings[4];
        this.tvWeight = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings around mDirtyFlags.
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
        // Stores nothing and reports true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // No observable fields are tracked, so each change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock so hasPendingBindings turns false; no view is
        // updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to the parent, and returns
        // this binding type.
        return (ActivityMineRecordBinding) DataBindingUtil.<ActivityMineRecordBinding>inflate(inflater, R.layout.activity_mine_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_mine_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a null or different tag throws a
        // RuntimeException.
        if (!"layout/activity_mine_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineRecordBinding(bindingComponent, view);
    }
}
