/*
 * Gives typed access to the views of the fragment_binded_device2 layout, a FrameLayout root
 * holding a RecyclerView. Each inflate overload ends either in DataBindingUtil.inflate or in bind,
 * which checks the root tag before the constructor runs. The constructor maps the views with
 * mapBindings, stores the binding on the root and marks it dirty. The only mutable state is
 * mDirtyFlags, used under the instance lock: invalidateAll sets it, hasPendingBindings tests it
 * and executeBindings clears it.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrador.health.R;

/**
 * Holds the device list of fragment_binded_device2. It declares no variables, so a rebind only clears the dirty flags.
 */
public class FragmentBindedDevice2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so rv
        // takes slot 1 and the array has size 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }

    /**
     * -1 sets every bit; this initializer runs before the constructor body, whose invalidateAll
     * lowers it to 0x1, and executeBindings later brings it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView rv;

    public FragmentBindedDevice2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // bindings[0] is the root; clearing its plain tag removes the marker that bind checks, so
        // calling bind again on the same view throws.
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so it cannot interleave with executeBindings reading and
            // clearing the flag; requestRebind runs after the lock is released.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one locked step so a concurrent invalidateAll is not lost;
            // the copy is never read, since nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBindedDevice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindedDevice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBindedDevice2Binding>inflate(inflater, R.layout.fragment_binded_device2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBindedDevice2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindedDevice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_binded_device2, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBindedDevice2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindedDevice2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and ends in this exception, whose message shows the
        // tag found.
        if (!"layout/fragment_binded_device2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBindedDevice2Binding(bindingComponent, view);
    }
}
