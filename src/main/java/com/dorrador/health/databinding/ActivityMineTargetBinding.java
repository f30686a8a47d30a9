/*
 * Gives an activity typed access to the views of the activity_mine_target layout. A static inflate
 * or bind call checks the root's layout tag, then the constructor runs mapBindings once over the
 * tree and casts each array slot named in sViewsWithIds into a field. With no variable to bind,
 * the dirty flag only records that a rebind was requested and is cleared by executeBindings.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityMineTargetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 1 to 6 in the array from mapBindings; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.cv_target_step, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.tv_target_step, 4);
        sViewsWithIds.put(R.id.cv_target_weight, 5);
        sViewsWithIds.put(R.id.tv_target_weight, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CardView cvTargetStep;
    @NonNull
    public final CardView cvTargetWeight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvTargetStep;
    @NonNull
    public final TextView tvTargetWeight;

    public ActivityMineTargetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots, root plus six ids; each cast assumes the view type found at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cvTargetStep = (CardView) bindings[2];
        this.cvTargetWeight = (CardView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain root tag checked in bind; setRootTag then links this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[3];
        this.titleView = (TitleView) bindings[1];
        this.tvTargetStep = (TextView) bindings[4];
        this.tvTargetWeight = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings use for mDirtyFlags.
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
        // No variable is kept; every id is accepted with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // Nothing observable is tracked, so every field change is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically so hasPendingBindings reports false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding for
        // it.
        return (ActivityMineTargetBinding) DataBindingUtil.<ActivityMineTargetBinding>inflate(inflater, R.layout.activity_mine_target, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is inflated detached and then passed to bind.
        return bind(inflater.inflate(R.layout.activity_mine_target, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineTargetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including an untagged one, throws a RuntimeException
        // instead of being bound.
        if (!"layout/activity_mine_target_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineTargetBinding(bindingComponent, view);
    }
}
