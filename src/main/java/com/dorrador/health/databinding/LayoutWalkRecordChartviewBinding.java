/*
 * Holds typed references to the views of a RelativeLayout: a target TextView, a line View, a
 * RecyclerView and a loading panel with a ProgressBar and a TextView, none of them bound to data.
 * The static inflate and bind methods check the root's layout tag and construct the instance, and
 * the constructor finds all six child views by id through sViewsWithIds. Callers fill and show
 * these views themselves, since executeBindings only clears the dirty flags.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

public class LayoutWalkRecordChartviewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_target, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.rl_loading, 4);
        sViewsWithIds.put(R.id.pb_load, 5);
        sViewsWithIds.put(R.id.tv_load_dialog, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbLoad;
    @NonNull
    public final android.widget.RelativeLayout rlLoading;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvLoadDialog;
    @NonNull
    public final android.widget.TextView tvTarget;
    @NonNull
    public final android.view.View viewLine;

    /**
     * The slot indices cast below must match sViewsWithIds; only the root gets setTag(null), since
     * the children are found by id.
     */
    public LayoutWalkRecordChartviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoad = (android.widget.ProgressBar) bindings[5];
        this.rlLoading = (android.widget.RelativeLayout) bindings[4];
        this.rv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvLoadDialog = (android.widget.TextView) bindings[6];
        this.tvTarget = (android.widget.TextView) bindings[1];
        this.viewLine = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1; with nothing to write, this only keeps
                // hasPendingBindings true until the next pass clears it.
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
        return variableSet;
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

    @NonNull
    public static LayoutWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutWalkRecordChartviewBinding>inflate(inflater, R.layout.layout_walk_record_chartview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWalkRecordChartviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied, and then checks
        // the tag in bind.
        return bind(inflater.inflate(R.layout.layout_walk_record_chartview, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWalkRecordChartviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWalkRecordChartviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_walk_record_chartview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWalkRecordChartviewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
