/*
 * Holds the views of the fragment_bbs_message layout: a status bar, a title row with a back area,
 * a LinearLayout row holding two AppCompatCheckBox and CheckedTextView pairs plus two more
 * TextViews, and a HorizontalScrollViewPager. mapBindings fills twelve slots, which the
 * constructor casts into fields before queuing a single binding pass. No variables or observed
 * fields exist, so executeBindings only clears the dirty flags. Instances come from the static
 * inflate or bind methods, and callers wire the checkboxes, texts and pager themselves.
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

public class FragmentBbsMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 11; slot 0 is the root, so the array passed around below has 12
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_back, 3);
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rb_bbs_msg_price, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_thumbsup, 7);
        sViewsWithIds.put(R.id.rb_bbs_msg_fance, 8);
        sViewsWithIds.put(R.id.tv_fence, 9);
        sViewsWithIds.put(R.id.tv_fans, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These fields are typed as AppCompatCheckBox. Code using them must treat them as checkboxes,
     * not RadioButtons.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox rbBbsMsgFance;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox rbBbsMsgPrice;
    @NonNull
    public final android.widget.LinearLayout rg;
    @NonNull
    public final android.widget.RelativeLayout rlBack;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final android.widget.TextView tvFans;
    @NonNull
    public final android.widget.CheckedTextView tvFence;
    @NonNull
    public final android.widget.CheckedTextView tvPrice;
    @NonNull
    public final android.widget.TextView tvThumbsup;
    @NonNull
    public final com.dorrador.health.widgets.HorizontalScrollViewPager vp;
    /**
     * All bits set at first, so a pass is pending before invalidateAll sets the single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public FragmentBbsMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index read below must agree with the table above. A mismatch fails with
        // ClassCastException or leaves a field holding the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is dropped here once it has been captured. The binding itself is
        // then attached by setRootTag.
        this.mboundView0.setTag(null);
        this.rbBbsMsgFance = (android.support.v7.widget.AppCompatCheckBox) bindings[8];
        this.rbBbsMsgPrice = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        this.rg = (android.widget.LinearLayout) bindings[4];
        this.rlBack = (android.widget.RelativeLayout) bindings[3];
        this.statusBar = (android.view.View) bindings[1];
        this.title = (android.widget.RelativeLayout) bindings[2];
        this.tvFans = (android.widget.TextView) bindings[10];
        this.tvFence = (android.widget.CheckedTextView) bindings[9];
        this.tvPrice = (android.widget.CheckedTextView) bindings[6];
        this.tvThumbsup = (android.widget.TextView) bindings[7];
        this.vp = (com.dorrador.health.widgets.HorizontalScrollViewPager) bindings[11];
        // After this the binding can be found from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment is under the lock because executeBindings reads and zeroes the same
            // field.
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
        // Having no variables, this reports success for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since super() was given 0, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken under the lock, but no view is updated from it. The effect is
            // that hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBbsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // The layout id is passed explicitly, and the parent and attachToRoot work as in
        // LayoutInflater.
        return android.databinding.DataBindingUtil.<FragmentBbsMessageBinding>inflate(inflater, com.dorrador.health.R.layout.fragment_bbs_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBbsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbsMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, so the root's XML layout params are not applied
        // here.
        return bind(inflater.inflate(com.dorrador.health.R.layout.fragment_bbs_message, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBbsMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbsMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag aborts with a RuntimeException naming the tag that was found.
        if (!"layout/fragment_bbs_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBbsMessageBinding(bindingComponent, view);
    }
}
