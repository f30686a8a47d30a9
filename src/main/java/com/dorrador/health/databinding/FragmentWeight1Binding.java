/*
 * Holds typed references to the fourteen views of fragment_weight1: the root RelativeLayout and
 * thirteen children located by id. Among them are a MyScrollView2, a RecyclerView, a WeightView,
 * two VerticalTextTextViews and five TextViews. The static block gives every id a slot in the
 * array that mapBindings fills, and the constructor casts those slots into fields. Entry is
 * through inflate or bind, and bind requires the layout tag on the root; after that a single dirty
 * flag moves between set and cleared under the instance lock.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Binds fragment_weight1, the weight page of the scale tab. It holds view references only: there are no variables.
 */
@SuppressWarnings("unchecked")
public class FragmentWeight1Binding extends android.databinding.ViewDataBinding {

    /**
     * Stays null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 13 follow the order of the puts; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.rl_state_bg1, 2);
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.weight_view, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.ll_has_weight, 6);
        sViewsWithIds.put(R.id.tv_current_weight, 7);
        sViewsWithIds.put(R.id.tv_none_weight, 8);
        sViewsWithIds.put(R.id.tv_weight_state, 9);
        sViewsWithIds.put(R.id.tv_open, 10);
        sViewsWithIds.put(R.id.vtt_weight_change, 11);
        sViewsWithIds.put(R.id.vtt_target_progress, 12);
        // rv_menu1 takes the last slot, 13, which is why the constructor asks mapBindings for 14.
        sViewsWithIds.put(R.id.rv_menu1, 13);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llHasWeight;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlStateBg1;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMenu1;
    @NonNull
    public final com.dorrador.health.widgets.MyScrollView2 sv;
    @NonNull
    public final android.widget.TextView tvCurrentWeight;
    @NonNull
    public final android.widget.TextView tvNoneWeight;
    @NonNull
    public final android.widget.TextView tvOpen;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvWeightState;
    @NonNull
    public final android.view.View vStatusBar;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttTargetProgress;
    @NonNull
    public final com.dorrador.health.widgets.VerticalTextTextView vttWeightChange;
    @NonNull
    public final com.dorrador.health.widgets.WeightView weightView;
    /**
     * -1 turns on every bit, so the binding reports pending bindings from creation.
     */
    private long mDirtyFlags = -1;

    public FragmentWeight1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The array has one entry per slot, 0 through 13, filled from the root and the ids in
        // sViewsWithIds.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // llHasWeight comes from slot 6 because ll_has_weight was put at 6; each field reads the
        // slot its id was given, not its position in this list.
        this.llHasWeight = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the tag cleared, a second bind() on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.rlStateBg1 = (android.widget.RelativeLayout) bindings[2];
        this.rvMenu1 = (android.support.v7.widget.RecyclerView) bindings[13];
        this.sv = (com.dorrador.health.widgets.MyScrollView2) bindings[1];
        this.tvCurrentWeight = (android.widget.TextView) bindings[7];
        this.tvNoneWeight = (android.widget.TextView) bindings[8];
        this.tvOpen = (android.widget.TextView) bindings[10];
        this.tvUnit = (android.widget.TextView) bindings[5];
        this.tvWeightState = (android.widget.TextView) bindings[9];
        this.vStatusBar = (android.view.View) bindings[3];
        this.vttTargetProgress = (com.dorrador.health.widgets.VerticalTextTextView) bindings[12];
        this.vttWeightChange = (com.dorrador.health.widgets.VerticalTextTextView) bindings[11];
        this.weightView = (com.dorrador.health.widgets.WeightView) bindings[4];
        // Stores the binding on the root for later lookup by the library.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, since no variables need separate tracking.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; until it runs, hasPendingBindings returns true.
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
        // Ignores the arguments and reports every id as set.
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
            // Taken and reset under the lock so an invalidateAll between the two steps cannot be
            // lost; nothing else runs afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWeight1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeight1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the root gets layout parameters from it, and attachToRoot chooses whether
        // it is also added to that parent.
        return android.databinding.DataBindingUtil.<FragmentWeight1Binding>inflate(inflater, R.layout.fragment_weight1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWeight1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeight1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, dropping the root's layout_ attributes, then runs the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_weight1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWeight1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWeight1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including one cleared by an earlier bind, throws with that tag in the
        // message.
        if (!"layout/fragment_weight1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeight1Binding(bindingComponent, view);
    }

}
