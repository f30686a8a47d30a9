/*
 * Data-binding class for the scan activity layout. It locates the root layout, title bar, camera
 * SurfaceView, viewfinder and flash button once, at construction, and exposes them as fields. The
 * static inflate and bind methods create it, either through DataBindingUtil or by inflating the
 * layout unattached and then binding it, and bind requires the layout's root tag. No expressions
 * are bound, so the dirty-flag methods only track whether a rebind has been requested.
 */
package com.zenvavia.zxing.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBaseZxingScanBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for
        // the root view, so these ids use slots 1 to 4.
        sViewsWithIds.put(com.zenvavia.zxing.R.id.titleView, 1);
        sViewsWithIds.put(com.dorrador.health.R.id.preview_view, 2);
        sViewsWithIds.put(com.dorrador.health.R.id.viewfinder_view, 3);
        sViewsWithIds.put(com.dorrador.health.R.id.btn_flash_light, 4);
    }

    @NonNull
    public final android.widget.ImageButton btnFlashLight;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.SurfaceView previewView;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final com.zenvavia.zxing.view.ViewfinderView viewfinderView;
    /**
     * Bit mask of pending rebinds. It starts as -1 (all bits set) and invalidateAll narrows it to
     * bit 0; any nonzero value counts as pending.
     */
    private long dirtyFlags = -1;

    public ActivityBaseZxingScanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observable local fields, which is why onFieldChange can always answer
        // false.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills a 5-slot array: the root view at index 0, and
        // each listed view at the index sViewsWithIds gives its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnFlashLight = (android.widget.ImageButton) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping is done with it.
        this.rootLayout.setTag(null);
        this.previewView = (android.view.SurfaceView) bindings[2];
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        this.viewfinderView = (com.zenvavia.zxing.view.ViewfinderView) bindings[3];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            // Reads and clears the flags under the same lock invalidateAll uses, so an
            // invalidateAll that arrives afterwards sets a fresh flag instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBaseZxingScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseZxingScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBaseZxingScanBinding>inflate(inflater, com.dorrador.health.R.layout.activity_base_zxing_scan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseZxingScanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseZxingScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add getRoot() to a hierarchy.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_base_zxing_scan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseZxingScanBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseZxingScanBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view that carries this layout's root tag is accepted. For example, a view from
        // another layout, or one already bound (whose tag was cleared to null), throws.
        if (!"layout/activity_base_zxing_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseZxingScanBinding(bindingComponent, view);
    }
}
