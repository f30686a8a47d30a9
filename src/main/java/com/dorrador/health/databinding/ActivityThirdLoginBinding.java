/*
 * Binds the activity_third_login tree and exposes its title view and info text as final fields.
 * The static factories either inflate the layout or take an existing view, confirm its layout tag,
 * and construct the binding. Construction maps the tree, strips the root tag and requests a first
 * rebind. No variables or observable fields exist, so a rebind pass only clears mDirtyFlags, the
 * sole state shared between threads under the instance lock.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Typed references to the views of activity_third_login. Nothing is bound from data.
 */
public class ActivityThirdLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Two ids fill slots 1 and 2 of the mapped array. With the root in slot 0, that gives the
        // size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_info, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvInfo;

    public ActivityThirdLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root sits in slot 0. Nulling its plain tag makes any second bind on this view fail
        // the tag check.
        this.mboundView0.setTag(null);
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.tvInfo = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs after every final field is assigned, so the first pending flag and the rebind
        // request never see a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings. 1 is the only bit
                // this binding ever sets.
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
        boolean variableSet = true;
            // Accepts every id and value without storing anything, so callers get true even for
            // ids this layout does not know.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is taken and cleared in one locked step. Nothing is pushed to the views
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityThirdLoginBinding>inflate(inflater, com.dorrador.health.R.layout.activity_third_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so parent layout params are not applied
        // before bind checks the tag.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_third_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityThirdLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityThirdLoginBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag passes. A null tag or another layout's tag
        // throws, and the message includes the tag it found.
        if (!"layout/activity_third_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityThirdLoginBinding(bindingComponent, view);
    }
}
