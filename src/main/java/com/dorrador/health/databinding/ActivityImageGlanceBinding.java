/*
 * Wraps an inflated activity_image_glance tree and exposes a CustomRecyclerView, an ImageView and
 * two TextViews as final fields around a private RelativeLayout root. The static inflate and bind
 * methods check the root's layout tag. The constructor then has mapBindings fill a five-slot
 * array, which it casts field by field. The dirty flags pass from invalidateAll to executeBindings
 * under this object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrador.health.widgets.recyclerview.CustomRecyclerView;

import com.dorrador.health.R;

/**
 * Holds typed references to the views of activity_image_glance. It declares no variables, so a rebind only clears the dirty flags.
 */
public class ActivityImageGlanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes into the mapped array, slot 0 being the root; btn_save at 4 is cast to TextView
        // for btnSave, so that view must be a TextView or a subclass in the layout.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    /**
     * All bits stay set until invalidateAll in the constructor writes 0x1; executeBindings brings
     * it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView number;
    @NonNull
    public final CustomRecyclerView rv;

    public ActivityImageGlanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the root plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSave = (TextView) bindings[4];
        this.ivRight = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, so passing this root to bind() again throws.
        this.mboundView0.setTag(null);
        this.number = (TextView) bindings[3];
        this.rv = (CustomRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag bit and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means executeBindings has not yet consumed the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // No observables are registered, so the lone default case declines every change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // One lock covers both the read and the reset, so an invalidateAll that follows leaves
            // the flag set instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImageGlanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageGlanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImageGlanceBinding>inflate(inflater, R.layout.activity_image_glance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageGlanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageGlanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the tree detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_image_glance, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImageGlanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageGlanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including a root already bound,
        // throws.
        if (!"layout/activity_image_glance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageGlanceBinding(bindingComponent, view);
    }
}
