/*
 * Binds the title-bar layout's views to typed fields, so callers can reach the root, status bar,
 * toolbar, back button, menu texts, title and divider without lookups. The static inflate and bind
 * factories either inflate the layout or check the tag on an existing view. Then the constructor
 * walks the view tree once through mapBindings, using the id-to-slot table filled in the static
 * block, and casts each slot into its field. The layout declares no variables or observed fields,
 * so the dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.zenvavia.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.R;

public class TitleViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout actionBarRoot;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageButton ivBack;
    @NonNull
    public final LinearLayout menuRoot;
    @NonNull
    public final View statusBar;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvMenuLeft;
    @NonNull
    public final TextView tvMenuRight;
    @NonNull
    public final TextView tvTitle;
    /**
     * Pending-rebind bits, guarded by this: -1 at construction, 1 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.menu_root, 4);
        sViewsWithIds.put(R.id.tv_menu_left, 5);
        sViewsWithIds.put(R.id.tv_menu_right, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public TitleViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 9 is the slot count: the root in slot 0 plus the eight ids registered above. Slot
        // numbers must match the casts below, or a cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actionBarRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it; setRootTag below then
        // links the root view to this binding.
        this.actionBarRoot.setTag(null);
        this.divider = (View) bindings[8];
        this.ivBack = (AppCompatImageButton) bindings[3];
        this.menuRoot = (LinearLayout) bindings[4];
        this.statusBar = (View) bindings[1];
        this.toolbar = (RelativeLayout) bindings[2];
        this.tvMenuLeft = (TextView) bindings[5];
        this.tvMenuRight = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is needed because the layout has no variables.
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

    /**
     * No variables are declared in this layout, so nothing is stored and every call reports
     * success.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no observable fields to watch, so every change is reported as not affecting this
     * binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Only resets the dirty flags under the lock, which ends the pending state; no view is
     * updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; when attachToRoot is true, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and hands back the binding that matches its tag.
        return (TitleViewBinding) DataBindingUtil.inflate(inflater, com.dorrador.health.R.layout.title_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.dorrador.health.R.layout.title_view, null, false), bindingComponent);
    }

    @NonNull
    public static TitleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's generated tag is accepted; any other view, such as
        // one inflated from a different layout, throws below with the tag it actually had.
        if ("layout/title_view_0".equals(view.getTag())) {
            return new TitleViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
