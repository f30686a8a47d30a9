/*
 * Maps the views of the activity_body_message layout into public final fields and carries no bound
 * data. The constructor fills a 30-slot array through mapBindings, casts each slot into its field
 * and schedules an initial pass. That pass only clears the dirty flags, so every view keeps what
 * the layout gave it until callers set it through the fields. setVariable accepts any id without
 * storing it, and onFieldChange never reports a change. The static inflate and bind helpers create
 * instances, and bind refuses any view whose tag does not match this layout.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBodyMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of these ids, with slot 0 for the root. From slot 6 on the
        // ids come in threes: a LinearLayout row, its value TextView and its state TextView, for
        // example ll_bmi at 6, tv_bmi at 7 and tv_bmi_state at 8.
        sViewsWithIds.put(com.dorrador.health.R.id.titleView, 1);
        sViewsWithIds.put(com.dorrador.health.R.id.sv_body_msg, 2);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_body_msg, 3);
        sViewsWithIds.put(com.dorrador.health.R.id.weight_view, 4);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_health_value, 5);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_bmi, 6);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_bmi, 7);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_bmi_state, 8);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_weight, 9);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_weight, 10);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_weight_state, 11);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_tizhilv, 12);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_tizhilv, 13);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_tizhilv_state, 14);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_jirou, 15);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_jirou, 16);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_jirou_state, 17);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_shuifen, 18);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_shuifen, 19);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_shuifen_state, 20);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_guzhong, 21);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_guzhong, 22);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_guzhong_state, 23);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_neizhangzhifang, 24);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_neizhangzhifang, 25);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_neizhangzhifang_state, 26);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_daixielv, 27);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_daixielv, 28);
        sViewsWithIds.put(com.dorrador.health.R.id.tv_daixielv_state, 29);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llBmi;
    @NonNull
    public final android.widget.LinearLayout llBodyMsg;
    @NonNull
    public final android.widget.LinearLayout llDaixielv;
    @NonNull
    public final android.widget.LinearLayout llGuzhong;
    @NonNull
    public final android.widget.LinearLayout llJirou;
    @NonNull
    public final android.widget.LinearLayout llNeizhangzhifang;
    @NonNull
    public final android.widget.LinearLayout llShuifen;
    @NonNull
    public final android.widget.LinearLayout llTizhilv;
    @NonNull
    public final android.widget.LinearLayout llWeight;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Outer scroll container; the LinearLayout at slot 3 inside it holds the rows.
     */
    @NonNull
    public final android.widget.ScrollView svBodyMsg;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvBmi;
    @NonNull
    public final android.widget.TextView tvBmiState;
    @NonNull
    public final android.widget.TextView tvDaixielv;
    @NonNull
    public final android.widget.TextView tvDaixielvState;
    @NonNull
    public final android.widget.TextView tvGuzhong;
    @NonNull
    public final android.widget.TextView tvGuzhongState;
    /**
     * The only TextView outside the row triples, at slot 5 next to weightView at slot 4.
     */
    @NonNull
    public final android.widget.TextView tvHealthValue;
    @NonNull
    public final android.widget.TextView tvJirou;
    @NonNull
    public final android.widget.TextView tvJirouState;
    @NonNull
    public final android.widget.TextView tvNeizhangzhifang;
    @NonNull
    public final android.widget.TextView tvNeizhangzhifangState;
    @NonNull
    public final android.widget.TextView tvShuifen;
    @NonNull
    public final android.widget.TextView tvShuifenState;
    @NonNull
    public final android.widget.TextView tvTizhilv;
    @NonNull
    public final android.widget.TextView tvTizhilvState;
    @NonNull
    public final android.widget.TextView tvWeight;
    @NonNull
    public final android.widget.TextView tvWeightState;
    /**
     * A custom view from the app's widgets package, cast from slot 4.
     */
    @NonNull
    public final com.dorrador.health.widgets.WeightView weightView;

    public ActivityBodyMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 30 slots: the root at 0 plus the 29 registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that id in the layout; a mismatch fails here with
        // ClassCastException.
        this.llBmi = (android.widget.LinearLayout) bindings[6];
        this.llBodyMsg = (android.widget.LinearLayout) bindings[3];
        this.llDaixielv = (android.widget.LinearLayout) bindings[27];
        this.llGuzhong = (android.widget.LinearLayout) bindings[21];
        this.llJirou = (android.widget.LinearLayout) bindings[15];
        this.llNeizhangzhifang = (android.widget.LinearLayout) bindings[24];
        this.llShuifen = (android.widget.LinearLayout) bindings[18];
        this.llTizhilv = (android.widget.LinearLayout) bindings[12];
        this.llWeight = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bind has already checked the root's layout tag, so it is cleared before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.svBodyMsg = (android.widget.ScrollView) bindings[2];
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.tvBmi = (android.widget.TextView) bindings[7];
        this.tvBmiState = (android.widget.TextView) bindings[8];
        this.tvDaixielv = (android.widget.TextView) bindings[28];
        this.tvDaixielvState = (android.widget.TextView) bindings[29];
        this.tvGuzhong = (android.widget.TextView) bindings[22];
        this.tvGuzhongState = (android.widget.TextView) bindings[23];
        this.tvHealthValue = (android.widget.TextView) bindings[5];
        this.tvJirou = (android.widget.TextView) bindings[16];
        this.tvJirouState = (android.widget.TextView) bindings[17];
        this.tvNeizhangzhifang = (android.widget.TextView) bindings[25];
        this.tvNeizhangzhifangState = (android.widget.TextView) bindings[26];
        this.tvShuifen = (android.widget.TextView) bindings[19];
        this.tvShuifenState = (android.widget.TextView) bindings[20];
        this.tvTizhilv = (android.widget.TextView) bindings[13];
        this.tvTizhilvState = (android.widget.TextView) bindings[14];
        this.tvWeight = (android.widget.TextView) bindings[10];
        this.tvWeightState = (android.widget.TextView) bindings[11];
        this.weightView = (com.dorrador.health.widgets.WeightView) bindings[4];
        setRootTag(root);
        // Queues the first pass, which binds nothing; after it runs, hasPendingBindings returns
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no variable fields, so the id and value are ignored and every call
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing schedules a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole pass: no view is written,
            // so the public fields are the only way content reaches the screen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBodyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which builds this binding from
        // the inflated root.
        return (ActivityBodyMessageBinding)android.databinding.DataBindingUtil.<ActivityBodyMessageBinding>inflate(inflater, com.dorrador.health.R.layout.activity_body_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBodyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then passed through the tag check
        // in bind.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_body_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBodyMessageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyMessageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws
        // with that tag in the message.
        if (!"layout/activity_body_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBodyMessageBinding(bindingComponent, view);
    }
}
