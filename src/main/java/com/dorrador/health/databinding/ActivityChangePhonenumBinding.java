/*
 * Gives typed access to the views of activity_change_phonenum: two EditText fields for input,
 * tvPhoneNum, the title and tvGetCode. inflate and bind check the root's layout tag before the
 * constructor runs. The constructor maps the tree once into a six-slot array and casts each slot
 * to the type its field declares. Rebinding touches no views and only clears mDirtyFlags.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorrador.health.R;
import com.zenvavia.common.widget.TitleView;

/**
 * Binds the activity_change_phonenum layout. The layout declares no variables, so this class
 * only holds view references.
 */
public class ActivityChangePhonenumBinding extends ViewDataBinding {

    /**
     * No other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots as follows: titleView 1, et_curr_password 2, tv_phone_num 3, et_code 4,
        // tv_get_code 5. With the root at 0, that makes six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.et_curr_password, 2);
        sViewsWithIds.put(R.id.tv_phone_num, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
    }

    // views
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etCurrPassword;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvGetCode;
    /**
     * Declared as an EditText, so the view with id tv_phone_num must be an EditText in the layout,
     * whatever its prefix suggests.
     */
    @NonNull
    public final EditText tvPhoneNum;
    /**
     * The top LinearLayout, exposed to callers only through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityChangePhonenumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the six slots in one walk of the tree. A view whose id is not found leaves its
        // slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The constructor casts slot 4 to EditText and slot 5 to TextView. A layout type that does
        // not match throws ClassCastException during construction.
        this.etCode = (EditText) bindings[4];
        this.etCurrPassword = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag on the root, so bind would reject this view afterwards.
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.tvGetCode = (TextView) bindings[5];
        this.tvPhoneNum = (EditText) bindings[3];
        // Associates this binding with the root view.
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so it cannot interleave with the read and reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Requests a pass on a later frame, so repeated invalidations merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from creation or any invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variableId is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to super, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a concurrent invalidation from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChangePhonenumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhonenumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. A non-null root provides the
        // top view's LayoutParams.
        return DataBindingUtil.<ActivityChangePhonenumBinding>inflate(inflater, R.layout.activity_change_phonenum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePhonenumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhonenumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached and parent-dependent layout params are
        // not applied.
        return bind(inflater.inflate(R.layout.activity_change_phonenum, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePhonenumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePhonenumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_change_phonenum_0" passes. Any other view, tagged or
        // not, throws with the tag it had.
        if (!"layout/activity_change_phonenum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePhonenumBinding(bindingComponent, view);
    }
}
