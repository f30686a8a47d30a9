/*
 * Binds the add-visitor dialog layout, giving typed access to its name entry, its sex, birthday
 * and height fields, and its cancel and OK buttons. Dialog code reads and sets these fields
 * directly, since no values are bound. The static inflate and bind overloads fill in the default
 * component and end in the constructor. The constructor maps seven slots, assigns the fields and
 * clears the root's layout tag. A lock-guarded dirty bit set by invalidateAll and cleared by
 * executeBindings is the only other state.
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

/**
 * No variables are declared, so setVariable, onFieldChange and executeBindings have nothing to
 * apply.
 */
public class DialogAddVisitorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot order runs name 1, et_sex 2, et_birthday 3, et_height 4, btn_cancel 5, btn_ok 6,
        // and each field's cast uses the same index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.et_sex, 2);
        sViewsWithIds.put(R.id.et_birthday, 3);
        sViewsWithIds.put(R.id.et_height, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.TextView etBirthday;
    @NonNull
    public final android.widget.TextView etHeight;
    /**
     * Although named like an edit field, it is typed and cast as a TextView, so EditText-only
     * methods are not available through this reference.
     */
    @NonNull
    public final android.widget.TextView etSex;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only this field is an EditText; the other three inputs are plain TextView references.
     */
    @NonNull
    public final android.widget.EditText name;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogAddVisitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six mapped views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[5];
        this.btnOk = (android.widget.Button) bindings[6];
        this.etBirthday = (android.widget.TextView) bindings[3];
        this.etHeight = (android.widget.TextView) bindings[4];
        this.etSex = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, so a second bind on this root would throw.
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[1];
        setRootTag(root);
        // listeners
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
        // Accepts any id without keeping the value, as there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so notifications never lead to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flag under the lock, which is all the pass does; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogAddVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAddVisitorBinding>inflate(inflater, R.layout.dialog_add_visitor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so layout parameters come only from whatever
        // container the dialog code adds the root to.
        return bind(inflater.inflate(R.layout.dialog_add_visitor, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddVisitorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root already bound once has a null tag, so the message ends in null and no
        // second binding is created.
        if (!"layout/dialog_add_visitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddVisitorBinding(bindingComponent, view);
    }
}
