/*
 * Wraps the shopping cart screen's inflated view tree and exposes its nine identified child views
 * as typed fields. The layout binds no data variables. Every entry point leads to the constructor:
 * inflate either goes through DataBindingUtil with the layout id, or inflates directly and calls
 * bind, which checks the root's layout tag first. The constructor maps the tree once through the
 * static id-to-index table, casts each slot to its field, then invalidates so a rebind is
 * scheduled. That rebind only clears the dirty flags.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.widgets.MonitorRecyclerView;

public class ActivityShoppingCartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for
        // the root, so these ids take slots 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.all, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        sViewsWithIds.put(R.id.btn_clearing, 5);
        sViewsWithIds.put(R.id.ll_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }

    @NonNull
    public final CheckBox all;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final Button btnClearing;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final MonitorRecyclerView recyclerview;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 must be the highest slot in sViewsWithIds plus one; a smaller count would
        // leave slot 9 out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.all = (CheckBox) bindings[3];
        this.bottom = (RelativeLayout) bindings[2];
        this.btnClearing = (Button) bindings[5];
        this.llPrice = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is reached through slot 0. Its tag is cleared here before setRootTag below
        // stores this binding on it.
        this.mboundView0.setTag(null);
        this.recyclerview = (MonitorRecyclerView) bindings[9];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[8];
        this.titleView = (TitleView) bindings[1];
        this.tvAll = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit this layout uses; setting it keeps hasPendingBindings
            // true until the scheduled rebind runs.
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
        // The layout declares no variables, so any id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is ever registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the same lock as invalidateAll, so a concurrent
            // invalidation is not lost. With no bound expressions, nothing else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShoppingCartBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shopping_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent so the returned root is the layout's own top view, then passes
        // it through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_shopping_cart, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the tag for this layout is accepted. A view inflated from any other
        // layout, or with no tag, makes this throw before any field is read.
        if (!"layout/activity_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShoppingCartBinding(bindingComponent, view);
    }
}
