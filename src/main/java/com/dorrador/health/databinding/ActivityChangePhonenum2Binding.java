/*
 * Maps the views of the activity_change_phonenum2 layout into public final fields that callers
 * read and fill; no values are bound. The constructor resolves an 8-slot array, and the pass it
 * schedules only clears the dirty flag. bind checks the root tag before construction, and the
 * inflate overloads go either through bind or through DataBindingUtil.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityChangePhonenum2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 7 follow these ids and slot 0 is the root, which gives the 8 slots used by
        // mapBindings.
        sViewsWithIds.put(com.dorrador.health.R.id.titleView, 1);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_phone, 2);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_phone, 3);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_area_code, 4);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_phone_num, 5);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_get_code, 6);
        sViewsWithIds.put(com.dorrador.health.R.id.et_code, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    /**
     * A text view type from the com.zenvavia.common.widget.tv package, cast from slot 4.
     */
    @NonNull
    public final com.zenvavia.common.widget.tv.HorizontalTextTextView tvAreaCode;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvPhone;
    /**
     * An EditText like etCode, cast from slot 5.
     */
    @NonNull
    public final android.widget.EditText tvPhoneNum;

    public ActivityChangePhonenum2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etCode = (android.widget.EditText) bindings[7];
        this.llPhone = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.tvAreaCode = (com.zenvavia.common.widget.tv.HorizontalTextTextView) bindings[4];
        this.tvGetCode = (android.widget.TextView) bindings[6];
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPhoneNum = (android.widget.EditText) bindings[5];
        setRootTag(root);
        // Schedules the initial pass; because nothing is bound, it only clears flag 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all this pass does, which makes hasPendingBindings false
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityChangePhonenum2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePhonenum2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil with the given parent and attach choice.
        return (ActivityChangePhonenum2Binding)android.databinding.DataBindingUtil.<ActivityChangePhonenum2Binding>inflate(inflater, com.dorrador.health.R.layout.activity_change_phonenum2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePhonenum2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePhonenum2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached and hands the root to bind for the tag check.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_change_phonenum2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangePhonenum2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePhonenum2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root tag differs from this layout's tag, null included, and puts the tag
        // it found in the message.
        if (!"layout/activity_change_phonenum2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePhonenum2Binding(bindingComponent, view);
    }
}
