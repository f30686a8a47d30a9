/*
 * Wraps an inflated activity_edit_visitor_info tree and exposes its title bar, one EditText and
 * three TextViews as final fields. The static inflate and bind methods check the root's layout
 * tag. The constructor then maps six slots with mapBindings and casts each one to its field. There
 * are no variables, so invalidateAll only sets a dirty bit and executeBindings only clears it,
 * both under this object's lock.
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

import com.dorrador.health.R;

public class ActivityEditVisitorInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so these ids take slots 1 to 5; et_birthday at 4 ends
        // up in etBirthday through bindings[4].
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.et_sex, 3);
        sViewsWithIds.put(R.id.et_birthday, 4);
        sViewsWithIds.put(R.id.et_height, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView etBirthday;
    @NonNull
    public final android.widget.TextView etHeight;
    @NonNull
    public final android.widget.TextView etSex;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final com.zenvavia.common.widget.TitleView title;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEditVisitorInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots are the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etBirthday = (android.widget.TextView) bindings[4];
        this.etHeight = (android.widget.TextView) bindings[5];
        this.etSex = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind() checked, so rebinding this root throws.
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[2];
        this.title = (com.zenvavia.common.widget.TitleView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is declared further down, but its all-bits initializer runs before
                // the constructor body, so this call overwrites it with 0x1.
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
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no cases and every change is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps hasPendingBindings consistent with
            // this reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityEditVisitorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditVisitorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditVisitorInfoBinding>inflate(inflater, R.layout.activity_edit_visitor_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditVisitorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the tree detached from any parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_edit_visitor_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditVisitorInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditVisitorInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a root already bound, carries a different or null tag
        // and throws here.
        if (!"layout/activity_edit_visitor_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditVisitorInfoBinding(bindingComponent, view);
    }
}
