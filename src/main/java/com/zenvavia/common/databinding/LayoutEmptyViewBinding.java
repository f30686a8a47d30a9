/*
 * Data-binding glue for layout_empty_view, the image and text shown for an empty list. The inflate
 * and bind overloads lead to the constructor, which maps the root LinearLayout, the ImageView and
 * the TextView out of the tree by id after bind has checked the layout tag. Callers set the icon
 * and text on the public fields themselves, since no variables exist and executeBindings only
 * clears the dirty flag.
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
 * Binding for layout_empty_view: the icon and the text of an empty list. It has no variables.
 */
public class LayoutEmptyViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set so a new binding counts as pending; invalidateAll leaves bit 1 and
     * a pass clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivEmptyViewImg;
    @NonNull
    public final android.widget.TextView tvEmptyView;

    static {
        // Image in slot 1 and text in slot 2; slot 0 is the root, so mapBindings below needs 3
        // slots.
        sViewIdMap.put(R.id.iv_empty_view_img, 1);
        sViewIdMap.put(R.id.tv_empty_view, 2);
    }

    public LayoutEmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIdMap);
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        // Removes the layout tag bind() matched, now that the root is mapped.
        this.mboundView0.setTag(null);
        this.ivEmptyViewImg = (android.widget.ImageView)bindings[1];
        this.tvEmptyView = (android.widget.TextView)bindings[2];
        // Ties this binding to the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty flag for this layout.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // No expressions, so a pass only clears the pending state; the icon and text keep whatever
        // callers set.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutEmptyViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_empty_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.layout_empty_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag and fails here, with that tag in the
        // message.
        if (!"layout/layout_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyViewBinding(bindingComponent, view);
    }
}
