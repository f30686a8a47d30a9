/*
 * Binds the activity_bbs layout to typed fields: a root LinearLayout, a HorizontalScrollViewPager,
 * a RadioGroup with four radio buttons, and an ImageView. The inflate and bind methods produce an
 * instance. Its constructor resolves the views through mapBindings with the id-to-slot table,
 * clears the root's tag, registers itself on the root and schedules a rebind. With no variables or
 * expressions, executeBindings only consumes the dirty flags.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;
import com.dorrador.health.widgets.HorizontalScrollViewPager;

public class ActivityBbsBinding extends ViewDataBinding {

    /**
     * No included sub-layouts exist, so no include table is passed on.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 7 and slot 0 holds the root, which gives the array size of 8 used in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp_home, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_bbs_follow, 3);
        sViewsWithIds.put(R.id.rb_bbs_found, 4);
        sViewsWithIds.put(R.id.rb_bbs_post, 5);
        sViewsWithIds.put(R.id.rb_bbs_msg, 6);
        sViewsWithIds.put(R.id.rb_bbs_me, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llMain;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton rbBbsFollow;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton rbBbsFound;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton rbBbsMe;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton rbBbsMsg;
    @NonNull
    public final android.widget.ImageView rbBbsPost;
    @NonNull
    public final android.widget.RadioGroup rg;
    @NonNull
    public final HorizontalScrollViewPager vpHome;

    public ActivityBbsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, the view with id rb_bbs_post fills slot 5 and is cast to ImageView, not a
        // radio button. A view missing from the tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llMain = (android.widget.LinearLayout) bindings[0];
        // The root is exposed publicly as llMain here. Its layout marker tag, the one bind checks,
        // is cleared once it has been located.
        this.llMain.setTag(null);
        this.rbBbsFollow = (android.support.v7.widget.AppCompatRadioButton) bindings[3];
        this.rbBbsFound = (android.support.v7.widget.AppCompatRadioButton) bindings[4];
        this.rbBbsMe = (android.support.v7.widget.AppCompatRadioButton) bindings[7];
        this.rbBbsMsg = (android.support.v7.widget.AppCompatRadioButton) bindings[6];
        this.rbBbsPost = (android.widget.ImageView) bindings[5];
        this.rg = (android.widget.RadioGroup) bindings[2];
        this.vpHome = (HorizontalScrollViewPager) bindings[1];
        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ignores the value for every id, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the zero observer count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the flags under the lock; the views are never written here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBbsBinding>inflate(inflater, com.dorrador.health.R.layout.activity_bbs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_bbs, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBbsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBbsBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bbs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBbsBinding(bindingComponent, view);
    }
}
