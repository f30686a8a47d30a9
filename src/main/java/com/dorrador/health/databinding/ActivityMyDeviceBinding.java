/*
 * Wraps an inflated activity_my_device view tree and gives typed access to the root LinearLayout
 * and to a TitleView, a MagicIndicator and a DeviceViewPager found by id. Every inflate and bind
 * overload reaches the constructor. The constructor maps four slots, assigns the fields, stores
 * this binding on the root and schedules a first rebind. The dirty-flag field is declared near the
 * end of the class and starts with every bit set. invalidateAll, hasPendingBindings and
 * executeBindings read and write it only under the instance lock.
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

public class ActivityMyDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        // Slot 0 is the root, so the ids take slots 1 to 3 and mapBindings is given a size of 4.
        // Any change here must be matched by the casts in the constructor.
        sViewsWithIds.put(R.id.vp_my_device, 3);
    }
    // views
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    /**
     * Root view from slot 0, kept private because nothing outside reads it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final com.dorrador.health.widgets.viewpager.DeviceViewPager vpMyDevice;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMyDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Field initializers run right after this super call, including mDirtyFlags even though it
        // is declared at the end of the class. The flags are therefore already all set when
        // invalidateAll runs.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that id in the layout, or construction fails with
        // ClassCastException.
        this.indicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.vpMyDevice = (com.dorrador.health.widgets.viewpager.DeviceViewPager) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits start value with a single bit. requestRebind is then
                // called outside the lock.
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
            // Every id is reported as set, since the layout defines no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is declined and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll from another thread
            // cannot slip in between them and be overwritten.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyDeviceBinding>inflate(inflater, R.layout.activity_my_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root is inflated detached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_my_device, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker. A null tag or another layout's tag throws a
        // RuntimeException.
        if (!"layout/activity_my_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDeviceBinding(bindingComponent, view);
    }
}
