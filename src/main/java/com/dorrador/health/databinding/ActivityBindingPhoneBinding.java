/*
 * Binds the activity_binding_phone layout to typed fields: a possibly absent spacer view, a title
 * view, a LinearLayout with two TextViews, and two private container layouts. The inflate and bind
 * methods create an instance, and the constructor fills 7 slots through mapBindings. Slot 1 is not
 * keyed by id. The constructor clears the tags of both private containers, registers the binding
 * on the root and requests a rebind. With no variables or expressions, the dirty flag is only set
 * and cleared.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;

public class ActivityBindingPhoneBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so no include table is passed on.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 2 because slot 0 is the root and slot 1 is the RelativeLayout, which has
     * no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.ll_bind_phone, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.tv_phone_num, 6);
    }
    // views
    @Nullable
    public final android.view.View emptyView;
    @NonNull
    public final android.widget.LinearLayout llBindPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final android.widget.TextView tvPhoneNum;

    public ActivityBindingPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots. For example, tv_phone_num lands in slot 6, while slot 1 is filled from
        // the RelativeLayout's binding tag rather than from an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyView = (android.view.View) bindings[2];
        this.llBindPhone = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, the one bind checks, once its slot is filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // The RelativeLayout's tag is cleared too, since it served only to locate the view.
        this.mboundView1.setTag(null);
        this.textView = (android.widget.TextView) bindings[5];
        this.titleView = (TitleView) bindings[3];
        this.tvPhoneNum = (android.widget.TextView) bindings[6];
        // Stores the binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Requests the first rebind; the flag stays set until executeBindings runs.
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
        // The layout has no variables, so every id is accepted and the value is unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist; super was given a count of zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock without touching any view, since there are no
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBindingPhoneBinding>inflate(inflater, com.dorrador.health.R.layout.activity_binding_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_binding_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_binding_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindingPhoneBinding(bindingComponent, view);
    }
}
