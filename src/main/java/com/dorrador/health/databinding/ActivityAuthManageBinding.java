/*
 * View binding for the activity_auth_manage layout: at construction it maps the root LinearLayout
 * and five id-tagged children, among them a SwipeRefreshLayout and a RecyclerView, into typed
 * fields. No data is bound, so setVariable keeps nothing and executeBindings only resets the dirty
 * flags. Creation goes through the inflate overloads or through bind, and bind refuses any view
 * whose root tag is not this layout's.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityAuthManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to bindings slots 1 to 5; slot 0 is the root, which is why mapBindings asks for 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvAuthInfo;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvAuth;
    @NonNull
    public final TextView tvNoAuth;
    /**
     * -1 sets every bit, so a rebind is pending from construction; invalidateAll then sets the
     * value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose in bind and is cleared here.
        this.mboundView0.setTag(null);
        this.rvAuthInfo = (RecyclerView) bindings[5];
        this.srl = (SwipeRefreshLayout) bindings[4];
        this.titleView = (TitleView) bindings[1];
        this.tvAuth = (TextView) bindings[3];
        this.tvNoAuth = (TextView) bindings[2];
        this.setRootTag(root);
        // Schedules the first, empty pass of executeBindings, and hasPendingBindings stays true
        // until that pass runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Accepts any id by returning true, but stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears under the lock shared with invalidateAll, so no invalidation slips between
     * the read and the reset.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAuthManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses DataBindingUtil when a parent and an attach flag are given; the cast depends on the
     * resource resolving to this binding class.
     */
    @NonNull
    public static ActivityAuthManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_auth_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then calls bind, so the tag check below still applies.
     */
    @NonNull
    public static ActivityAuthManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_manage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, fails with a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_auth_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthManageBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_no_auth, 2);
        sViewsWithIds.put(R.id.tv_auth, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.rv_auth_info, 5);
    }
}
