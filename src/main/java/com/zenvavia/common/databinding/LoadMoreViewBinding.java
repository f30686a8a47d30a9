/*
 * Binds the load_more_view layout and exposes six mapped child views as public final fields: three
 * containers, a progress bar and two text views. Each field is cast from its slot in the array
 * that mapBindings fills from the static id map. The binding has no variables, so setVariable
 * accepts anything and executeBindings only resets the dirty flags.
 */
package com.zenvavia.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrador.health.R;

public class LoadMoreViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * All bits are set at creation, and the constructor's invalidateAll replaces this with a
     * single bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout llLoadMoreLoadEndView;
    @NonNull
    public final FrameLayout llLoadMoreLoadFailView;
    @NonNull
    public final LinearLayout llLoadMoreLoadingView;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView loadingText;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvPrompt;

    static {
        // Each value is the view's slot in the bindings array. The ids mix com.dorrador.health.R and
        // com.zenvavia.common.R, and all must resolve within the inflated load_more_view.
        sViewIdMap.put(R.id.ll_load_more_loading_view, 1);
        sViewIdMap.put(com.zenvavia.common.R.id.loading_progress, 2);
        sViewIdMap.put(com.zenvavia.common.R.id.loading_text, 3);
        sViewIdMap.put(R.id.ll_load_more_load_fail_view, 4);
        sViewIdMap.put(com.zenvavia.common.R.id.tv_prompt, 5);
        sViewIdMap.put(R.id.ll_load_more_load_end_view, 6);
    }

    public LoadMoreViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 sizes the array, with slot 0 for the root and slots 1 to 6 from the id map.
        // A new mapped view needs both a larger count and a new cast.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewIdMap);
        this.llLoadMoreLoadEndView = (FrameLayout)bindings[6];
        this.llLoadMoreLoadFailView = (FrameLayout)bindings[4];
        this.llLoadMoreLoadingView = (LinearLayout)bindings[1];
        this.loadingProgress = (ProgressBar)bindings[2];
        this.loadingText = (TextView)bindings[3];
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clearing the root's tag drops the layout marker that bind looks for, so binding this
        // view again throws.
        this.mboundView0.setTag(null);
        this.tvPrompt = (TextView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Written under the instance lock so that hasPendingBindings and executeBindings on other
        // threads see a consistent value. requestRebind then schedules the pass.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored because this binding has no variable fields, so the
        // result can't show that a variable belongs to another layout.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Only swaps the flags to zero under the lock and leaves the mapped views unchanged.
        synchronized(this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A parent supplies the layout parameters, and when attachToRoot is true the inflated view
        // is also added to that parent.
        return (LoadMoreViewBinding)DataBindingUtil.inflate(inflater, R.layout.load_more_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached, then checked by bind like any other view.
        View view = inflater.inflate(R.layout.load_more_view, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static LoadMoreViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadMoreViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view whose tag is null or any other string fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/load_more_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoadMoreViewBinding(bindingComponent, view);
        }
    }
}
