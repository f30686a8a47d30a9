/*
 * Wraps an inflated activity_publish_tweet view tree and gives typed access to a TitleView held as
 * tittleView, an AppCompatEditText held as ed and a RecyclerView held as rvImages. The inflate and
 * bind overloads all reach the constructor. It maps four slots through sViewsWithIds, copies them
 * into final fields, stores this binding on the root and schedules a first rebind. The dirty-flag
 * field sits near the end of the class, starts with every bit set and is accessed only under the
 * instance lock.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * The root LinearLayout is private; the three views with ids are public final fields set once in
 * the constructor.
 */
public class ActivityPublishTweetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tittleView, 1);
        sViewsWithIds.put(R.id.ed, 2);
        // Slot 0 is the root, so ids map to slots 1 to 3, which gives the array size of 4 used in
        // the constructor.
        sViewsWithIds.put(R.id.rv_images, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText ed;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvImages;
    @NonNull
    public final com.zenvavia.common.widget.TitleView tittleView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPublishTweetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Instance field initializers, including the dirty flag declared at the bottom, run right
        // after this super call, so the flags are all set before the fields below are assigned.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        // Each cast depends on the view type declared at that id; a different type throws
        // ClassCastException.
        this.ed = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.rvImages = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tittleView = (com.zenvavia.common.widget.TitleView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Swaps the all-bits start value for a single bit; requestRebind runs after the
                // lock is released.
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
        // Any id is reported as set, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change falls through to false and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being
            // overwritten between the two steps.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPublishTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishTweetBinding>inflate(inflater, R.layout.activity_publish_tweet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishTweetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_publish_tweet, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishTweetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTweetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws a RuntimeException that shows the tag.
        if (!"layout/activity_publish_tweet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishTweetBinding(bindingComponent, view);
    }
}
