/*
 * Gives typed access to the views of the fragment_binded_device layout: a LinearLayout root, two
 * LinearLayout groups and a bind button in each. The inflate overloads lead to
 * DataBindingUtil.inflate or to bind, and bind checks the root tag before the constructor pulls
 * the views out with mapBindings. After construction the fields only hand out views. The dirty
 * flag, shared under the instance lock by invalidateAll, hasPendingBindings and executeBindings,
 * drives no view updates.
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
 * Public view fields are final and set once in the constructor, so they point at the same views
 * for the binding's lifetime.
 */
public class FragmentBindedDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, slot 0 being the root: ll_wifi 1,
        // btn_bind_wifi 2, ll_ble 3, btn_bind_ble 4, so the array needs size 5.
        sViewsWithIds.put(R.id.ll_wifi, 1);
        sViewsWithIds.put(R.id.btn_bind_wifi, 2);
        sViewsWithIds.put(R.id.ll_ble, 3);
        sViewsWithIds.put(R.id.btn_bind_ble, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnBindBle;
    @NonNull
    public final android.widget.Button btnBindWifi;
    @NonNull
    public final android.widget.LinearLayout llBle;
    @NonNull
    public final android.widget.LinearLayout llWifi;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBindedDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Instance initializers run right after this call, so mDirtyFlags, declared further down,
        // already holds 0xffffffffffffffff here; invalidateAll below then sets it to 0x1.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast takes the slot set in sViewsWithIds: btn_bind_ble was given 4, so bindings[4]
        // becomes btnBindBle; a view of another type there would throw ClassCastException.
        this.btnBindBle = (android.widget.Button) bindings[4];
        this.btnBindWifi = (android.widget.Button) bindings[2];
        this.llBle = (android.widget.LinearLayout) bindings[3];
        this.llWifi = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the marker that bind checks, so the same view
        // cannot be bound twice this way.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later rather than now, after the lock is released.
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
            // True for every id even though nothing is stored, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
    public static FragmentBindedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBindedDeviceBinding>inflate(inflater, R.layout.fragment_binded_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBindedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_binded_device, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBindedDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindedDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_binded_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBindedDeviceBinding(bindingComponent, view);
    }
}
