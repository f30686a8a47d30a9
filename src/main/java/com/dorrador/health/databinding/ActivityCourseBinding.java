/*
 * Wraps an inflated activity_course view tree and exposes its title bar, tab strip and pager as
 * final fields. A static inflate or bind call checks the root's layout tag. The constructor then
 * maps the views into a four-slot array and casts each slot to its field. The dirty flags pass
 * from invalidateAll to executeBindings under this object's lock, and since no view takes data, a
 * rebind only clears them.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvavia.common.widget.TitleView;

import com.dorrador.health.R;

/**
 * Holds typed references to the views of activity_course. It declares no variables, so a rebind only clears the dirty flags.
 */
public class ActivityCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so these ids use slots 1 to 3.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.course_tab, 2);
        sViewsWithIds.put(R.id.course_vp, 3);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TabLayout courseTab;
    @NonNull
    public final ViewPager courseVp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;

    public ActivityCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers slot 0 for the root plus the three slots in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.courseTab = (TabLayout) bindings[2];
        this.courseVp = (ViewPager) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, so passing this same root to bind() again
        // fails that check.
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit and stands for a full rebind, since there are no variables
            // with bits of their own.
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
        // There are no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the clear happen under one lock, so an invalidateAll that comes after
            // leaves the flag set again; after this, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCourseBinding>inflate(inflater, R.layout.activity_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_course, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_course carries this tag; a view from another layout, or a root
        // already bound (its tag cleared to null), throws.
        if (!"layout/activity_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseBinding(bindingComponent, view);
    }
}
