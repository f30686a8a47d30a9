/*
 * Gives typed access to a header whose LinearLayout root holds one LineChartView. Every static
 * inflate and bind overload ends in the constructor. The constructor maps the view tree once,
 * caches the chart, clears the root's layout tag and queues a first rebind. The only mutable state
 * is mDirtyFlags, guarded by the instance lock: invalidateAll raises it, hasPendingBindings tests
 * it and executeBindings resets it, with no values pushed into views.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Binds layout_body_msg_history_header, the weight chart above the history list. View references only.
 */
@SuppressWarnings("unchecked")
public class LayoutBodyMsgHistoryHeaderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the mapped array goes to the chart and slot 0 to the tagged root, so the
        // mapBindings call below asks for an array of 2.
        sViewsWithIds.put(R.id.daychartview, 1);
    }

    // views
    @NonNull
    public final com.dorrador.health.widgets.LineChartView daychartview;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A value of -1 sets every bit, so the binding counts as pending from the start, before
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public LayoutBodyMsgHistoryHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks root and fills slots by tag and id: the root lands in bindings[0] and the view
        // with R.id.daychartview in bindings[1], as registered in the static block.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.daychartview = (com.dorrador.health.widgets.LineChartView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of running one now.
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
        // The read and reset share the lock with invalidateAll, so a flag raised after the reset
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutBodyMsgHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutBodyMsgHistoryHeaderBinding>inflate(inflater, R.layout.layout_body_msg_history_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind() to check the tag and build the binding.
        return bind(inflater.inflate(R.layout.layout_body_msg_history_header, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBodyMsgHistoryHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBodyMsgHistoryHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag comes from the processed layout file. A view from any other layout, or one whose
        // tag an earlier binding cleared, fails here. A null tag fails too, and the message then
        // reads "null".
        if (!"layout/layout_body_msg_history_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBodyMsgHistoryHeaderBinding(bindingComponent, view);
    }

}
