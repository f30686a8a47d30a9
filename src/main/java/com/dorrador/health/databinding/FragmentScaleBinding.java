/*
 * Binds the views of the fragment_scale layout to typed fields: a FrameLayout root, a view pager,
 * a title bar, a status-bar view, a tab layout and a share button. Instances come from inflate or
 * bind, both ending in the constructor. The constructor fills a six-slot array from the static id
 * table and marks the binding dirty. No variables are bound, so each binding pass only clears the
 * dirty flag.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

@SuppressWarnings("unchecked")
public class FragmentScaleBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Ids map to slots 1 to 5, and the root takes slot 0, hence
        // six slots in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_home, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tl__home, 4);
        sViewsWithIds.put(R.id.btn_main_share, 5);
    }

    // views
    @NonNull
    public final android.widget.ImageView btnMainShare;
    /**
     * The root in slot 0 is kept private; callers reach it through the base class's getRoot.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final android.support.design.widget.TabLayout tlHome;
    @NonNull
    public final android.view.View vStatusBar;
    @NonNull
    public final com.dorrador.health.widgets.HorizontalScrollViewPager vpHome;
    /**
     * Pending-work bits guarded by this object's lock; the constructor's invalidateAll replaces
     * the starting -1 with 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentScaleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnMainShare = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout marker tag, which bind checks. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.title = (android.widget.RelativeLayout) bindings[2];
        this.tlHome = (android.support.design.widget.TabLayout) bindings[4];
        this.vStatusBar = (android.view.View) bindings[3];
        this.vpHome = (com.dorrador.health.widgets.HorizontalScrollViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-refresh bit, which keeps hasPendingBindings true until
            // executeBindings clears it.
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is copying and clearing the flags under the lock, which resets them to 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentScaleBinding>inflate(inflater, R.layout.fragment_scale, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_scale, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentScaleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScaleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string fails with a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_scale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }
        return new FragmentScaleBinding(bindingComponent, view);
    }

}
