/*
 * Binds the layout_home_msg1 views to public fields and carries one variable, a click listener,
 * which executeBindings installs on llRoot. setItemClick, or setVariable with id 6, stores the
 * listener, sets flag 0x1 and asks for a rebind, while invalidateAll sets flag 0x2.
 * executeBindings reads and clears both flags under the lock and, when either is set, wraps a
 * non-null listener in a reused OnClickListenerImpl and passes it, or null, to llRoot. The static
 * inflate and bind methods all reach the constructor, and bind checks the root's layout tag first.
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
import android.widget.ViewFlipper;

import com.dorrador.health.R;

public class LayoutHomeMsg1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, llRoot, is not listed because mapBindings finds it by its binding tag rather
        // than by id; these slots plus the root at 0 give the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_msg1, 2);
        sViewsWithIds.put(R.id.ll_msg2, 3);
        sViewsWithIds.put(R.id.vf_msg2, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }
    // views
    @NonNull
    public final LinearLayout llMsg2;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvMsg1;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final ViewFlipper vfMsg2;
    // variables
    @Nullable
    private View.OnClickListener mItemClick;

    /**
     * Bit 0x1 marks a changed itemClick and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces this starting value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public LayoutHomeMsg1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llMsg2 = (LinearLayout) bindings[3];
        this.llRoot = (LinearLayout) bindings[1];
        // Clears the tag that located llRoot once the view is in the array.
        this.llRoot.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvMsg1 = (TextView) bindings[2];
        this.tvRight = (TextView) bindings[5];
        this.vfMsg2 = (ViewFlipper) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the mask 0x3, so a full rebind
                // still reapplies the click listener, or null if none was set.
                mDirtyFlags = 0x2L;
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
        // 6 is the id that setItemClick reports to notifyPropertyChanged; any other id changes
        // nothing and returns false, and a value of another type fails the cast.
        if (6 == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new listener reaches llRoot only on the next executeBindings pass; until then llRoot
     * keeps the previous one.
     */
    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Created on the first pass that sees a non-null listener and reused after that, so llRoot
     * keeps the same wrapper object across listener changes.
     */
    private OnClickListenerImpl mItemClickOnClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener itemClick = mItemClick;
        OnClickListenerImpl itemClickOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null itemClick the local stays null, so llRoot's listener is cleared
                // rather than kept.
                if (itemClick != null) {
                    // read itemClick::onClick
                    if (mItemClickOnClickListener == null) {
                        mItemClickOnClickListener = new OnClickListenerImpl();
                    }
                    itemClickOnClickListener = mItemClickOnClickListener.setValue(itemClick);
                }
        }
        // Same mask as above: a changed itemClick or a full invalidation reapplies the listener,
        // and with neither bit set llRoot is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llRoot.setOnClickListener(itemClickOnClickListener);
        }
    }
    @NonNull
    public static LayoutHomeMsg1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeMsg1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHomeMsg1Binding>inflate(inflater, R.layout.layout_home_msg1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeMsg1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeMsg1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_home_msg1, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomeMsg1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeMsg1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root tagged layout/layout_home_msg1_0 passes, and any other tag throws
        // before a binding is built.
        if (!"layout/layout_home_msg1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeMsg1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ItemClick
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns this only for a non-null listener, so a null value gives the caller null instead
         * of a wrapper that would forward to null.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
