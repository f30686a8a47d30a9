/*
 * Binds the activity_bind_equipment layout to typed fields: a title view, three EditTexts, a
 * button, a RelativeLayout and an ImageView under a LinearLayout root. The inflate and bind
 * methods create an instance, and the constructor resolves all views in one mapBindings pass keyed
 * by view id. It then clears the root's tag, stores itself on the root and requests a first
 * rebind. No variables or expressions exist, so the binding cycle only sets and clears the dirty
 * flag.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityBindEquipmentBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from these ids; slot 0 is reserved for the root, so the array holds 8
     * entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.et_type, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.btn_bind, 5);
        sViewsWithIds.put(R.id.rl_binding_equipment, 6);
        sViewsWithIds.put(R.id.iv_no_equipment, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnBind;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etType;
    @NonNull
    public final android.widget.ImageView ivNoEquipment;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlBindingEquipment;
    @NonNull
    public final TitleView titleView;

    public ActivityBindEquipmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, et_type maps to slot 2 and is cast to EditText as etType. Any id not
        // present in the inflated tree leaves a null slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBind = (android.widget.Button) bindings[5];
        this.etAddress = (android.widget.EditText) bindings[4];
        this.etName = (android.widget.EditText) bindings[3];
        this.etType = (android.widget.EditText) bindings[2];
        this.ivNoEquipment = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is private and needs no field access from callers. Its marker tag, which bind
        // checks, is cleared after lookup.
        this.mboundView0.setTag(null);
        this.rlBindingEquipment = (android.widget.RelativeLayout) bindings[6];
        this.titleView = (TitleView) bindings[1];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Starts the first rebind; pending state lasts until executeBindings runs.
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
        // Any id is reported as set and the value is dropped, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, as zero observers were requested from super.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock; there are no expressions, so no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBindEquipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindEquipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBindEquipmentBinding>inflate(inflater, com.dorrador.health.R.layout.activity_bind_equipment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindEquipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_bind_equipment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindEquipmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindEquipmentBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bind_equipment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindEquipmentBinding(bindingComponent, view);
    }
}
