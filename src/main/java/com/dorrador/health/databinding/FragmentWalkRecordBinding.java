/*
 * Exposes the views of fragment_walk_record as typed fields: a root LinearLayout and seven
 * children located by id, namely one AngeBarChartView, one TextView and five VerticalTextTextView
 * instances. The static table assigns each id a slot, and mapBindings fills an eight-slot array
 * from the tree. The constructor casts each slot into its field before tagging the root and
 * marking itself dirty. With no variable or observed field, the lifecycle methods only move one
 * flag between set and cleared under the instance lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenvavia.common.widget.tv.VerticalTextTextView;
import com.dorrador.health.module.main.walkrecord.AngeBarChartView;

import com.dorrador.health.R;

/**
 * Binding for fragment_walk_record, one page of the walk record. It has no variables, so it only exposes views.
 */
public class FragmentWalkRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-to-slot table; slots start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_chart_view, 1);
        sViewsWithIds.put(R.id.tv_record, 2);
        sViewsWithIds.put(R.id.tv_walk, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.tv_3, 6);
        sViewsWithIds.put(R.id.tv_4, 7);
    }

    @NonNull
    public final AngeBarChartView barChartView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final VerticalTextTextView tv1;
    @NonNull
    public final VerticalTextTextView tv2;
    @NonNull
    public final VerticalTextTextView tv3;
    @NonNull
    public final VerticalTextTextView tv4;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final VerticalTextTextView tvWalk;
    /**
     * All bits are set at the start, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public FragmentWalkRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 8: the highest slot is 7, for tv_4, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barChartView = (AngeBarChartView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tv_1 was registered at slot 4, so tv1 comes from bindings[4]; fields are filled by slot,
        // not in the order listed here.
        this.tv1 = (VerticalTextTextView) bindings[4];
        this.tv2 = (VerticalTextTextView) bindings[5];
        this.tv3 = (VerticalTextTextView) bindings[6];
        this.tv4 = (VerticalTextTextView) bindings[7];
        this.tvRecord = (TextView) bindings[2];
        this.tvWalk = (VerticalTextTextView) bindings[3];
        // Attaches this binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mean that a rebind is needed.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever schedules a rebind from here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Swapped out under the lock so a concurrent invalidateAll is never lost; there is
            // nothing to update afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWalkRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_walk_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation drops the root's layout_ attributes; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_walk_record, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWalkRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalkRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound and so untagged, throws instead.
        if ("layout/fragment_walk_record_0".equals(view.getTag())) {
            return new FragmentWalkRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
