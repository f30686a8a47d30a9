/*
 * Holds typed references to the views of the dialog_upnumber layout. A static table gives each
 * id'd view a slot, and the constructor receives the views from mapBindings and stores them in
 * public fields. The static inflate and bind methods are the only ways shown to get an instance.
 * No variable or expression is bound, so the dirty flags only record whether the first, empty
 * binding pass has run. Callers read the fields and attach their own listeners.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

public class DialogUpnumberBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the array mapBindings returns. Index 0 is kept for the
        // root, so the ids take 1 to 5 and the array needs 6 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_subtract, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_commit, 5);
    }

    // views
    @NonNull
    public final android.widget.TextView btnAdd;
    @NonNull
    public final android.widget.TextView btnSubtract;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.EditText tvNumber;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public DialogUpnumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot numbers read below must match the table above. Casting a slot to a widget class
        // the layout does not use throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.TextView) bindings[3];
        this.btnSubtract = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind() matched on the root, so it no longer reads
        // layout/dialog_upnumber_0.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.tvCommit = (android.widget.TextView) bindings[5];
        this.tvNumber = (android.widget.EditText) bindings[2];
        setRootTag(root);
        // Queues the first pass, which here only resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // This layout declares no variables, so the id and value are ignored and true comes back
        // for any id.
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
            // Copies and clears the flags under the lock, so a change during the pass marks a new
            // pass instead of being lost. No view here takes a bound value, so nothing else runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogUpnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogUpnumberBinding>inflate(inflater, com.dorrador.health.R.layout.dialog_upnumber, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUpnumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpnumberBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root gets no layout params from a parent; bind() then checks the
        // tag.
        return bind(inflater.inflate(com.dorrador.health.R.layout.dialog_upnumber, null, false), bindingComponent);
    }

    @NonNull
    public static DialogUpnumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpnumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, and so does an untagged one, whose
        // message ends in view:null.
        if (!"layout/dialog_upnumber_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpnumberBinding(bindingComponent, view);
    }
}
