/*
 * Gives typed access to an empty-list placeholder whose LinearLayout root holds an ImageView and a
 * TextView. All inflate and bind overloads reach the constructor, which maps the view tree, caches
 * both children, clears the root's layout tag and requests a first rebind. mDirtyFlags is shared
 * under the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * zeroes it, while nothing is written into the icon or the text.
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
import android.widget.TextView;

import com.dorrador.health.R;

/**
 * Binds layout_empty_veiw_list: the icon and the text of an empty list. It has no variables.
 */
public class LayoutEmptyVeiwListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty_view_img, 1);
        // The icon takes slot 1 and the text slot 2. With the root in slot 0, the mapped array
        // needs 3 entries.
        sViewsWithIds.put(R.id.tv_empty_view_text, 2);
    }

    // views
    @NonNull
    public final ImageView ivEmptyViewImg;
    @NonNull
    public final TextView tvEmptyViewText;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starting at -1 marks every bit dirty, so the binding reports pending work before
     * invalidateAll even runs.
     */
    private long mDirtyFlags = -1;

    public LayoutEmptyVeiwListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills bindings[0] with the tagged root and the next two slots by the ids registered
        // above. A missing id leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivEmptyViewImg = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, so this view can no longer pass the tag check in
        // bind().
        this.mboundView0.setTag(null);
        this.tvEmptyViewText = (TextView) bindings[2];
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a bind pass for later; the flags stay nonzero until executeBindings runs.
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
        // Answers true for every id without storing anything.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps hasPendingBindings consistent with
            // the pass that has just run.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutEmptyVeiwListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyVeiwListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutEmptyVeiwListBinding>inflate(inflater, R.layout.layout_empty_veiw_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutEmptyVeiwListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyVeiwListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then hands the view to bind() for the tag
        // check.
        return bind(inflater.inflate(R.layout.layout_empty_veiw_list, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutEmptyVeiwListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyVeiwListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or a root already bound once, fails here with its
        // actual tag in the message.
        if (!"layout/layout_empty_veiw_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyVeiwListBinding(bindingComponent, view);
    }
}
