/*
 * Gives typed access to the views of activity_body_message2, so an activity can reach the title,
 * slcv1, the two text views and llBodyMsg1 without looking them up by id. A static inflate or bind
 * call checks the root's layout tag and then runs the constructor. The constructor maps the tree
 * once into a six-slot array and casts each slot to its field. There are no variables or observed
 * fields, so a rebind only takes and clears mDirtyFlags.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Binds activity_body_message2: the weight chart by day, the picked day and its body figures. View references only.
 */
@SuppressWarnings("unchecked")
public class ActivityBodyMessage2Binding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
        // start at 1, and the highest slot, 5, gives the array size of 6 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.slcv1, 2);
        sViewsWithIds.put(R.id.tv_date1, 3);
        sViewsWithIds.put(R.id.tv_weight1, 4);
        sViewsWithIds.put(R.id.ll_body_msg1, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llBodyMsg1;
    /**
     * The root LinearLayout. It stays private because callers already hold it through getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.dorrador.health.widgets.ScrollLineChartView slcv1;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvDate1;
    @NonNull
    public final android.widget.TextView tvWeight1;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it is
     * created. invalidateAll narrows this to the single bit 0x1, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;

    public ActivityBodyMessage2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and puts each view whose id is in sViewsWithIds at its slot,
        // with the root at 0. For example, ll_body_msg1 ends up in bindings[5].
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llBodyMsg1 = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain layout tag once mapping is done. After this, passing the same
        // view to bind no longer passes the tag check.
        this.mboundView0.setTag(null);
        this.slcv1 = (com.dorrador.health.widgets.ScrollLineChartView) bindings[2];
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.tvDate1 = (android.widget.TextView) bindings[3];
        this.tvWeight1 = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked so it cannot interleave with executeBindings reading and zeroing the
        // flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts a pass instead of binding at once, so several invalidations before the next frame
        // collapse into a single executeBindings.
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
        // The layout declares no variables, so nothing is stored and the method returns true for
        // any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means an invalidateAll that lands during
        // the pass sets them again rather than being lost. There are no views to update here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBodyMessage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyMessage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root. When root is non-null, its
        // LayoutParams apply to the layout's top view.
        return android.databinding.DataBindingUtil.<ActivityBodyMessage2Binding>inflate(inflater, R.layout.activity_body_message2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBodyMessage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyMessage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes that need a parent's
        // LayoutParams are not applied.
        return bind(inflater.inflate(R.layout.activity_body_message2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBodyMessage2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyMessage2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_body_message2_0" is accepted. Any other view throws
        // with the tag it actually had; a view with no tag gives "view tag isn't correct on
        // view:null".
        if (!"layout/activity_body_message2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBodyMessage2Binding(bindingComponent, view);
    }

}
