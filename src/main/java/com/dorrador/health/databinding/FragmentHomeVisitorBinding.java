/*
 * Gives typed access to the views of the fragment_home_visitor layout: a LinearLayout root with a
 * TextView exposed as title and a HorizontalScrollViewPager exposed as vpHome. The inflate
 * overloads route through DataBindingUtil.inflate or bind, and bind checks the root tag before
 * constructing. The constructor fills the final fields from mapBindings, tags the root with the
 * binding and calls invalidateAll. Later, executeBindings only clears the lock-guarded dirty flag;
 * no text or page is ever set here.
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

public class FragmentHomeVisitorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title gets slot 1 and vp_home slot 2; slot 0 is the root, giving the array size 3 passed
        // below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.vp_home, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.dorrador.health.widgets.HorizontalScrollViewPager vpHome;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeVisitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Field initializers run right after this call, so mDirtyFlags, declared near the end, is
        // already 0xffffffffffffffff when invalidateAll below sets 0x1.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        // Cast from slot 2 as set in sViewsWithIds; a view of another type there would throw
        // ClassCastException.
        this.vpHome = (com.dorrador.health.widgets.HorizontalScrollViewPager) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so the two cannot
                // interleave.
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
        boolean variableSet = true;
            // Every id is reported as set, yet nothing is kept, because no variable is declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag here makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentHomeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeVisitorBinding>inflate(inflater, R.layout.fragment_home_visitor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the view stays detached; bind then rejects it
        // if its tag is not this layout's.
        return bind(inflater.inflate(R.layout.fragment_home_visitor, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeVisitorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_visitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeVisitorBinding(bindingComponent, view);
    }
}
