/*
 * Keeps typed references to the views of the fragment_ble_device layout so callers can reach them
 * without repeated lookups. The static inflate and bind methods either inflate the layout or take
 * an already inflated root, check the root's layout tag and run the constructor, which fills every
 * view field from the array that mapBindings returns. One dirty-flag field, guarded by the
 * instance lock, is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;

public class FragmentBleDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array, e.g. btn_unbind goes to slot 4 and
        // is read back as btnUnbind; slot 0 has no entry because the root is found by its tag.
        sViewsWithIds.put(R.id.tv_type, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_ble_mac_addr, 3);
        sViewsWithIds.put(R.id.btn_unbind, 4);
        sViewsWithIds.put(R.id.switch_select_device, 5);
    }
    // views
    @NonNull
    public final TextView btnUnbind;
    @NonNull
    public final LinearLayout rlEquipmentInfo;
    @NonNull
    public final CheckBox switchSelectDevice;
    @NonNull
    public final TextView tvBleMacAddr;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;

    public FragmentBleDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the root in slot 0 plus the five id-mapped views in slots 1 to 5; the
        // casts below throw ClassCastException if a view in the layout has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnUnbind = (TextView) bindings[4];
        this.rlEquipmentInfo = (LinearLayout) bindings[0];
        // Clearing the plain tag removes the layout marker that bind checks against.
        this.rlEquipmentInfo.setTag(null);
        this.switchSelectDevice = (CheckBox) bindings[5];
        this.tvBleMacAddr = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.tvType = (TextView) bindings[1];
        setRootTag(root);
        // This runs after the field initializer, so the all-ones dirty value is replaced by 0x1
        // and a first rebind is requested.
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
            // Any set bit means a rebind is still pending, that is, between invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static FragmentBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentBleDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_ble_device, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root, which
    // bind then checks and wraps.
    return bind(inflater.inflate(R.layout.fragment_ble_device, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentBleDeviceBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBleDeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A null tag fails this check, and so does a root inflated from another layout, because equals
    // on the literal returns false for both.
    if (!"layout/fragment_ble_device_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBleDeviceBinding(bindingComponent, view);
  }
}
