/*
 * Binds the fragment_wifi_device layout, whose views switch between a no-device panel and a
 * device-info panel. The layout also embeds an empty-list sub-layout that has its own binding.
 * mapBindings places the root at slot 0, the included binding at slot 1, and the id-mapped views
 * at slots 2 to 12. The included binding is registered as local observed field 0. A change to its
 * field 0 sets bit 0x1 here, while invalidateAll sets bit 0x2. Invalidation, pending checks and
 * execution are each forwarded to the included binding, so both bindings stay in step.
 */
package com.dorrador.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

public class FragmentWifiDeviceBinding extends ViewDataBinding {

    /**
     * Describes includes for a 13-slot array: the include under slot 0 is the
     * layout_empty_veiw_btn_list layout, and its binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registered under the root's index 0 and stored at index 1, which is why the constructor
        // casts bindings[1] to the included binding type.
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_veiw_btn_list"},
            new int[] {1},
            new int[] {R.layout.layout_empty_veiw_btn_list});
        // The ids fill slots 2 through 12, after the root at 0 and the include at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_no_device, 2);
        sViewsWithIds.put(R.id.iv_no_equipment, 3);
        sViewsWithIds.put(R.id.btn_bind_wifi, 4);
        sViewsWithIds.put(R.id.ll_device_info, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_sn, 8);
        sViewsWithIds.put(R.id.ll_user_list, 9);
        sViewsWithIds.put(R.id.tv_user_count, 10);
        sViewsWithIds.put(R.id.switch_select_device, 11);
        sViewsWithIds.put(R.id.btn_unbind, 12);
    }
    // views
    @NonNull
    public final android.widget.Button btnBindWifi;
    @NonNull
    public final android.widget.Button btnUnbind;
    @NonNull
    public final android.widget.ImageView ivNoEquipment;
    @Nullable
    public final LayoutEmptyVeiwBtnListBinding layoutEmpty;
    @NonNull
    public final android.widget.LinearLayout llDeviceInfo;
    @NonNull
    public final android.widget.LinearLayout llUserList;
    /**
     * The root RelativeLayout, kept private because callers reach it through the base class's root
     * view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlNoDevice;
    @NonNull
    public final android.widget.CheckBox switchSelectDevice;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSn;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvUserCount;
    /**
     * Bit 0x1 marks a change in the included binding and bit 0x2 marks a full invalidation. The
     * field starts all-ones so the binding begins pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentWifiDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the slot that setContainedBinding gives to
        // layoutEmpty.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnBindWifi = (android.widget.Button) bindings[4];
        this.btnUnbind = (android.widget.Button) bindings[12];
        this.ivNoEquipment = (android.widget.ImageView) bindings[3];
        this.layoutEmpty = (LayoutEmptyVeiwBtnListBinding) bindings[1];
        // Links the child binding to this one. Its field changes then arrive in onFieldChange as
        // local field 0, and this binding acts as its parent.
        setContainedBinding(this.layoutEmpty);
        this.llDeviceInfo = (android.widget.LinearLayout) bindings[5];
        this.llUserList = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNoDevice = (android.widget.RelativeLayout) bindings[2];
        this.switchSelectDevice = (android.widget.CheckBox) bindings[11];
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvSn = (android.widget.TextView) bindings[8];
        this.tvType = (android.widget.TextView) bindings[6];
        this.tvUserCount = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Marks both this binding and the included one dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the invalidate-all bit 0x2 and replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so its views are refreshed in the same pass.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work pending if the child has unapplied changes, even when this binding's own
        // flags are zero.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; every other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((LayoutEmptyVeiwBtnListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the child's field 0 matters. It sets bit 0x1 and returns true, so the base class
     * schedules a rebind; any other field id returns false and schedules nothing.
     */
    private boolean onChangeLayoutEmpty(LayoutEmptyVeiwBtnListBinding LayoutEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        executeBindingsOn(layoutEmpty);
    }
    @NonNull
    public static FragmentWifiDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifiDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, adding the tree to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FragmentWifiDeviceBinding>inflate(inflater, R.layout.fragment_wifi_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWifiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifiDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_wifi_device, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWifiDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifiDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root without this layout's tag by throwing RuntimeException, including a view
        // whose tag was already cleared by an earlier construction.
        if (!"layout/fragment_wifi_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWifiDeviceBinding(bindingComponent, view);
    }
}
