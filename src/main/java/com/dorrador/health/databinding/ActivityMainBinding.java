/*
 * Gives the main activity typed references to the views of activity_main: a
 * HorizontalScrollViewPager, a RadioGroup and four RadioButtons. The constructor collects them
 * through the id table into a seven-slot array, casts each into its field and clears the root's
 * tag. It then starts the usual rebind with invalidateAll. Nothing is bound from data, so
 * executeBindings only resets the dirty flags. mDirtyFlags is declared below the methods, but its
 * all-ones initializer still runs before the constructor body, so invalidateAll always sees a set
 * field.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

/**
 * Typed references to the views of activity_main: the tab pager and the bottom radio tabs. Nothing is bound from data.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets a fixed slot in the bindings array: pager 1, group 2, then the four buttons
        // in slots 3 to 6.
        sViewsWithIds.put(R.id.vp_home, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_scale, 4);
        sViewsWithIds.put(R.id.rb_found, 5);
        sViewsWithIds.put(R.id.rb_me, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbFound;
    @NonNull
    public final android.widget.RadioButton rbHome;
    @NonNull
    public final android.widget.RadioButton rbMe;
    @NonNull
    public final android.widget.RadioButton rbScale;
    @NonNull
    public final android.widget.RadioGroup rg;
    @NonNull
    public final com.dorrador.health.widgets.HorizontalScrollViewPager vpHome;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers the root in slot 0 plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slots come from the id table, so rbFound is slot 5 and rbHome slot 3, not the order
        // the fields are assigned in.
        this.rbFound = (android.widget.RadioButton) bindings[5];
        this.rbHome = (android.widget.RadioButton) bindings[3];
        this.rbMe = (android.widget.RadioButton) bindings[6];
        this.rbScale = (android.widget.RadioButton) bindings[4];
        this.rg = (android.widget.RadioGroup) bindings[2];
        // The cast throws a ClassCastException at construction if vp_home in the layout is not
        // this pager type.
        this.vpHome = (com.dorrador.health.widgets.HorizontalScrollViewPager) bindings[1];
        setRootTag(root);
        // Run last, after every field is assigned, so the scheduled rebind finds a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Copies and zeroes the flags under the lock; with no expressions there is nothing further
        // to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.dorrador.health.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached, with no parent, and passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout tags its root with this string; any other view throws a RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
