/*
 * Wraps the team management screen's inflated view tree and exposes five identified views as typed
 * fields, including a vertical tab layout and a vertical view pager. It binds no data. Entry goes
 * through inflate or bind, and bind checks the root's layout tag before constructing. The
 * constructor locates all views once through the static id-to-index table and invalidates, and the
 * resulting rebind only resets the dirty flags.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.vp.VerticalViewPager;
import com.dorrador.health.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ActivityTeamManageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the five ids take slots 1 to 5 and mapBindings is asked for 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_noresult, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final VerticalTabLayout tab;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvNoresult;
    @NonNull
    public final VerticalViewPager vp;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeamManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root, a LinearLayout here, has its tag cleared before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.tab = (VerticalTabLayout) bindings[4];
        this.titleView = (TitleView) bindings[1];
        this.tvNoresult = (TextView) bindings[2];
        this.vp = (VerticalViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single dirty bit for the layout; setting it only records that a rebind
            // is pending.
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
        // The layout declares no variables, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock shared with invalidateAll. There are no
            // expressions, so this is all a rebind does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the result is cast
        // here.
        return (ActivityTeamManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_team_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_team_manage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeamManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag for activity_team_manage makes this throw, so a binding is never
        // built over another layout's views.
        if (!"layout/activity_team_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamManageBinding(bindingComponent, view);
    }
}
