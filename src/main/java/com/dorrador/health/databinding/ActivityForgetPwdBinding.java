/*
 * Wraps an inflated activity_forget_pwd tree and exposes its title bar, a button and four EditText
 * fields as final fields. The static inflate and bind methods check the root's layout tag before
 * the constructor maps seven slots with mapBindings and casts each one. invalidateAll sets the
 * dirty flags and executeBindings clears them, both under this object's lock. No view receives
 * data, so that reset is the whole rebind.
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
 * Typed references to the views of activity_forget_pwd. Nothing is bound from data.
 */
public class ActivityForgetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        // Slot numbers index the array that mapBindings returns, with slot 0 kept for the root;
        // btn_forget_send_code at 4 becomes btnForgetSendCode from bindings[4].
        sViewsWithIds.put(R.id.et_forget_phone, 2);
        sViewsWithIds.put(R.id.et_forget_code, 3);
        sViewsWithIds.put(R.id.btn_forget_send_code, 4);
        sViewsWithIds.put(R.id.et_forget_new_pwd, 5);
        sViewsWithIds.put(R.id.et_forget_new_pwd_again, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnForgetSendCode;
    @NonNull
    public final android.widget.EditText etForgetCode;
    @NonNull
    public final android.widget.EditText etForgetNewPwd;
    @NonNull
    public final android.widget.EditText etForgetNewPwdAgain;
    @NonNull
    public final android.widget.EditText etForgetPhone;
    @NonNull
    public final com.zenvavia.common.widget.TitleView title;

    public ActivityForgetPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots are the root plus the six ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a later bind() on this same view fail its check.
        this.mboundView0.setTag(null);
        this.btnForgetSendCode = (android.widget.Button) bindings[4];
        this.etForgetCode = (android.widget.EditText) bindings[3];
        this.etForgetNewPwd = (android.widget.EditText) bindings[5];
        this.etForgetNewPwdAgain = (android.widget.EditText) bindings[6];
        this.etForgetPhone = (android.widget.EditText) bindings[2];
        this.title = (com.zenvavia.common.widget.TitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is declared below the methods, but its all-bits initializer runs
                // before the constructor body, so this call replaces it with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so each id is accepted and discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a later invalidateAll sets the
            // flag again instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityForgetPwdBinding>inflate(inflater, com.dorrador.health.R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the tree stays detached and bind runs the tag check.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag the constructor already cleared, throws
        // with the tag it found in the message.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }
}
