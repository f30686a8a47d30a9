/*
 * Holds typed references to the views of the activity_setting layout: a TitleView, a set of
 * TextView rows, a HorizontalTextTextView and a logout button, with no bound data. mapBindings
 * fills 15 slots. Slots 0 and 1, two LinearLayouts, are not in viewsWithIds, while slots 2–14 come
 * from the id map, and the constructor casts each slot to its widget type. mDirtyFlags uses one
 * bit, which invalidateAll sets and executeBindings clears without writing anything to the views.
 * The static inflate methods build the tree, and bind wraps an existing one after checking the
 * root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.tv.HorizontalTextTextView;
import com.dorrador.health.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout id to its slot from 2 to 14; slots 0 and 1 are not listed.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button btnLogout;
    /**
     * Slot 0, the root, is private; like slot 1 below it has no id entry.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvAccountBinding;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCleanWeight;
    @NonNull
    public final TextView tvEditPassword;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvMineEquipment;
    @NonNull
    public final TextView tvMyScore;
    @NonNull
    public final TextView tvMyTarget;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final HorizontalTextTextView tvUpdate;
    @NonNull
    public final TextView tvWeightUnit;
    /**
     * Bit 1 means a pass is pending; invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Each cast below throws ClassCastException if the widget found at that slot has another
        // type.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds);
        this.btnLogout = (Button)bindings[14];
        this.rootLayout = (LinearLayout)bindings[0];
        // Both slots absent from viewsWithIds, 0 and 1, have their tags cleared once found; the
        // id-mapped views keep theirs.
        this.rootLayout.setTag((Object)null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag((Object)null);
        this.titleView = (TitleView)bindings[2];
        this.tvAccountBinding = (TextView)bindings[4];
        this.tvAddress = (TextView)bindings[3];
        this.tvCleanWeight = (TextView)bindings[8];
        this.tvEditPassword = (TextView)bindings[5];
        this.tvFeedback = (TextView)bindings[12];
        this.tvMineEquipment = (TextView)bindings[6];
        this.tvMyScore = (TextView)bindings[10];
        this.tvMyTarget = (TextView)bindings[9];
        this.tvRank = (TextView)bindings[11];
        this.tvUpdate = (HorizontalTextTextView)bindings[13];
        this.tvWeightUnit = (TextView)bindings[7];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Schedules a pass; since no view gets a value, the pass only resets this mask.
        synchronized(this){this.mDirtyFlags = 1L;}
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, and again after each
        // invalidateAll until the next pass.
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Nothing is written to any view; clearing the mask under the lock is the whole pass,
        // after which hasPendingBindings returns false.
        synchronized(this) {
            {long dirtyFlags = this.mDirtyFlags;}
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySettingBinding(bindingComponent, view);
        }
    }

    static {
        // Filled once when the class loads, before any constructor passes it to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleView, 2);
        viewsWithIds.put(R.id.tv_address, 3);
        viewsWithIds.put(R.id.tv_account_binding, 4);
        viewsWithIds.put(R.id.tv_edit_password, 5);
        viewsWithIds.put(R.id.tv_mine_equipment, 6);
        viewsWithIds.put(R.id.tv_weight_unit, 7);
        viewsWithIds.put(R.id.tv_clean_weight, 8);
        viewsWithIds.put(R.id.tv_my_target, 9);
        viewsWithIds.put(R.id.tv_my_score, 10);
        viewsWithIds.put(R.id.tv_rank, 11);
        viewsWithIds.put(R.id.tv_feedback, 12);
        viewsWithIds.put(R.id.tv_update, 13);
        viewsWithIds.put(R.id.btn_logout, 14);
    }
}
