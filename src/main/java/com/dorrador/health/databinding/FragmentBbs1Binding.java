/*
 * Exposes the views of the fragment_bbs1 layout as public fields: a status bar view, a title row,
 * a TabLayout, a publish text and image, and a HorizontalScrollViewPager. mapBindings collects
 * seven slots, and the constructor casts each slot to its widget class, clears the root's layout
 * tag and queues one binding pass. Nothing is bound from data, so setVariable, onFieldChange and
 * executeBindings only keep up the library's contract and reset the flags. Instances come from the
 * static inflate overloads or from bind() on a view already inflated from this layout.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

public class FragmentBbs1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6; slot 0 is the root, which gives the array size of 7 passed to
        // mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tl, 3);
        sViewsWithIds.put(R.id.tv_publish, 4);
        sViewsWithIds.put(R.id.iv_publish, 5);
        sViewsWithIds.put(R.id.vp_home, 6);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivPublish;
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final android.support.design.widget.TabLayout tl;
    @NonNull
    public final android.widget.TextView tvPublish;
    @NonNull
    public final com.dorrador.health.widgets.HorizontalScrollViewPager vpHome;
    /**
     * Starts as all ones, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    public FragmentBbs1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivPublish = (android.widget.ImageView) bindings[5];
        // The root fills slot 0 and, unlike the others, is exposed publicly as llMain. Its layout
        // tag is cleared once it has been captured.
        this.llMain = (android.widget.LinearLayout) bindings[0];
        this.llMain.setTag(null);
        this.statusBar = (android.view.View) bindings[1];
        this.title = (android.widget.RelativeLayout) bindings[2];
        this.tl = (android.support.design.widget.TabLayout) bindings[3];
        this.tvPublish = (android.widget.TextView) bindings[4];
        // If the layout declares another class for this id, this cast fails while the constructor
        // runs.
        this.vpHome = (com.dorrador.health.widgets.HorizontalScrollViewPager) bindings[6];
        // Stores this binding on the root, so library lookups from the view can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, because the layout has no variables to track separately.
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
        // No variable ids exist here, so any id is accepted without effect and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super() was given 0 observed fields, so no observable changes are tracked and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags is the whole pass. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBbs1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbs1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        // With a parent supplied, the root can take layout params from it, and attachToRoot
        // decides whether it is also added to that parent.
        return android.databinding.DataBindingUtil.<FragmentBbs1Binding>inflate(inflater, com.dorrador.health.R.layout.fragment_bbs1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBbs1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbs1Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorrador.health.R.layout.fragment_bbs1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBbs1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbs1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose plain tag differs from this layout's tag, including a null tag,
        // with a RuntimeException.
        if (!"layout/fragment_bbs1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBbs1Binding(bindingComponent, view);
    }
}
