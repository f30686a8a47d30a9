/*
 * Holds references to the views of the fragment_walk1 layout: a CircleProgressView, an
 * AngeBarChartView, plain TextViews, and horizontal and vertical text views. No variables or
 * expressions are bound, so the host fills every view itself, and the dirty-flag cycle only sets
 * and clears one bit. The constructor maps the hierarchy into a 15-slot array. Instances come from
 * the inflate overloads or from bind, which first checks the root tag.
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
import android.widget.TextView;

import com.zenvavia.common.widget.tv.HorizontalTextTextView;
import com.zenvavia.common.widget.tv.VerticalTextTextView;
import com.dorrador.health.R;
import com.dorrador.health.module.main.walkrecord.AngeBarChartView;
import com.dorrador.health.widgets.CircleProgressView;
import com.dorrador.health.widgets.MyScrollView2;

public class FragmentWalk1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view except the root is found by id. Slots 1 to 14 follow the root's slot 0, which
        // is why the constructor asks for 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.v_toolbar1, 2);
        sViewsWithIds.put(R.id.circle_progress_view, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv_bushu, 5);
        sViewsWithIds.put(R.id.tv_bushu_unit, 6);
        sViewsWithIds.put(R.id.tv_finish_percent, 7);
        sViewsWithIds.put(R.id.tv_calorie, 8);
        sViewsWithIds.put(R.id.tv_km, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.bar_chart_view, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.tv_average, 13);
        sViewsWithIds.put(R.id.tv_target, 14);
    }

    /**
     * All views are public because nothing in this class writes to them.
     */
    @NonNull
    public final AngeBarChartView barChartView;
    @NonNull
    public final CircleProgressView circleProgressView;
    /**
     * Bit 1 is the only flag used. The value starts at -1 and the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final MyScrollView2 sv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final VerticalTextTextView tvAverage;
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
    public final VerticalTextTextView tvTarget;
    @NonNull
    public final HorizontalTextTextView tvTitle;
    @NonNull
    public final VerticalTextTextView tvTotal;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final View vToolbar1;

    public FragmentWalk1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Places the tagged root in slot 0 and each listed id in its slot from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.barChartView = (AngeBarChartView) bindings[11];
        this.circleProgressView = (CircleProgressView) bindings[3];
        this.sv = (MyScrollView2) bindings[0];
        // Only the root carries a binding tag, and it is cleared once the root is mapped.
        this.sv.setTag(null);
        this.tv = (TextView) bindings[4];
        this.tvAverage = (VerticalTextTextView) bindings[13];
        this.tvBushu = (TextView) bindings[5];
        this.tvBushuUnit = (TextView) bindings[6];
        this.tvCalorie = (TextView) bindings[8];
        this.tvFinishPercent = (TextView) bindings[7];
        this.tvKm = (TextView) bindings[9];
        this.tvTarget = (VerticalTextTextView) bindings[14];
        this.tvTitle = (HorizontalTextTextView) bindings[10];
        this.tvTotal = (VerticalTextTextView) bindings[12];
        this.vStatusBar = (View) bindings[1];
        this.vToolbar1 = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a pass as pending. executeBindings has nothing to write, so the effect is that
     * hasPendingBindings reports true until that pass runs.
     */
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
        return true;
    }

    /**
     * No observable fields exist, so no field change can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; no view is touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWalk1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalk1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for it.
        return (FragmentWalk1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_walk1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWalk1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalk1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the detached view through bind.
        return bind(inflater.inflate(R.layout.fragment_walk1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWalk1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalk1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_walk1 is accepted. Any other tag, or none, raises a
        // RuntimeException that shows the tag found.
        if ("layout/fragment_walk1_0".equals(view.getTag())) {
            return new FragmentWalk1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
