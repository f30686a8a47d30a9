/*
 * Builds direct references to the views of the activity_mine_equipment layout, so an activity can
 * reach them without looking them up. A static inflate or bind call checks the root's layout tag
 * and constructs an instance. The constructor lets mapBindings walk the view tree once, filling an
 * array at the slots registered in sViewsWithIds, and casts each slot into a field. No variable is
 * stored, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and clears one bit.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityMineEquipmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the ten ids take slots 1 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.rl_equipment_info, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_sn, 5);
        sViewsWithIds.put(R.id.btn_unbind, 6);
        sViewsWithIds.put(R.id.rl_binding_equipment, 7);
        sViewsWithIds.put(R.id.iv_no_equipment, 8);
        sViewsWithIds.put(R.id.btn_bind_wifi, 9);
        sViewsWithIds.put(R.id.btn_bind_ble, 10);
    }

    /**
     * Starts at -1, every bit set, so a binding is pending from the start; the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnBindBle;
    @NonNull
    public final Button btnBindWifi;
    @NonNull
    public final Button btnUnbind;
    @NonNull
    public final ImageView ivNoEquipment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBindingEquipment;
    @NonNull
    public final LinearLayout rlEquipmentInfo;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final TextView tvType;

    public ActivityMineEquipmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the array size, the root at 0 plus ten mapped ids; each cast below must match the
        // view type at that slot or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBindBle = (Button) bindings[10];
        this.btnBindWifi = (Button) bindings[9];
        this.btnUnbind = (Button) bindings[6];
        this.ivNoEquipment = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind checked on the root; setRootTag below attaches this
        // binding to the root instead.
        this.mboundView0.setTag(null);
        this.rlBindingEquipment = (RelativeLayout) bindings[7];
        this.rlEquipmentInfo = (LinearLayout) bindings[2];
        this.titleView = (TitleView) bindings[1];
        this.tvName = (TextView) bindings[4];
        this.tvSn = (TextView) bindings[5];
        this.tvType = (TextView) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read
        // under the same monitor.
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
        // No variable is kept, so every id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // No observable field is tracked, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so hasPendingBindings turns false; no
        // view is written afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the application-wide default DataBindingComponent.
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into the given parent, and returns the
        // binding for its root.
        return (ActivityMineEquipmentBinding) DataBindingUtil.<ActivityMineEquipmentBinding>inflate(inflater, R.layout.activity_mine_equipment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks and binds the new
        // root.
        return bind(inflater.inflate(R.layout.activity_mine_equipment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineEquipmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineEquipmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; any other view, including one with no
        // tag, makes equals fail and a RuntimeException is thrown.
        if (!"layout/activity_mine_equipment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineEquipmentBinding(bindingComponent, view);
    }
}
