/*
 * Gives typed access to the views of the item_bbs_msg_price layout without binding any data to
 * them. The inflate overloads either hand inflation to DataBindingUtil or inflate the layout
 * themselves and then go through bind, which checks the root's layout tag before it builds the
 * binding. The constructor finds the root and three id'd views in one walk of the tree, then
 * invalidateAll schedules a rebind. Because the layout declares no variables, that rebind only
 * clears the dirty flags.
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

public class ItemBbsMsgPriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // kept for the root, so these ids use slots 1 to 3 and the array size passed below is 4.
        sViewsWithIds.put(R.id.siv_headPic, 1);
        sViewsWithIds.put(R.id.tv_nickName, 2);
        sViewsWithIds.put(R.id.siv_pic, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.dorrador.health.widgets.image.SimpleImageView sivHeadPic;
    @NonNull
    public final com.dorrador.health.widgets.image.SimpleImageView sivPic;
    @NonNull
    public final android.widget.TextView tvNickName;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemBbsMsgPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed fields, which is 0 because nothing in this
        // layout is watched for changes.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns four views, indexed as in sViewsWithIds with the
        // root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; it held the layout tag that bind checked.
        this.mboundView0.setTag(null);
        this.sivHeadPic = (com.dorrador.health.widgets.image.SimpleImageView) bindings[1];
        this.sivPic = (com.dorrador.health.widgets.image.SimpleImageView) bindings[3];
        this.tvNickName = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything, since the layout binds nothing.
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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The flags are swapped out under the lock, so a change made during this pass leaves its
        // own pending rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the app's default binding component. With attachToRoot false, the parent only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemBbsMsgPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBbsMsgPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBbsMsgPriceBinding>inflate(inflater, R.layout.item_bbs_msg_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBbsMsgPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBbsMsgPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, and
        // then checks it through bind.
        return bind(inflater.inflate(R.layout.item_bbs_msg_price, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBbsMsgPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBbsMsgPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as a view from another layout, fails
        // here with a RuntimeException instead of a bad cast later.
        if (!"layout/item_bbs_msg_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBbsMsgPriceBinding(bindingComponent, view);
    }
}
