/*
 * Gives typed access to the views of fragment_walk: the root RelativeLayout plus eleven children
 * found by id, namely three custom widgets, seven TextViews and one plain View. The static block
 * fixes which slot of the mapBindings array each id lands in, and the constructor casts each slot
 * into its field. bind checks the root's layout tag before constructing. After that only one dirty
 * flag changes: invalidateAll sets it, executeBindings clears it without touching any view and
 * hasPendingBindings reads it, all under the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dorrador.health.widgets.CircleProgressView;
import com.dorrador.health.widgets.DayChartView;
import com.dorrador.health.widgets.Time24BarChartView;

import com.dorrador.health.R;

/**
 * Binding for fragment_walk (the older walk tab). It has no variables, so it only exposes views.
 */
public class FragmentWalkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot; slot 0 is kept for the root, so the children occupy
        // slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.circle_progress_view, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tv_bushu, 4);
        sViewsWithIds.put(R.id.tv_bushu_unit, 5);
        sViewsWithIds.put(R.id.tv_finish_percent, 6);
        sViewsWithIds.put(R.id.tv_target_bushu, 7);
        sViewsWithIds.put(R.id.tv_calorie, 8);
        sViewsWithIds.put(R.id.tv_km, 9);
        sViewsWithIds.put(R.id.daychartview, 10);
        sViewsWithIds.put(R.id.time_bar_chart, 11);
    }

    @NonNull
    public final CircleProgressView circleProgressView;
    @NonNull
    public final DayChartView daychartview;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final Time24BarChartView timeBarChart;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvBushu;
    @NonNull
    public final TextView tvBushuUnit;
    @NonNull
    public final TextView tvCalorie;
    @NonNull
    public final TextView tvFinishPercent;
    @NonNull
    public final TextView tvKm;
    @NonNull
    public final TextView tvTargetBushu;
    @NonNull
    public final View vStatusBar;
    /**
     * -1 has every bit set, which marks the binding as pending before the constructor narrows it
     * to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentWalkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the highest slot, 11 for time_bar_chart, plus one; a new id needs the next slot
        // and a count raised to match.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each field reads the slot its id was given: daychartview was put at 10, so it comes from
        // bindings[10]. The cast assumes the view in that slot has this class, and a different
        // type in the layout makes construction throw ClassCastException.
        this.circleProgressView = (CircleProgressView) bindings[2];
        this.daychartview = (DayChartView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind() on this view throw.
        this.mboundView0.setTag(null);
        this.timeBarChart = (Time24BarChartView) bindings[11];
        this.tv = (TextView) bindings[3];
        this.tvBushu = (TextView) bindings[4];
        this.tvBushuUnit = (TextView) bindings[5];
        this.tvCalorie = (TextView) bindings[8];
        this.tvFinishPercent = (TextView) bindings[6];
        this.tvKm = (TextView) bindings[9];
        this.tvTargetBushu = (TextView) bindings[7];
        this.vStatusBar = (View) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, and that rebind only clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and the value is discarded.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Read and reset under the lock so an invalidateAll in between cannot be swallowed; no
            // view changes follow.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWalkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_walk, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are dropped, and then passed
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_walk, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWalkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; anything else throws with the
        // tag it found.
        if ("layout/fragment_walk_0".equals(view.getTag())) {
            return new FragmentWalkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
